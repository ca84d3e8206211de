/*
 * Holds the network type and an optional VPN flag. toString prints them under the name
 * NetworkData.
 */
package ru.telvolin.analytics.sdk

internal data class NetworkData2(
    val networkType: String = "",
    val isVpnEnabled: Boolean? = null,
) {
    override fun toString(): String =
        "NetworkData(networkType=$networkType, isVpnEnabled=$isVpnEnabled)"
}
