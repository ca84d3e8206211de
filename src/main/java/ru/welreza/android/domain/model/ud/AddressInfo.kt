/*
 * Serializable address record with a hid, a text value and a numeric index.
 */
package ru.welreza.android.domain.model.ud

import java.io.Serializable

data class AddressInfo(
    val addressHid: String,
    val addressValue: String,
    val addressIndex: Int,
) : Serializable {
    /**
     * True if any field is set: for example, empty strings with index 5 return true.
     */
    fun hasData(): Boolean {
        return addressHid.isNotEmpty() || addressValue.isNotEmpty() || addressIndex != 0
    }
}
