package ru.welreza.android.protocols.errors

/**
 * User doesn't have access to internet.
 */
class UnavailableNetworkError : MobileError()
