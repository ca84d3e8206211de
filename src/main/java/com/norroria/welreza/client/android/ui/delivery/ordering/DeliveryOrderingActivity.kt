/*
 * Builds a DeliveryComponent for the screen, then on first creation reads the
 * DeliveryInfoViewModel from the launching intent and shows the courier or pochtomat order form
 * chosen by its delivery type. createIntent is the matching entry point: it stamps the chosen
 * delivery's type into the info before packing it, and onCreate branches on that type.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.activity.BaseActivity
import com.norroria.welreza.client.android.di.HasComponent
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.delivery.DaggerDeliveryComponent
import com.norroria.welreza.client.android.ui.delivery.DeliveryComponent
import com.norroria.welreza.client.android.ui.delivery.ordering.courier.CourierDeliveryOrderingFragment
import com.norroria.welreza.client.android.ui.delivery.ordering.pochtomat.PochtomatDeliveryOrderingFragment
import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryInfoViewModel
import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryViewModel
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar
import ru.welreza.entities.ti.DeliveryType

/**
 * Hosts the order form of one delivery (courier or pochtomat); the form sets the result and
 * finishes this activity once the order went through.
 */
class DeliveryOrderingActivity : BaseActivity(), HasComponent<DeliveryComponent> {

    /**
     * Null until onDelegateInit runs; getComponent hands back this value as it is, so a caller
     * asking earlier gets null.
     */
    private var deliveryComponent: DeliveryComponent? = null

    override fun getToolbar(): TypefaceToolbar {
        return findViewById(R.id.toolbar)
    }

    override fun onDelegateInit() {
        super.onDelegateInit()
        // Chains the app-wide component with an ActivityModule bound to this activity, so each
        // activity instance gets its own component.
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
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp)
        toolbar.setNavigationOnClickListener { finish() }

        // The fragment manager restores the form after recreation.
        if (savedInstanceState == null) {
            // The !! throws if the intent lacks the extra, for example when the activity is
            // started without createIntent.
            val deliveryInfo = IntentCompat.getParcelableExtra(
                intent, EXTRA_DELIVERY_INFO, DeliveryInfoViewModel::class.java
            )!!
            // Only COURIER and POCHTOMAT have a form; any other type stops creation with
            // IllegalArgumentException.
            val fragment = when (deliveryInfo.deliveryType) {
                DeliveryType.COURIER -> CourierDeliveryOrderingFragment.newInstance(deliveryInfo)
                DeliveryType.POCHTOMAT -> PochtomatDeliveryOrderingFragment.newInstance(deliveryInfo)
                else -> throw IllegalArgumentException("Unsupported delivery type: ${deliveryInfo.deliveryType}")
            }
            // Either form is placed under the same DeliveryOrderingFragment tag, so it can be
            // looked up without knowing which one was chosen.
            supportFragmentManager.beginTransaction()
                .replace(R.id.primary_content_container, fragment, DeliveryOrderingFragment.getTag())
                .commit()
        }
    }

    companion object {
        private const val EXTRA_DELIVERY_INFO = "EXTRA_DELIVERY_INFO"

        /**
         * The form orders the given delivery of the item.
         */
        @JvmStatic
        fun createIntent(activity: Activity, deliveryInfo: DeliveryInfoViewModel, delivery: DeliveryViewModel): Intent {
            // Writes into the passed object itself, so the caller's deliveryInfo also carries the
            // new type after this call.
            deliveryInfo.setDeliveryType(delivery.type)
            return Intent(activity, DeliveryOrderingActivity::class.java)
                .putExtra(EXTRA_DELIVERY_INFO, deliveryInfo)
        }
    }
}
