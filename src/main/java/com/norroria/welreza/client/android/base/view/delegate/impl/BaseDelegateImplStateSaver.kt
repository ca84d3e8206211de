/*
 * Saves a delegate's configurationChanging flag to a Bundle under a single key and restores it
 * from one; a null saved state leaves the flag unchanged.
 */
package com.norroria.welreza.client.android.base.view.delegate.impl

import android.os.Bundle

fun BaseDelegateImpl<*>.restoreConfigurationState(savedState: Bundle?) {
    savedState ?: return
    configurationChanging = savedState.getBoolean("mConfigurationChanging")
}

fun BaseDelegateImpl<*>.saveConfigurationState(outState: Bundle) {
    outState.putBoolean("mConfigurationChanging", configurationChanging)
}
