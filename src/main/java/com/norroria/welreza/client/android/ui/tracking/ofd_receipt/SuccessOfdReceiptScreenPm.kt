/*
 * Presentation model for a success screen: the view pushes close and open-document actions, and
 * onBind forwards them to commands the view observes. Open-document triggers are mapped to a fixed
 * document URL before reaching openDocumentCommand. flagState just exposes the constructor flag as
 * state.
 */
package com.norroria.welreza.client.android.ui.tracking.ofd_receipt

import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.core.rxpm.ScreenPresentationModel

/**
 * Success Ofd receipt screen PM
 */
class SuccessOfdReceiptScreenPm(
    isOfdAllowed: Boolean
) : ScreenPresentationModel() {
    val closeAction = Action<Unit>()
    val openDocumentAction = Action<Unit>()

    val closeCommand = Command<Unit>()
    val openDocumentCommand = Command<String>()

    val flagState = State(isOfdAllowed)

    override fun onBind() {
        super.onBind()
        // Each binding lasts only until unbind, so each forwarding is set up again whenever the
        // model is bound.
        closeAction.observable.bindToCommandUntilUnbind(closeCommand)
        openDocumentAction.observable
            .map(::ofdDocumentUrl)
            .bindToCommandUntilUnbind(openDocumentCommand)
    }

    /**
     * Returns the same constant URL for every emission, so every open-document action yields an
     * identical command value.
     */
    private fun ofdDocumentUrl(it: Unit): String {
        return "https://www.shop.example/documents/10231/3478910852/%D0%9F%D1%80%D0%B0%D0%B2%D0%B8%D0%BB%D0%B0+%D0%90%D0%BA%D1%86%D0%B8%D0%B8+-+%D0%9B%D0%BE%D1%8F%D0%BB%D1%8C%D0%BD%D0%BE%D1%81%D1%82%D1%8C+%D1%8D%D0%BA%D1%81%D0%BF%D0%BE%D1%80%D1%82%D0%B5%D1%80%D0%BE%D0%B2.pdf/a5167a9b-6150-41a7-b697-ac826cc8e0c0"
    }
}
