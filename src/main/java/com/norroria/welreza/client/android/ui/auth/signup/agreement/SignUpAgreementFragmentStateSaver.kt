/*
 * Saves and restores the fragment's agreementViewModel under one bundle key. Restore does nothing
 * without a saved bundle and throws if the bundle lacks that key.
 */
package com.norroria.welreza.client.android.ui.auth.signup.agreement

import android.os.Bundle

import com.norroria.welreza.client.android.ui.auth.signup.agreement.viewmodel.SignUpAgreementViewModel

internal fun SignUpAgreementFragment.saveViewModel(outState: Bundle) {
    outState.putParcelable("mModel", this.agreementViewModel)
}

internal fun SignUpAgreementFragment.restoreViewModel(savedInstanceState: Bundle?) {
    if(savedInstanceState == null) return
    val viewModel = savedInstanceState.getParcelable<SignUpAgreementViewModel>("mModel")
    this.agreementViewModel = viewModel!!
}
