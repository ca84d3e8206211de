/*
 * Supplies two RemoteConfigProtocol instances, one marked primary and one marked secondary.
 */
package ru.welreza.android.domain.protocols

import ru.welreza.android.protocols.configs.RemoteConfigProtocol

interface RemoteConfigProtocols {
    fun getSecondaryProtocol(): RemoteConfigProtocol

    fun getPrimaryProtocol(): RemoteConfigProtocol
}
