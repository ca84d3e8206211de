/*
 * Describes one selectable list row. It is Serializable so that a list of rows can travel as an
 * Intent extra.
 */
package com.norroria.welreza.client.android.ui.sendforeign.itemselect

import androidx.annotation.DrawableRes
import java.io.Serializable

data class ItemSelect(
    val id: String,
    val title: String,
    val subtitle: String,
    @DrawableRes val iconResId: Int?,
): Serializable
