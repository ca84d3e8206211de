/*
 * Saves the credential passed to execute. On success it emits a status-only Result and completes;
 * on failure it errors with the wrapped status.
 */
package ru.welreza.android.data.provider.account.manager

import com.google.android.gms.auth.api.Auth
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Status
import javax.inject.Singleton
import ru.welreza.android.domain.exception.CredentialException
import ru.welreza.android.logger.Logger

@Singleton
class SaveCredentialManager : CredentialManager() {

    private val saveCredentialsCallback: (Status) -> Unit = {
        if (it.isSuccess) {
            // id and password stay null; only the status is reported.
            subject.onNext(Result(status = StatusWrapper(it)))
            subject.onComplete()
        } else {
            subject.onError(
                CredentialException(
                    "Cannot save credentials",
                    StatusWrapper
                        .create(it)
                )
            )
        }
    }

    /**
     * Unlike the base class, this override does not clear the stored client and request, so they
     * keep the values from the last execute.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Logger.warn(TAG) { "Connection failed due $connectionResult" }
        subject.onError(CredentialException("Cannot save credentials"))
    }

    override fun onConnectionSuspended(cause: Int) {
        Logger.warn(TAG) { "Connection suspended with code = $cause" }
        subject.onError(CredentialException("Cannot save credentials"))
    }

    override fun performOperation() {
        // Both values must have been passed to execute. A null throws inside flatMap and errors the
        // stream.
        Auth.CredentialsApi.save(googleApiClient!!, credential!!)
            .setResultCallback(saveCredentialsCallback)
    }

    companion object {
        private val TAG = SaveCredentialManager::class.java.simpleName
    }
}
