/*
 * Holds one flag, isLoading, for the program activation item.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.viewholderdelegate

data class BonusProgramActivationData(
    val isLoading: Boolean
)
