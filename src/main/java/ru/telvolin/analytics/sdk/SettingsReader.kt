package ru.telvolin.analytics.sdk

import android.content.ContentResolver
import android.provider.Settings

/**
 * Чтение из настроек.
 */
internal object SettingsReader {

    /**
     * Возвращает строку по ключу из секьюрных настроек
     */
    fun getSecureSetting(resolver: ContentResolver?, key: String): String? {
        // Returns null when the resolver is null, when the key is absent, and when the lookup
        // throws, so callers cannot tell these apart.
        return try { resolver?.let { Settings.Secure.getString(it, key) } } catch (e: Throwable) { null }
    }

    /**
     * Возвращает строку по ключу из системных настроек
     */
    fun getSystemSetting(resolver: ContentResolver?, key: String): String? {
        // Null handling is the same as in getSecureSetting.
        return try { resolver?.let { Settings.System.getString(it, key) } } catch (e: Throwable) { null }
    }

    /**
     * Возвращает строку по ключу из глобальных настроек
     */
    fun getGlobalSetting(resolver: ContentResolver?, key: String): String? {
        // Null handling is the same as in getSecureSetting.
        return try { resolver?.let { Settings.Global.getString(it, key) } } catch (e: Throwable) { null }
    }
}
