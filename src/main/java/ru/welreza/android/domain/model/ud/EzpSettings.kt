/*
 * Serializable EZP settings: ESIA hid, state, the AddressInfo entries, the user agreement text and
 * addressLimit. The class itself does not check addresses.size against addressLimit.
 */
package ru.welreza.android.domain.model.ud

import java.io.Serializable

data class EzpSettings(
    val esiaHid: String,
    val state: State,
    val addresses: List<AddressInfo>,
    val userAgreement: String,
    val addressLimit: Int,
) : Serializable {
    companion object {
        enum class State {
            ACTIVE,
            UNREGISTERED,
            DISABLED,
        }
    }
}
