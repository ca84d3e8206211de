package com.norroria.welreza.client.android.ui.shared.view.dialog.freetext

/**
 * Диалог попап с возможностью открытия экрана
 * Должен использоваться когда надо показать сообщение и открыть заданный экран
 */
abstract class OpenFreeTextDialog : FreeTextBaseDialog() {

    lateinit var screenTitle: String
    lateinit var campaignName: String
    var actionText: String = ""
    var pushToken: String = ""

    /**
     * The tap is tracked on every positive click. campaignName must be set first, otherwise it
     * throws.
     */
    override fun handleBack(): Boolean {
        presenter.trackPushTapped(campaignName)
        // Передача кода пуша, если он задан
        if (pushToken.isNotEmpty()) presenter.registerBankPush(pushToken)
        // An empty actionText means no action. In that case the outcome comes from the presenter,
        // which always returns false.
        if (actionText.isNotEmpty()) {
            onActionRequired()
            // При заданном действии диалог не закрывается автоматически
            return false
        } else {
            // В противном случае зависит от ответа presenter
            return presenter.isDismissAllowed()
        }
    }

    abstract fun onActionRequired()
}
