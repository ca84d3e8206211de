package ru.welreza.android.domain.sendpackage.send.wayselect

import java.io.Serializable

/**
 * A parcel's dimensions in centimetres, as the package size screen fills them.
 */
data class Size(val width: Int, val height: Int, val depth: Int) : Serializable
