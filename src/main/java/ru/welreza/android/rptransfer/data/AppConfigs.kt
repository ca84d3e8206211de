package ru.welreza.android.rptransfer.data

import ru.welreza.android.rptransfer.TransfersContract

/**
 * Класс-синглтон, содержащий конфигурации приложения.
 */
@Suppress("SpellCheckingInspection")
internal object AppConfigs {

    /**
     * Базовый путь до api.
     *
     * В зависимости от флага [TransfersContract.isEnabled] используются следующие бекенды:
     * - флаг включён - https://transfer-dev.unistream.ru/
     * - флаг выключен - https://online.unistream.ru/
     */
    val baseUrl: String
        get() = if (TransfersContract.isEnabled()) {
            "https://transfer-dev.unistream.ru/forms/card2cash/welreza/"
        } else {
            "https://online.unistream.ru/forms/card2cash/welreza/"
        }
}
