package ru.welreza.android.rptransfer.data.repositories

/**
 * Класс-обёртка адреса.
 */
data class Address(
    /**
     * Город.
     */
    val city: String,

    /**
     * Строение.
     */
    val building: String?,

    /**
     * Номер квартиры.
     */
    val flat: String?,

    /**
     * Улица.
     */
    val street: String?,

    /**
     * Номер дома.
     */
    val number: String,

    /**
     * Почтовый индекс.
     */
    val index: String?
)
