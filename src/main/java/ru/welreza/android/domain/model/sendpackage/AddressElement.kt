/*
 * One address component: its text, its AddressPart kind, and optional full and short type names.
 */
package ru.welreza.android.domain.model.sendpackage

import java.io.Serializable

data class AddressElement(
    val value: String,
    val type: AddressPart,
    val typeName: String?,
    val shortTypeName: String?
) : Serializable
