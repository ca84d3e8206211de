package ru.welreza.android.protocols.errors

/**
 * Registration of device was failed.
 */
class DeviceRegistrationError : MobileError()
