package ru.welreza.feature.geofences.model

import java.util.concurrent.TimeUnit

/**
 * Перечисление возможных типов повторного отображения
 *
 * @property code код типа
 * @property intervalMillis время интервала в мс
 */
sealed class ShowAgainType(val code: Int, val intervalMillis: Long) {

    /**
     * Не показывать больше
     */
    object Never : ShowAgainType(0, 0)

    /**
     * Не показывать в течении 24 часов
     */
    object NextDay : ShowAgainType(1, TimeUnit.DAYS.toMillis(1))

    /**
     * Не показывать в течении 3-х суток
     */
    object ThreeDays : ShowAgainType(2, TimeUnit.DAYS.toMillis(3))

    /**
     * Codes 0, 1 and 2 map one-to-one to the subtypes; Never carries a zero interval, NextDay 86
     * 400 000 ms and ThreeDays 259 200 000 ms.
     */
    companion object {

        /**
         * Возвращает тип показа по его коду
         *
         * @param code код типа
         */
        fun fromCode(code: Int): ShowAgainType {
            // Any code other than 0, 1 or 2 throws, so a new subtype needs its own branch here.
            return when(code) {
                0 -> Never
                1 -> NextDay
                2 -> ThreeDays
                else -> throw RuntimeException("Can not find Show again type")
            }
        }
    }
}
