/*
 * Fragment screen that shows the notification-center onboarding. It sends taps on the continue and
 * back buttons, and the system back press, to the presentation model's actions. It closes itself
 * when the model emits exitCommand. The model comes from presentationComponent, and the open
 * action is sent only when the screen is freshly created.
 */
package com.norroria.welreza.client.android.ui.notificationcenter.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norroria.welreza.client.android.databinding.FragmentNotificationCenterOnboardingBinding
import com.norroria.welreza.client.android.ui.base.LeafScreen
import com.norroria.welreza.client.android.ui.base.ScreenContract
import ru.welreza.android.utils.extensions.setSystemBarsAppearance
import ru.welreza.core.ui.applyInsetsPadding

class NotificationCenterOnboardingScreen : LeafScreen<NotificationCenterOnboardingPm, FragmentNotificationCenterOnboardingBinding>() {

    companion object {
        fun screenContract() = ScreenContract(NotificationCenterOnboardingScreen::class.java)
    }

    override fun getAnalyticsId() = 0

    override fun createPresentationModel(): NotificationCenterOnboardingPm {
        return presentationComponent.notificationCenterOnboardingPm()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNotificationCenterOnboardingBinding {
        return FragmentNotificationCenterOnboardingBinding.inflate(inflater, container, false)
    }

    override fun bindModel(model: NotificationCenterOnboardingPm) {
        bindCommand(model.exitCommand) {
            // The screen closes with result code -1 and no data, whether continue or back caused
            // the exit.
            router.finishWithResult(-1, null)
        }
        binding.run {
            continueButton.setOnClickListener {
                runAction(presentationModel.continueAction)
            }

            backButton.setOnClickListener {
                runAction(presentationModel.backAction)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setSystemBarsAppearance(lightStatusBars = false, lightNavigationBars = false)
        binding.root.applyInsetsPadding(top = true, bottom = true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance has a non-null bundle and skips this step, so recreating the screen
        // after rotation is not reported as another open.
        if (savedInstanceState == null) {
            presentationModel.openAction.consumer.accept(Unit)
        }
    }

    /**
     * System back goes through the same backAction as the back button, so it is reported the same
     * way and exits through exitCommand.
     */
    override fun onBackPressed() {
        runAction(presentationModel.backAction)
    }
}
