/*
 * Contract for reading the authorisation state, logging out and subscribing to state changes.
 */
package ru.welreza.android.protocols.auth

interface AuthorisationController {
    fun getState(): AuthState
    fun logout()
    fun addStateListener(listener: (state: AuthState) -> Unit)
}
