/*
 * Deletes the credential passed to execute, completing the stream on success or erroring it with a
 * CredentialException on failure.
 */
package ru.welreza.android.data.provider.account.manager

import com.google.android.gms.auth.api.Auth
import com.google.android.gms.common.api.Status
import ru.welreza.android.domain.exception.CredentialException

class DeleteCredentialManager : CredentialManager() {

    private val resultCallback: (Status) -> Unit = { status ->
        if (status.isSuccess) {
            subject.onComplete()
        } else {
            subject.onError(CredentialException("Cannot delete credentials"))
        }
    }

    override fun performOperation() {
        // If the client or credential is null, no delete is made and the stream gets no result
        // from this call.
        googleApiClient?.let { googleApiClient ->
            credential?.let { credential ->
                Auth.CredentialsApi.delete(googleApiClient, credential)
                    .setResultCallback(resultCallback)
            }
        }
    }
}
