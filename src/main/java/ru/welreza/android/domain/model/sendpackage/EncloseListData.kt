/*
 * Serializable list of enclosures, which by default holds one empty item.
 */
package ru.welreza.android.domain.model.sendpackage

import java.io.Serializable

/**
* Вложение
* @param items Список вложений
**/
data class EncloseListData(val items: List<EncloseListItem> = arrayListOf(EncloseListItem())): Serializable{

    /**
     * Sums item counts, so an empty list gives 0.
     */
    val totalCount: Int
        get() = items.sumOf { it.count }
}
