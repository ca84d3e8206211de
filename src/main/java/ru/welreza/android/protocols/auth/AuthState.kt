package ru.welreza.android.protocols.auth

enum class AuthState {
    /**
     * Пользователь авторизован
     */
    AUTHENTICATED,
    /**
     * Пользователь неавторизован
     */
    NOT_AUTH,

    /**
     * Представление еще не инициализировалось и не знает, в каком состоянии находится пользователь
     */
    NOT_INIT
}
