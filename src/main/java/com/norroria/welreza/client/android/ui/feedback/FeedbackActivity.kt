/*
 * Hosts the feedback fragment in the shared base layout and owns the per-activity dependency
 * graph. onDelegateInit builds the Dagger component from the app component and an activity module,
 * and getComponent returns it, so that lookup must come after onDelegateInit. On first creation
 * the fragment is added under its class-name tag and the screen-open metric is reported. After
 * recreation both steps are skipped, because the fragment manager restores the fragment itself.
 * Activity results go to the fragment found by that tag, and the rating dialog's evaluate callback
 * starts the app rating flow.
 */
package com.norroria.welreza.client.android.ui.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.activity.BaseActivity
import com.norroria.welreza.client.android.di.HasComponent
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.shared.feedback.AppEvaluateDialog
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar

public class FeedbackActivity : BaseActivity(), HasComponent<FeedbackComponent>, AppEvaluateDialog.AppEvaluateDialogListener {

    private lateinit var mFeedbackComponent: FeedbackComponent

    override fun getToolbar(): TypefaceToolbar {
        return findViewById(R.id.toolbar)
    }

    override fun onEvaluate() {
        appComponent.appEvaluateManager().rateApp(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        getToolbar().setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp)
        if (savedInstanceState == null) {
            val feedbackFragment: FeedbackFragment = FeedbackFragment.newInstance()
            supportFragmentManager.beginTransaction().add(R.id.primary_content_container, feedbackFragment, fragmentTag).commit()
            analyticsManager.reportMetric(R.string.ym_location_feedback, R.string.ym_target_self, R.string.ym_id_open_screen)
        }
    }

    override fun onDelegateInit() {
        super.onDelegateInit()
        mFeedbackComponent = DaggerFeedbackComponent.builder()
                .presentationComponent(appComponent)
                .activityModule(ActivityModule(this))
                .build()
    }

    override fun getComponent(): FeedbackComponent {
        return mFeedbackComponent
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        val feedbackFragment = findFragment(fragmentTag)
        // Nothing is forwarded when no fragment with the tag is present.
        feedbackFragment?.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private val fragmentTag: String = FeedbackFragment::class.java.name

        fun createIntent(context: Context): Intent {
            return Intent(context, FeedbackActivity::class.java)
        }
    }
}
