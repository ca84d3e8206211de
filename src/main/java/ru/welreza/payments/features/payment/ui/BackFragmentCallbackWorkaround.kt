package ru.welreza.payments.features.payment.ui

// Global flag that controls whether the fragment back-press callback is enabled
object BackFragmentCallbackWorkaround {

    /**
     * Starts disabled. It is one process-wide value that keeps whatever was last set.
     */
    private var enabled: Boolean = false

    fun isEnabled(): Boolean {
        return enabled
    }

    fun setEnabled(isEnabledCallback: Boolean) {
        enabled = isEnabledCallback
    }
}
