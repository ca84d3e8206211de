/*
 * Parcelable value pairing a region code with its name, compared by value.
 */
package ru.welreza.payments.entities.gosposhlina.zags

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Region(val code: String, val name: String) : Parcelable
