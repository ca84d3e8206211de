/*
 * Names the provider after the host app's package with a ".gib" suffix.
 */
package ru.ralveno.sdk.utils

import com.lormero.sdk.provider.GibProvider

class AppGibProvider : GibProvider() {
    override fun initProviderName(): String {
        // Throws if context is still null.
        return "${context!!.packageName}.gib"
    }
}
