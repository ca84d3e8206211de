/*
 * Saves and restores CustomsPaymentFragment's view model and SSL flag in its instance-state
 * Bundle. restoreState reads the same two keys that saveState writes, so both functions must
 * change together.
 */
@file:JvmName("CustomsPaymentFragmentStateSaverKt")

package com.norroria.welreza.client.android.ui.payment

import android.os.Bundle

fun CustomsPaymentFragment.restoreState(savedInstanceState: Bundle?) {
    // A null bundle means a fresh start, so nothing is read.
    if (savedInstanceState == null) return
        this.paymentInfoViewModel = savedInstanceState.getParcelable("mCustomsPaymentActivationInfoViewModel")
        this.shouldProceedOnSslError = savedInstanceState.getBoolean("mShouldProceedOnSslError")
}

fun CustomsPaymentFragment.saveState(outState: Bundle) {
    // paymentInfoViewModel may be null here and is then restored as null.
    outState.putParcelable("mCustomsPaymentActivationInfoViewModel", this.paymentInfoViewModel)
    outState.putBoolean("mShouldProceedOnSslError", this.shouldProceedOnSslError)

}
