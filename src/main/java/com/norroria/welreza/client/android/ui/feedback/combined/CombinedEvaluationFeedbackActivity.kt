/*
 * Hosts the combined evaluation feedback fragment and builds the Dagger component its children get
 * through HasComponent. On first creation it reads the barcode, rating and instant-open flag from
 * its intent, puts the fragment into the primary container and logs an open-screen event. On
 * recreation the fragment manager restores the fragment, so neither step is repeated. newIntent
 * writes the extras that onCreate reads.
 */
package com.norroria.welreza.client.android.ui.feedback.combined

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.activity.BaseActivity
import com.norroria.welreza.client.android.di.HasComponent
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar

class CombinedEvaluationFeedbackActivity : BaseActivity(), HasComponent<CombinedFeedbackComponent> {

    private lateinit var mComponent: CombinedFeedbackComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_base)

        with(getToolbar()) {
            setTitle(R.string.feedback_combined_title)
            setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp)
        }

        // Checking for saved state prevents a second fragment and a duplicate analytics event
        // after rotation or process restore.
        if (savedInstanceState == null) {
            // The barcode is required; launching without it throws and crashes the activity.
            val barcode = intent.getStringExtra(EXTRA_BARCODE)
                ?: throw NullPointerException("Can not obtain postal code")
            // Defaults: rating 0 and instantOpen false when the extras are absent.
            val rating = intent.getIntExtra(EXTRA_RATING, 0)
            val instantOpen = intent.getBooleanExtra(EXTRA_INSTANT_OPEN, false)

            val contract = CombinedEvaluationFeedbackFragment.newInstance(barcode, rating, instantOpen)
            supportFragmentManager.beginTransaction()
                .replace(R.id.primary_content_container, contract.fragmentClass, contract.arguments)
                .commit()

            analyticsManager.logEvent(
                R.string.ym_location_send_delivery_feedback,
                R.string.ym_target_self,
                R.string.ym_id_open_screen
            )
        }
    }

    override fun getToolbar() = findViewById<TypefaceToolbar>(R.id.toolbar)

    /**
     * mComponent is lateinit, so getComponent throws UninitializedPropertyAccessException if it is
     * called before this runs.
     */
    override fun onDelegateInit() {
        mComponent = DaggerCombinedFeedbackComponent.builder()
            .setPresentationComponent(appComponent)
            .setActivityModule(ActivityModule(this))
            .build()
    }

    override fun getComponent(): CombinedFeedbackComponent = mComponent

    companion object {

        private const val EXTRA_BARCODE = "extra:barcode"
        private const val EXTRA_RATING = "extra:rating"
        private const val EXTRA_INSTANT_OPEN = "extra:instant_open"

        @JvmStatic
        fun newIntent(context: Context, barcode: String, rating: Int, instantOpen: Boolean): Intent =
            Intent(context, CombinedEvaluationFeedbackActivity::class.java).apply {
                putExtra(EXTRA_BARCODE, barcode)
                putExtra(EXTRA_RATING, rating)
                putExtra(EXTRA_INSTANT_OPEN, instantOpen)
            }
    }
}
