/*
 * Confirms a completed QR step. A tap on the confirm button raises doneAction, and the doneCommand
 * it produces makes the router finish with RESULT_OK.
 */
package com.norroria.welreza.client.android.ui.qr.completed

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norroria.welreza.client.android.ui.base.findRouter
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import ru.welreza.feature.qrAuth.databinding.FragmentQrCompletedBinding

class QrCompletedScreen : Screen<QrCompletedPM, FragmentQrCompletedBinding>() {

    override fun createPresentationModel(): QrCompletedPM {
        return QrCompletedPM()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = FragmentQrCompletedBinding.inflate(inflater, container, false)

    override fun bindPresentationModel(pm: QrCompletedPM) = with(pm) {
        bindCommand(doneCommand) {
            // Only the result code reaches the caller, because the data argument is null.
            findRouter().finishWithResult(Activity.RESULT_OK, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestInsetsUpdate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tap goes through the presentation model instead of finishing directly, so
        // doneCommand alone decides when to finish.
        binding.confirmButton.setOnClickListener {
            runAction(presentationModel.doneAction)
        }
    }

    override fun getAnalyticsId(): Int {
        return 0
    }
}
