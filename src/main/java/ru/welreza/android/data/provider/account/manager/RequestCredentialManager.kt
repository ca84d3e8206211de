/*
 * Requests a saved credential with the CredentialRequest passed to execute. On success it emits
 * one Result with the credential's id and password and then completes.
 */
package ru.welreza.android.data.provider.account.manager

import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.CredentialRequestResult
import com.google.android.gms.common.ConnectionResult
import javax.inject.Singleton
import ru.welreza.android.domain.exception.CredentialException
import ru.welreza.android.logger.Logger

@Singleton
class RequestCredentialManager : CredentialManager() {

    /**
     * A failed status becomes a CredentialException that carries the wrapped status so callers can
     * inspect it.
     */
    private val requestCredentialsCallback: (CredentialRequestResult) -> Unit = {
        if (it.status.isSuccess) {
            // Safe calls leave id and password null if the result holds no credential.
            val id = it.credential?.id
            val password = it.credential?.password
            val status = StatusWrapper(it.status)
            subject.onNext(Result(id, password, status))
            subject.onComplete()
        } else {
            subject.onError(
                CredentialException(
                    "No login found",
                    StatusWrapper.create(it.status)
                )
            )
        }
    }

    /**
     * Logs, then lets the base class error the subject and clear the stored client and request.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Logger.warn(TAG) { "Connection failed with result = $connectionResult" }
        super.onConnectionFailed(connectionResult)
    }

    override fun onConnectionSuspended(cause: Int) {
        Logger.warn(TAG) { "Connection suspended with code = $cause" }
        super.onConnectionSuspended(cause)
    }

    override fun performOperation() {
        // Both the client and the request must be set, otherwise no request is made and the stream
        // gets no result from this call.
        googleApiClient?.let { googleApiClient ->
            credentialRequest?.let { credentialRequest ->
                Auth.CredentialsApi.request(googleApiClient, credentialRequest)
                    .setResultCallback(requestCredentialsCallback)
            }
        }
    }

    companion object {
        private val TAG = RequestCredentialManager::class.java.simpleName
    }
}
