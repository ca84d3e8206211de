package ru.welreza.android.protocols.errors

/**
 * App is using unsupported version of Api. User should update app.
 */
class UnsupportedApiVersionError : MobileError()
