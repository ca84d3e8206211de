package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

/**
 * Метаданные, передаваемые с событием
 */
@RestrictTo
data class InternalAppMeta(
    /**
     * Идентификатор приложения
     */
    val fingerprintApp: String = "",
    /**
     * Попытка отправки
     */
    var attempt: Int = 0,
    /**
     * Тип взаимодействия пользователя с приложением
     * */
    val interactionType: String = "",
    /**
     * Тип соединения устройства
     * */
    val connectionType: String = "",
    /**
     * Город приложения
     * */
    val appCity: String = "",
    /**
     * ISO-код страны
     */
    val countryIso: String = "",
    /**
     * Наименование сотового оператора
     */
    val operatorName: String = "",
    /**
     * IPv6 адрес устройства
     */
    val deviceIpv6: String = "",
    /**
     * Код страны мобильного оператора
     */
    val mcc: Int = 0,
    /**
     * Код мобильной сети оператора
     */
    val mnc: Int = 0,
    /**
     * Лимит кэша mc
     */
    var mcCacheLimit: Int = 0,
    /**
     * Максимальное значение mc
     */
    var maxMc: Int = 0,
    /**
     * Статус авторизации
     */
    val authState: String = "",
    /**
     * IPv4 адрес устройства
     */
    val deviceIpv4: String = "",
    /**
     * Идентификатор запуска
     */
    val launchId: Long = 0L
)
