package ru.welreza.android.protocols.errors

/**
 * Unknown error for any case.
 */
class UnknownError : MobileError()
