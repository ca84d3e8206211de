package ru.welreza.android.domain.auth

/**
 * Сообщает об обновлении device token.
 */
interface DeviceTokenChangeDetector {
    /**
     * Only the fact of a change is reported; no token is passed.
     */
    fun notifyTokenChanged()
}
