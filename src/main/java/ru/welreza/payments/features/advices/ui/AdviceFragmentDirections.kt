package ru.welreza.payments.features.advices.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.welreza.payments.R

/**
 * Directions to the web view that opens an advice's link (a global action of the payment graphs).
 * Declared nowhere: written from its callers, the advice and registry-office payment screens.
 */
class AdviceFragmentDirections private constructor() {
    private data class ActionOpenAdviceWebView(
        private val params: String
    ) : NavDirections {
        override val actionId: Int = R.id.webViewFragmentAction

        override val arguments: Bundle
            get() = Bundle().apply { putString("params", params) }
    }

    companion object {
        fun actionOpenAdviceWebView(params: String): NavDirections = ActionOpenAdviceWebView(params)
    }
}
