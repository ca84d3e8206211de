package ru.welreza.android.domain.helper

import org.joda.time.LocalDateTime
import ru.welreza.entities.ti.PartnerTimeSlot

/**
 * Класс, обеспечивающий работу со временем
 */
@Deprecated(message = "Перенести общую логику из TimeHelperImpl в TiModel")
interface TimeHelper {
    /**
     * Проверяет время доставки посылки
     */
    fun isTimeExpired(hourMinute: LocalDateTime): Boolean

    /**
     * Форматирует дату доставки посылки
     */
    fun formatTimeSlot(timeSlot: PartnerTimeSlot): String

    /**
     * Проверяет дату доставки посылки
     */
    fun isDateValid(year: Int, month: Int, day: Int): Boolean
}
