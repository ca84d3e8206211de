/*
 * Serializable ESIA connection data: the ESIA and portal names plus an optional needRenaming flag.
 */
package ru.welreza.android.domain.model.ud

import java.io.Serializable

data class EsiaConnectionEntry(
    val esiaName: String?,
    val needRenaming: Boolean?,
    val portalName: String?,
) : Serializable
