package ru.welreza.android.data.sync

/**
 * Заглушка content provider для настроек
 */
class SettingsContentProvider : StubContentProvider()
