/*
 * Same three-state serializable shape as the FIO-and-address status, applied to automatic name
 * adding.
 */
package ru.welreza.android.domain.model.ns

import java.io.Serializable

sealed class AutoAddNameStatus : Serializable {
    object Enabled : AutoAddNameStatus()
    object Disabled : AutoAddNameStatus()
    object NotSupported : AutoAddNameStatus()
}
