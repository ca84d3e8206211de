package ru.welreza.android.protocols.errors

/**
 * Means mobile app error.
 */
abstract class MobileError
