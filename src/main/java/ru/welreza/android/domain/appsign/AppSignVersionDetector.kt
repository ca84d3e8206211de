package ru.welreza.android.domain.appsign

import ru.welreza.entities.sms.SmsHashVersion

/**
 * Интерфейс для определения версии apphash.
 */
interface AppSignVersionDetector {

    /**
     * Определить версию apphash для текущего варианта приложения.
     *
     * @return Версия apphash
     */
    fun detectVersion(): SmsHashVersion
}
