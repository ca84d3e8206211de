package ru.welreza.android.domain.model.sendpackage

import java.io.Serializable

/**
* Вложение за рубежом
* @param name  Наименование
* @param count Кол-во предметов
* @param cost  Стоимость
* @param countryData Страна
* @param weight  Вес вложения
**/
data class ForeignEncloseListItem(
    var name: String = "",
    var countryData: ForeignCountryData? = null,
    var count: Int = 0,
    var cost: Double = 0.0,
    var weight: Double = 0.0,
    var tnVadCode: String = ""
) : Serializable {

    /**
     * Resets to constructor defaults, so isEmpty() then returns true.
     */
    fun clear() {
        name = ""
        countryData = null
        count = 0
        cost = 0.0
        weight = 0.0
        tnVadCode = ""
    }

    /**
     * Blank checks mean whitespace-only name or code still count as empty.
     */
    fun isEmpty() = name.isBlank() &&
        countryData == null &&
        count == 0 &&
        cost == 0.0 &&
        weight == 0.0 &&
        tnVadCode.isBlank()

    /**
     * A zero count, weight or cost marks the item incomplete; countryData is not checked, and the
     * code only when tnVadRequired.
     */
    fun isIncomplete(tnVadRequired: Boolean) = name.isBlank() ||
        count == 0 ||
        weight == 0.0 ||
        cost == 0.0 ||
        ( tnVadRequired && tnVadCode.isBlank())

}
