/*
 * Base class for the legacy managers. Subclasses choose a file name and call the typed put
 * helpers. getPreferences resolves that name on every call, so overriding getPreferencesName
 * redirects every write to another file.
 */
package ru.welreza.android.data.sp.migration.legacy.impl;

import android.content.Context;
import android.content.SharedPreferences;

import ru.welreza.android.data.sp.migration.legacy.PreferencesManager;

abstract class AbstractPreferencesManager implements PreferencesManager {

    private final Context context;

    public AbstractPreferencesManager(Context context) {
        // Keeps the application context rather than the caller's, so the manager's lifetime is not
        // tied to whatever context built it.
        this.context = context.getApplicationContext();
    }

    private SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(getPreferencesName(), Context.MODE_PRIVATE);
    }

    @Override
    public String getPreferencesName() {
        // The default file name is the lowercased simple class name, e.g.
        // "MellelorPreferencesManagerImpl" gives "webimpreferencesmanagerimpl".
        return getClass().getSimpleName().toLowerCase();
    }

    public void remove(String key) {
        // Each helper opens its own editor and calls apply(), which updates memory at once and
        // writes to disk in the background. Several calls in a row are separate writes, not one
        // atomic change.
        getEditor().remove(key).apply();
    }

    /**
     * Stored as a string, not a float: 55.75 is written as "55.75", so readers must parse it back.
     */
    public void putDouble(String key, double value) {
        getEditor().putString(key, String.valueOf(value)).apply();
    }

    public void putInt(String key, int value) {
        getEditor().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        getEditor().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        getEditor().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        getEditor().putBoolean(key, value).apply();
    }
}
