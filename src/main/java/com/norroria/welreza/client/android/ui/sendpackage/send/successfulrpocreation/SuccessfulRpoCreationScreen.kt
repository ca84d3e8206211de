/*
 * Fragment for the confirmation screen that builds its model with the analytics manager, inflates
 * a view binding and wires the UI to the model in both directions. Clicks on the two close buttons
 * and the two banners feed the model's actions. urlCommand opens each address in a web view
 * activity, and closeCommand finishes the hosting activity. The opened event is sent only when the
 * fragment is created fresh.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.successfulrpocreation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.databinding.FragmentSuccessfulRpoCreationBinding
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.webview.WebViewActivity

class SuccessfulRpoCreationScreen :
    Screen<SuccessfulRpoCreationPm, FragmentSuccessfulRpoCreationBinding>() {

    /**
     * The analytics manager comes from the presentation component, and the model receives it only
     * through this constructor call.
     */
    override fun providePresentationModel(): SuccessfulRpoCreationPm {
        return SuccessfulRpoCreationPm(
            requirePresentationComponent().analyticsManager()
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSuccessfulRpoCreationBinding {
        return FragmentSuccessfulRpoCreationBinding.inflate(inflater, container, false)
    }

    override fun getAnalyticsId(): Int {
        return 0
    }

    override fun bindModel(pm: SuccessfulRpoCreationPm) {
        val viewBinding = binding
        // Click handlers read the screen's presentation model, not the parameter.
        viewBinding.toolbarCloseButton.clicks() bindClick { this.pm.closeAction.runAction() }
        viewBinding.packageBanner.clicks() bindClick { this.pm.packageBannerAction.runAction() }
        viewBinding.giftBanner.clicks() bindClick { this.pm.giftBannerAction.runAction() }
        viewBinding.mainCloseButton.clicks() bindClick { this.pm.closeAction.runAction() }
        pm.urlCommand bindTo { url ->
            startActivity(
                WebViewActivity.createIntent(
                    requireContext(), "", url
                )
            )
        }
        pm.closeCommand bindTo {
            // activity is null when the fragment is detached, and in that case the safe call skips
            // finishing.
            activity?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestInsetsUpdate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // savedInstanceState is null only on a first creation, so a recreated fragment, for
        // example after rotation or process restore, does not report the screen opening again.
        if (savedInstanceState == null) {
            pm.openedAction.runAction()
        }
    }

    companion object {
        fun contract() = ScreenContract(SuccessfulRpoCreationScreen::class.java)
    }
}
