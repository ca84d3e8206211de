/*
 * Hosts the user agreement screen for one delivery type. A caller builds the launch intent with
 * createIntent, which stores the DeliveryType name as a string extra, and onCreate passes that
 * string to a UserAgreementFragment placed in the shared base layout. The activity also builds the
 * DeliveryComponent in onDelegateInit and exposes it through getComponent, which the fragment uses
 * to obtain its presenter.
 */
package com.norroria.welreza.client.android.ui.delivery.agreement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.activity.BaseActivity
import com.norroria.welreza.client.android.di.HasComponent
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.delivery.DaggerDeliveryComponent
import com.norroria.welreza.client.android.ui.delivery.DeliveryComponent
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar
import ru.welreza.entities.ti.DeliveryType

class UserAgreementActivity : BaseActivity(), HasComponent<DeliveryComponent> {

    /**
     * Null until onDelegateInit runs, so getComponent returns null before that point.
     */
    private var deliveryComponent: DeliveryComponent? = null

    override fun getToolbar(): TypefaceToolbar {
        return findViewById(R.id.toolbar)
    }

    override fun onDelegateInit() {
        super.onDelegateInit()
        deliveryComponent = DaggerDeliveryComponent.builder()
            .presentationComponent(appComponent)
            .activityModule(ActivityModule(this))
            .build()
    }

    override fun getComponent(): DeliveryComponent? {
        return deliveryComponent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)

        val toolbar = getToolbar()
        toolbar.setTitle(R.string.user_agreement_title)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp)

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment with its saved state, which a second replace would
        // discard.
        if (savedInstanceState == null) {
            with(intent) {
                // Throws if the activity was started without the extra, so launches should go
                // through createIntent.
                val deliveryType = getStringExtra(EXTRA_DELIVERY_TYPE)!!
                supportFragmentManager.beginTransaction().apply {
                    replace(
                        R.id.primary_content_container,
                        UserAgreementFragment.newInstance(deliveryType),
                        UserAgreementFragment.getFragmentTag()
                    )
                }.commit()
            }
        }
        // Logged on every onCreate, including recreation.
        analyticsManager.logEvent(
            R.string.ym_location_user_agreement_delivery,
            R.string.ym_target_self,
            R.string.ym_id_open_screen
        )
    }

    companion object {
        const val EXTRA_DELIVERY_TYPE = "EXTRA_DELIVERY_TYPE"

        fun createIntent(context: Context, deliveryType: DeliveryType): Intent {
            return Intent(context, UserAgreementActivity::class.java).apply {
                putExtra(EXTRA_DELIVERY_TYPE, deliveryType.name)
            }
        }
    }
}
