/*
 * Hosts the delivery methods info layout and wires it to DeliveryMethodsInfoPm: button clicks
 * become model actions, and model commands open a web view or finish the activity. The model is
 * built from the presentation component's remote config and analytics dependencies, and the screen
 * reports its first opening by passing whether the saved state is absent.
 */
package com.norroria.welreza.client.android.ui.tracking.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ScreenDeliveryMethodsInfoBinding
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.webview.WebViewActivity
import ru.welreza.core.rx.throttleClicks

class DeliveryMethodsInfoScreen :
    Screen<DeliveryMethodsInfoPm, ScreenDeliveryMethodsInfoBinding>() {

    val layoutResId: Int
        get() = R.layout.screen_delivery_methods_info

    override fun getAnalyticsId(): Int = 0

    override fun createBinding(
        inflater: LayoutInflater,
        root: ViewGroup?
    ): ScreenDeliveryMethodsInfoBinding =
        ScreenDeliveryMethodsInfoBinding.inflate(inflater)

    override fun providePresentationModel(): DeliveryMethodsInfoPm = DeliveryMethodsInfoPm(
        presentationComponent.remoteConfigPreferences(),
        presentationComponent.analyticsManager()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestInsetsUpdate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)

        // True only on a fresh creation, so the model's one-time analytics event is not repeated
        // after the screen is restored.
        runActionWith(presentationModel.screenOpenedAction, savedInstanceState == null)
    }

    override fun bindModel(pm: DeliveryMethodsInfoPm) {
        // Clicks are throttled here and again in the model, so rapid taps collapse before the
        // action runs.
        binding.deliverRoverMoreButton
            .clicks()
            .throttleClicks()
            .bindTo {
                runAction(pm.roverMoreAction)
            }

        bindCommand(pm.lendingUrlCommand) { lendingUrl ->
            val context = requireContext()
            startActivity(
                WebViewActivity.createIntent(
                    context,
                    "",
                    lendingUrl
                )
            )
        }

        // The activity may already be detached, in which case the close command does nothing.
        bindCommand(pm.closeCommand) {
            activity?.finish()
        }
    }

    private fun onNavigationClick(view: View) {
        handleBackPress()
    }

    companion object {
        fun createContract() = ScreenContract(DeliveryMethodsInfoScreen::class.java)
    }
}
