/*
 * Writes two PepFragment fields into a Bundle and reads them back. Each put and get pair shares a
 * key, so the two keys must stay matched.
 */
package com.norroria.welreza.client.android.ui.auth.pep

import android.os.Bundle

/**
 * Сохранение состояния фрагмента.
 */

private const val KEY_ACTIVATION_INFO = "mPepActivationInfoViewModel"
private const val KEY_SSL_ERROR_IGNORED = "mShouldProceedOnSslError"

fun PepFragment.saveState(bundle: Bundle) {
    with(bundle) {
        putParcelable(KEY_ACTIVATION_INFO, activationInfo)
        putBoolean(KEY_SSL_ERROR_IGNORED, shouldProceedOnSslError)
    }
}

fun PepFragment.restoreState(bundle: Bundle?) {
    bundle?.apply {
        activationInfo = getParcelable(KEY_ACTIVATION_INFO)
        // getBoolean yields false when the key is absent.
        shouldProceedOnSslError = getBoolean(KEY_SSL_ERROR_IGNORED)
    }
}
