/*
 * Wraps two reads of RemoteConfigPreferences as RemoteConfigProtocol objects: the primary one
 * reads getConfigString and the secondary one reads getConfigValue. Each getValue call asks the
 * preferences again, so a caller sees the value stored at that moment, not one fixed when the
 * object was built.
 */
package com.norroria.welreza.client.android.base.protocols

import javax.inject.Singleton

import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.domain.protocols.RemoteConfigProtocols
import ru.welreza.android.protocols.configs.RemoteConfigProtocol

@Singleton
internal class RemoteConfigProtocolsImpl(
    private val remoteConfigPreferences: RemoteConfigPreferences
) : RemoteConfigProtocols {

    /**
     * Built once per instance, so every getSecondaryProtocol call returns this same object.
     */
    private val stagingConfigProtocol = object : RemoteConfigProtocol {
        override fun getValue(): String {
            return remoteConfigPreferences.getConfigValue()
        }
    }

    private val productionConfigProtocol = object : RemoteConfigProtocol {
        override fun getValue(): String {
            return remoteConfigPreferences.getConfigString()
        }
    }

    /**
     * Primary hands out the production object (the payments module's config), secondary the
     * staging one (the transfers module's config).
     */
    override fun getPrimaryProtocol(): RemoteConfigProtocol = productionConfigProtocol

    override fun getSecondaryProtocol(): RemoteConfigProtocol = stagingConfigProtocol
}
