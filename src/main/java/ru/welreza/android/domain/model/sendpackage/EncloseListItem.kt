package ru.welreza.android.domain.model.sendpackage

import java.io.Serializable

/**
* Вложение
* @param name  Наименование
* @param count Кол-во предметов
* @param cost  Стоимость
**/
data class EncloseListItem (
    var name: String = "",
    var count: Int = 0,
    var cost: Int = 0
) : Serializable {

    /**
     * Resets to constructor defaults, so isEmpty() then returns true.
     */
    fun clear() {
        name = ""
        count = 0
        cost = 0
    }

    /**
     * Uses isEmpty, so a whitespace-only name counts as filled.
     */
    fun isEmpty() = name.isEmpty() &&
        count == 0 &&
        cost == 0

}
