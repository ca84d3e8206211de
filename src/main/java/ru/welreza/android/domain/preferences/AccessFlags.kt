/*
 * Declares stored PIN, biometric and access flags with setters and readers, a lock check, and one
 * call that clears the flags.
 */
package ru.welreza.android.domain.preferences

interface AccessFlags {
    fun setPinEnabled(enabled: Boolean)
    fun isPinEnabled(): Boolean
    fun setBiometricEnabled(enabled: Boolean)

    fun setAccessGranted(granted: Boolean)

    fun isAccessLocked(): Boolean

    fun isAccessGranted(): Boolean

    fun clearAccessFlags()

    fun isBiometricEnabled(): Boolean
}
