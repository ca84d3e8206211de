package ru.welreza.android.domain.model.sendpackage

import java.io.Serializable

/**
 * Данные по зарубежной стране
 * @param countryName  Название страны
 * @param countryId  Id страны
 * */
data class ForeignCountryData(
    var countryName: String,
    var countryId: Int?
) : Serializable
