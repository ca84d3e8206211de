/*
 * Saves the fragment's agreementViewModel in a Bundle under one key and puts it back on restore,
 * doing nothing when there is no saved state.
 */
package com.norroria.welreza.client.android.ui.delivery.agreement

import android.os.Bundle

private const val ARG_MODEL = "mUserAgreementViewModel"

fun UserAgreementFragment.saveState(outState: Bundle) {
     outState.putParcelable(ARG_MODEL, agreementViewModel)
}

fun UserAgreementFragment.restoreState(savedInstanceState: Bundle?) {
    if (savedInstanceState == null) return

    agreementViewModel = savedInstanceState.getParcelable(ARG_MODEL)!!
}
