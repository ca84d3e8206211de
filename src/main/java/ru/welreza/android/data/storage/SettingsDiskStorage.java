/*
 * Deprecated DiskStorage specialised to Settings, adding no members of its own.
 */
package ru.welreza.android.data.storage;

import ru.welreza.entities.settings.Settings;

@Deprecated
public interface SettingsDiskStorage extends DiskStorage<Settings> {
}
