/*
 * General four-state serializable status with the singleton cases Active, None, Unknown and
 * NotSupported.
 */
package ru.welreza.android.domain.model.ns

import java.io.Serializable

sealed class Status : Serializable {
    object Active : Status()
    object None : Status()
    object Unknown : Status()
    object NotSupported : Status()
}
