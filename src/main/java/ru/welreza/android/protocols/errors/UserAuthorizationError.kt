package ru.welreza.android.protocols.errors

/**
 * User authorization is broken.
 */
class UserAuthorizationError : MobileError()
