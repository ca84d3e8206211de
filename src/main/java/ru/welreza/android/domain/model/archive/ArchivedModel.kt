/*
 * Holds archive items in a mutable map keyed by string; each item carries a status group, a sort
 * order weight and an optional actual status group.
 */
package ru.welreza.android.domain.model.archive

import java.io.Serializable

class ArchivedModel : Serializable {
    val items: MutableMap<String, ArchiveModelItem> = HashMap()

    data class ArchiveModelItem(val statusGroup: String, val sortOrderWeight: String, val actualStatusGroup: String?)
}
