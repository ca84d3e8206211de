/*
 * Turns off automatic sign-in for the connected client and completes the stream whatever Status
 * comes back, emitting no Result.
 */
package ru.welreza.android.data.provider.account.manager

import com.google.android.gms.auth.api.Auth
import com.google.android.gms.common.api.Status

class DisableCredentialManager : CredentialManager() {

    private val callback: (Status) -> Unit = {
        subject.onComplete()
    }

    override fun performOperation() {
        googleApiClient?.let {
            val result = Auth.CredentialsApi.disableAutoSignIn(it)
            result.setResultCallback(callback)
        }
    }
}
