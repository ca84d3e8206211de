/*
 * Base class that turns one callback-style Credentials API call into an RxJava stream. execute
 * stores the client and inputs and blocks until the client connects. It then recreates the shared
 * subject if needed, asks the subclass to start its operation, and returns the shared observable.
 * Subclasses push their outcome into subject from the API's result callback, and the connection
 * callbacks registered here turn connection loss into an error on that same subject. The stored
 * client, request and credential are read later by performOperation, so a second execute on the
 * same instance replaces the values the first operation reads.
 */
package ru.welreza.android.data.provider.account.manager

import android.os.Bundle
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import ru.welreza.android.domain.exception.CredentialException
import ru.welreza.android.domain.provider.StatusResult

abstract class CredentialManager : GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Serialized so emissions from API callback threads reach subscribers one at a time. As a
     * BehaviorSubject it replays its last item to a late subscriber.
     */
    protected var subject: Subject<Result> = BehaviorSubject.create<Result>()
        .toSerialized()
        private set
    /**
     * Shared view of subject that execute returns; it stays empty until the first execute builds
     * it.
     */
    private var observable: Observable<Result> = Observable.empty()

    protected var googleApiClient: GoogleApiClient? = null
        private set
    protected var credentialRequest: CredentialRequest? = null
        private set
    protected var credential: Credential? = null
        private set

    /**
     * Called after a connection failure or suspension; credential is left as it was.
     */
    private fun clearClient() {
        googleApiClient = null
        credentialRequest = null
    }

    /**
     * Value emitted on success; id and password stay null for operations that only report a
     * status.
     */
    class Result(
        private val id: String? = null,
        private val password: String? = null,
        private val status: StatusResult
    )

    fun execute(
        googleApiClient: GoogleApiClient,
        credentialRequest: CredentialRequest? = null,
        credential: Credential? = null
    ): Observable<Result> {
        this.googleApiClient = googleApiClient
        this.credentialRequest = credentialRequest
        this.credential = credential

        /**
         * fromCallable defers the blocking connect until subscription and runs it on the
         * subscribing thread, so that thread waits for the connection. A thrown
         * CredentialException becomes onError.
         */
        return Observable.fromCallable { connect(googleApiClient, this) }
            .flatMap {
                // A new subject is created only when nobody listens to the previous one
                if (!subject.hasObservers()) {
                    subject = BehaviorSubject.create<Result>()
                        .toSerialized()
                    // share keeps one upstream for all subscribers. When the stream ends or the
                    // last one disposes, doFinally disconnects the client.
                    observable = subject
                        .doFinally { disconnect(googleApiClient) }
                        .share()
                }

                // Runs once the subject is in place, so its callback reaches the current one
                performOperation()
                // If an earlier caller still observes, subject is not replaced and this caller
                // joins the same shared stream, seeing the new operation's result on it.
                observable
            }
    }

    private fun connect(
        googleApiClient: GoogleApiClient,
        credentialManager: CredentialManager
    ): GoogleApiClient {
        if (googleApiClient.isConnected.not()) {
            // Callbacks are registered before connecting so later failures or suspensions reach
            // this manager.
            googleApiClient.registerConnectionCallbacks(credentialManager)
            googleApiClient.registerConnectionFailedListener(credentialManager)

            val connectResult = googleApiClient.blockingConnect()
            if (connectResult.isSuccess.not()) {
                throw CredentialException("Can not connect to Google Services")
            }
        }

        return googleApiClient
    }

    private fun disconnect(googleApiClient: GoogleApiClient) {
        googleApiClient.disconnect()
    }

    /**
     * Errors the current subject, which ends the shared stream and, through doFinally, disconnects
     * the client.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        subject.onError(CredentialException("Connection failed"))
        clearClient()
    }

    override fun onConnectionSuspended(cause: Int) {
        subject.onError(CredentialException("Connection suspended"))
        clearClient()
    }

    /**
     * Nothing to do here: execute already waited for the connection, and performOperation starts
     * the call.
     */
    override fun onConnected(bundle: Bundle?) {}

    /**
     * Called inside flatMap after subject is in place; implementations start the API call and
     * report through subject.
     */
    protected abstract fun performOperation()
}
