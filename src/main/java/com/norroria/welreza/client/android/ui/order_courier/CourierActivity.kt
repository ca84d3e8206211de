/*
 * Hosts the courier-order screen. It builds its own MainComponent for injection, shows a toolbar
 * with a back arrow, and on first creation adds a CourierFragment to the main container.
 * createIntent writes the launch arguments as intent extras and onCreate reads them back: the
 * parcel info, the locked-confirmation flag and isRpoWithC2cProfDiscount.
 */
package com.norroria.welreza.client.android.ui.order_courier

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.activity.BaseActivity
import com.norroria.welreza.client.android.di.HasComponent
import com.norroria.welreza.client.android.di.component.getPresentationComponent
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.main.DaggerMainComponent
import com.norroria.welreza.client.android.ui.main.MainComponent
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo

/**
 * Activity, которая показывает экран заказа курьера
 */
class CourierActivity : BaseActivity(), HasComponent<MainComponent> {
    /**
     * It is assigned in onDelegateInit and returned by getComponent; because it is lateinit,
     * reading it before that assignment throws.
     */
    private lateinit var mainComponent: MainComponent

    override fun getToolbar(): TypefaceToolbar = findViewById(R.id.toolbar)

    /**
     * Combines the application's presentation component with an ActivityModule for this activity,
     * then injects this activity's fields from the built component.
     */
    override fun onDelegateInit() {
        mainComponent = DaggerMainComponent.builder()
            .presentationComponent(getPresentationComponent(applicationContext))
            .activityModule(ActivityModule(this))
            .build()
        mainComponent.injectCourier(this)
    }

    override fun getComponent(): MainComponent = mainComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.keyboard_aware_activity)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp)

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing CourierFragment, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            // A missing extra, or one of another type, becomes null through the safe cast; both
            // boolean flags default to false.
            val sendParcelInfo = intent.getSerializableExtra(ARG_SEND_PARCEL_INFO) as? SendParcelInfo
            val isLockedConfirmation = intent.getBooleanExtra(ARG_LOCKED_CONFIRMATION, false)
            val fragment = CourierFragment.newInstance(
                sendParcelInfo,
                isLockedConfirmation,
                intent.getBooleanExtra(ARG_IS_RPO_WITH_C2C_PROF_DISCOUNT, false)
            )
            supportFragmentManager.beginTransaction()
                .add(R.id.primary_content_container, fragment, fragmentTag)
                .commit()
        }
    }

    companion object {

        private val fragmentTag = CourierFragment::class.java.name
        private const val ARG_SEND_PARCEL_INFO = "arg_send_parcel_info"
        private const val ARG_LOCKED_CONFIRMATION = "arg_locked_confirmation"
        private const val ARG_IS_RPO_WITH_C2C_PROF_DISCOUNT = "arg_is_rpo_with_c2c_prof_discount"

        /**
         * The extra keys are the private constants that onCreate reads back, so both sides must
         * use the same keys.
         */
        fun createIntent(
            context: Context,
            sendParcelInfo: SendParcelInfo?,
            lockedConfirmation: Boolean = false,
            isRpoWithC2cProfDiscount: Boolean = false
        ): Intent {
            val intent = Intent(context, CourierActivity::class.java)
            intent.putExtra(ARG_SEND_PARCEL_INFO, sendParcelInfo)
            intent.putExtra(ARG_LOCKED_CONFIRMATION, lockedConfirmation)
            intent.putExtra(ARG_IS_RPO_WITH_C2C_PROF_DISCOUNT, isRpoWithC2cProfDiscount)
            return intent
        }
    }
}
