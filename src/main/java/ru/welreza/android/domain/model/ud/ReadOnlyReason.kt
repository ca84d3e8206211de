/*
 * Closed, serializable set of two singleton reasons for a read-only state.
 */
package ru.welreza.android.domain.model.ud

import java.io.Serializable

sealed class ReadOnlyReason : Serializable {
    object LinkedAccount : ReadOnlyReason()
    object OpsSingleSignature : ReadOnlyReason()
}
