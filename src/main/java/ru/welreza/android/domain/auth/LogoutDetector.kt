package ru.welreza.android.domain.auth

/**
 * Сообщает о завершении сессии пользователя на устройстве.
 */
interface LogoutDetector {
    /**
     * Takes no arguments; it only signals that the session has ended.
     */
    fun onLogout()
}
