package ru.welreza.android.data.sync

import android.content.Context
import javax.inject.Singleton
import ru.welreza.android.domain.provider.SynchronizationUnit

/**
 * Синхронизация для настроек
 */
@Singleton
class SettingsSyncAdapter(
    context: Context,
    settingsSyncUnit: SynchronizationUnit<*>,
    splashSettingsSyncUnit: SynchronizationUnit<*>
) : SynchronizationUnitBasedSyncAdapter(
    context,
    "Settings",
    settingsSyncUnit,
    splashSettingsSyncUnit
)
