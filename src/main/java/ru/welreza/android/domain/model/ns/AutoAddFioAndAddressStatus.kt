/*
 * Serializable sealed set of three singleton states for automatically adding FIO and address, so
 * cases compare by identity.
 */
package ru.welreza.android.domain.model.ns

import java.io.Serializable

sealed class AutoAddFioAndAddressStatus : Serializable {
    object Enabled : AutoAddFioAndAddressStatus()
    object Disabled : AutoAddFioAndAddressStatus()
    object NotSupported : AutoAddFioAndAddressStatus()
}
