/*
 * Hosts the customs payment screen for one barcode passed in the launching Intent. createIntent
 * stores the barcode and onCreate reads it back. If the barcode is missing, onCreate shows the
 * failure toast and finishes with RESULT_CANCELED; otherwise it sets up the toolbar and places a
 * CustomsPaymentFragment built from the barcode. onDelegateInit builds the Dagger component that
 * getComponent hands to the fragment for its presenter. Back presses are logged under the
 * PAYMENT_CUSTOMS key before the default back handling runs.
 */
package com.norroria.welreza.client.android.ui.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.activity.BaseActivity
import com.norroria.welreza.client.android.di.HasComponent
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar
import ru.welreza.android.domain.helper.SendLogToBack
import ru.welreza.android.utils.ToastFactory
import ru.welreza.entities.analytics.ViewTypeForSendLogToBack

class CustomsPaymentActivity : BaseActivity(), HasComponent<CustomsPaymentComponent> {

    companion object {
        private const val EXTRA_BARCODE = "extra:barcode"

        /**
         * The barcode travels under EXTRA_BARCODE, and onCreate treats an Intent without it as a
         * failed payment.
         */
        fun createIntent(context: Context, barcode: String): Intent {
            return Intent(context, CustomsPaymentActivity::class.java)
                .putExtra(EXTRA_BARCODE, barcode)
        }
    }

    private lateinit var mCustomsPaymentComponent: CustomsPaymentComponent

    override fun getToolbar(): TypefaceToolbar = findViewById(R.id.toolbar)

    /**
     * Builds the screen's component from appComponent; calling getComponent before this has run
     * throws, because the field is lateinit.
     */
    override fun onDelegateInit() {
        mCustomsPaymentComponent = DaggerCustomsPaymentComponent.builder()
                .presentationComponent(appComponent)
                .activityModule(ActivityModule(this))
                .build()
    }

    override fun getComponent(): CustomsPaymentComponent = mCustomsPaymentComponent

    private lateinit var sendLogToBack: SendLogToBack

    override fun onBackPressed() {
        sendLogToBack.sendLogName(ViewTypeForSendLogToBack.PAYMENT_CUSTOMS.key)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)

        sendLogToBack = appComponent.sendLogToBack()

        // On a missing extra, the early return skips all toolbar and fragment setup, so the screen
        // never shows the form.
        val barcode: String? = intent?.getStringExtra(EXTRA_BARCODE)
        if (barcode == null) {
            showToast(ToastFactory.createShortToast(this, R.string.customs_payment_failed_message))
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }

        getToolbar().apply {
            setTitle(R.string.customs_payment_screen_title)
            setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp)
        }

        // This runs only on first creation. After recreation the FragmentManager restores the
        // existing fragment, and replacing it here would drop that fragment's saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.primary_content_container,
                        CustomsPaymentFragment.newInstance(barcode),
                        CustomsPaymentFragment.TAG)
            }.commit()
        }
    }
}
