/*
 * Shows a given barcode on its own screen. The activity puts BarcodeImageFragment into the generic
 * base layout, under a toolbar with a back icon. The barcode string arrives as an intent extra set
 * by createIntent and is passed on as a fragment argument. The activity also builds the
 * per-activity Dagger component that the fragment gets through HasComponent for its injection and
 * presenter.
 */
package com.norroria.welreza.client.android.ui.tracking.barcode_generator

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.activity.BaseActivity
import com.norroria.welreza.client.android.di.HasComponent
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar

class BarcodeImageActivity : BaseActivity(), HasComponent<BarcodeImageComponent> {

    companion object {
        private const val EXTRA_BARCODE = "EXTRA_BARCODE"
        private const val BARCODE_FRAGMENT_TAG = "barcode_image_fragment"

        fun createIntent(activity: Activity, barcode: String): Intent {
            val intent = Intent(activity, BarcodeImageActivity::class.java)
            intent.putExtra(EXTRA_BARCODE, barcode)
            return intent
        }
    }

    override fun getToolbar(): TypefaceToolbar = findViewById(R.id.toolbar)
    private lateinit var mBarcodeImageComponent: BarcodeImageComponent

    override fun onDelegateInit() {
        super.onDelegateInit()
        // getComponent returns this lateinit field, so any call made before onDelegateInit has
        // built it throws.
        mBarcodeImageComponent = DaggerBarcodeImageComponent.builder()
                .presentationComponent(appComponent)
                .activityModule(ActivityModule(this))
                .build()
    }

    override fun getComponent(): BarcodeImageComponent {
        return mBarcodeImageComponent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_base)

        val toolbar = getToolbar()
        toolbar.setTitle(R.string.barcode_image_activity_label)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp)

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, and running replace again would swap it for a new instance.
        if (savedInstanceState == null) {
            val barcode = intent.extras?.getString(EXTRA_BARCODE)

            // If the extra is missing, no fragment is added and the screen shows only the toolbar.
            if (barcode != null) {
                supportFragmentManager.beginTransaction().run {
                    replace(R.id.primary_content_container,
                            BarcodeImageFragment.newInstance(barcode),
                            BARCODE_FRAGMENT_TAG)
                    commit()
                }
            }
        }
    }
}
