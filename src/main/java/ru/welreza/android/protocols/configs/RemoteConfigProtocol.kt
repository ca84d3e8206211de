package ru.welreza.android.protocols.configs

/**
 * Reader for remote config values.
 */
interface RemoteConfigProtocol {
    /**
     * Takes no key, so each implementation supplies exactly one value.
     */
    fun getValue(): String
}
