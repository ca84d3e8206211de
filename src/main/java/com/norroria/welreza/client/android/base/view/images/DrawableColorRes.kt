/*
 * Serializable pairing of a drawable resource, optional colour and animation flag.
 */
package com.norroria.welreza.client.android.base.view.images

import java.io.Serializable

data class DrawableColorRes(
    val drawableRes: Int,
    val colorRes: Int?,
    val isAnimated: Boolean = false,
): Serializable
