package ru.welreza.android.rptransfer.data

import android.util.Log
import com.google.gson.reflect.TypeToken
import ru.welreza.android.rptransfer.TransfersContract

/**
 * Класс-синглтон, содержащий конфигурации из remote config приложения.
 */
internal object RemoteConfigs {

    /**
     * Флаг, показывающий есть ли ошибка при парсинге
     */
    var parseFailed = false
        private set

    /**
     * Флаг перевода b2b
     */
    var b2bEnabled = false

    /**
     * Флаг перевода b2c
     */
    var b2cUnistreamEnabled = false

    /**
     * Парсит флаг
     */
    private fun parseFlag(map: Map<String, String>, key: String): Boolean {
        // Only a case-insensitive "true" gives true; a missing key or any other value gives false.
        return map[key].toBoolean()
    }

    /**
     * Парсит устанавливаемые в remote_config параметры настройки включения и выключения фичи перевода
     */
    private fun parseConfigs(configs: String): Map<String, String> {
        Log.d("RemoteConfigs", configs)
        return try {
            // Reset first, so a successful update clears a failure left by an earlier call.
            parseFailed = false
            gson.fromJson(configs, object : TypeToken<Map<String, String>>() {}.type)
        } catch (e: Exception) {
            if (TransfersContract.isEnabled()) {
                e.printStackTrace()
            }
            parseFailed = true
            // An empty map makes updateConfigs switch both flags off until a later config parses.
            emptyMap()
        }
    }

    /**
     * Устанавливает новые значения из remote config
     */
    fun updateConfigs(configs: String) {
        val map = parseConfigs(configs)
        b2bEnabled = parseFlag(map, "isB2BEnabled")
        b2cUnistreamEnabled = parseFlag(map, "isB2CUnistreamEnabled")
    }
}
