/*
 * Parcelable priced service: a name, a Float sum and its ServiceGroup.
 */
package ru.welreza.payments.entities.gosposhlina.zags

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Service(
    val name: String,
    val sum: Float,
    val serviceGroup: ServiceGroup
) : Parcelable
