/*
 * Turns the account registration flag and the access-lock flag into an AuthState, both on demand
 * and as a change stream for a single listener, and opens the authorisation screen on logout.
 * getState reads both flags synchronously. addStateListener re-derives the state on each account
 * emission and posts it to the main thread through the shared handler. Registering a new listener
 * disposes the previous subscription.
 */
package ru.welreza.android.data.auth

import android.content.Context
import android.content.Intent
import android.os.Handler
import io.reactivex.disposables.Disposable
import ru.welreza.android.domain.preferences.AccessFlags
import ru.welreza.android.domain.provider.cache.MobileAccountCache
import ru.welreza.android.protocols.auth.AuthState
import ru.welreza.android.protocols.auth.AuthorisationController

class AuthorisationControllerImpl(
    private val accessFlags: AccessFlags,
    private val mobileAccountCache: MobileAccountCache,
    private val context: Context
) : AuthorisationController {

    /**
     * Bound to the main looper, so listener callbacks and the activity launch run on the UI thread
     * whatever thread emits.
     */
    private val handler: Handler = Handler(context.mainLooper)

    /**
     * Volatile makes writes to subscription visible to other threads that register listeners.
     */
    @Volatile
    private var subscription: Disposable? = null

    private fun resolveAuthState(
        isRegistered: Boolean,
        isLock: Boolean,
    ): AuthState = when {
        !isLock -> AuthState.NOT_INIT
        isRegistered -> AuthState.AUTHENTICATED
        else -> AuthState.NOT_AUTH
    }

    override fun getState(): AuthState {
        // blockingFirst holds the calling thread until the account cache emits.
        val isRegistered = mobileAccountCache.getAccounts().blockingFirst().isRegistered
        val isLock = accessFlags.isAccessLocked()
        return resolveAuthState(isRegistered, isLock)
    }

    override fun logout() {
        handler.post {
            launchAuthActivity()
        }
    }

    override fun addStateListener(listener: (state: AuthState) -> Unit) {
        subscription?.dispose()

        listener?.let {
            // skip(1) drops the stream's first emission. The lock flag is only sampled when
            // accounts emit, so a lock change on its own triggers nothing. distinctUntilChanged
            // drops pairs where neither flag changed.
            subscription = mobileAccountCache.getAccounts()
                .skip(1)
                .map { it.isRegistered to accessFlags.isAccessLocked() }
                .distinctUntilChanged()
                .subscribe { (isRegistered, isLock) ->
                    val state = resolveAuthState(isRegistered, isLock)
                    // Here it is the listener from the enclosing let, not the pair.
                    handler.post { it(state) }
                }
        }
    }

    private fun launchAuthActivity() {
        val intent = Intent()
        intent.action = "com.norroria.welreza.client.android.AUTH_RUS_POST"
        // The context need not be an activity, and starting an activity from a non-activity
        // context requires NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object
}
