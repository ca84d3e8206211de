/*
 * Acts as the navigation host for the QR connect flow and picks its first screen from a launch
 * type. contractFor puts the type into the arguments Bundle. createContract reads it back and
 * opens the description screen for DEFAULT and ONBOARDING, or the wizard for AUTH. The
 * presentation model is empty, so the screen binds nothing.
 */
package com.norroria.welreza.client.android.ui.qr

import android.content.pm.ActivityInfo
import android.os.Bundle
import com.norroria.welreza.client.android.ui.base.NavHostScreen
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.qr.container.QrConnectionWizardScreen
import com.norroria.welreza.client.android.ui.qr.description.QrConnectDescriptionScreen
import ru.welreza.android.domain.safety.QrConnectLaunchType

class QrConnectScreen : NavHostScreen<QrConnectPm>() {

    override fun getAnalyticsId(): Int = 0

    override fun onResume() {
        super.onResume()
        // Set on every resume, so portrait is restored even after returning from a screen that
        // changed orientation.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun createContract(): ScreenContract =
        when (val type = requireArguments().getSerializable(ARG_LAUNCH_TYPE) as QrConnectLaunchType) {
            QrConnectLaunchType.DEFAULT, QrConnectLaunchType.ONBOARDING ->
                QrConnectDescriptionScreen.createContract(
                    type,
                )

            QrConnectLaunchType.AUTH -> QrConnectionWizardScreen.createContract(QrConnectLaunchType.AUTH)
        }

    override fun createPresentationModel(): QrConnectPm = QrConnectPm()

    override fun bindPresentationModel(pm: QrConnectPm) {
        // Nothing to bind here
    }

    companion object {

        private const val ARG_LAUNCH_TYPE = "ARG_LAUNCH_TYPE"

        @JvmStatic
        fun contractFor(qrConnectLaunchType: QrConnectLaunchType): ScreenContract {
            val bundle = Bundle()
            bundle.putSerializable(ARG_LAUNCH_TYPE, qrConnectLaunchType)
            return ScreenContract(QrConnectScreen::class.java, bundle)
        }
    }
}
