/*
 * Holds one bank's title and icon resource ids plus its package name and member id, and is
 * Serializable so it can be stored in a saved-state Bundle.
 */
package com.norroria.welreza.client.android.ui.shared.view.bottomsheet

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.io.Serializable

data class SbpBankItem(
    @StringRes val titleResId: Int,
    @DrawableRes val iconResId: Int,
    val packageName: String,
    val bankMemberId: String
) : Serializable
