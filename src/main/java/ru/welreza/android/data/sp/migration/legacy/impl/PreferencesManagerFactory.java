/*
 * Static entry point that hands out the package-private managers behind their public interfaces.
 * Each call builds a new instance and nothing is cached. Instances of the same kind still share
 * one store, because Context.getSharedPreferences returns the same object for a given name within
 * a process.
 */
package ru.welreza.android.data.sp.migration.legacy.impl;

import android.content.Context;

import ru.welreza.android.data.sp.migration.legacy.AppPreferencesManager;
import ru.welreza.android.data.sp.migration.legacy.PushPreferencesManager;
import ru.welreza.android.data.sp.migration.legacy.TiPreferencesManager;
import ru.welreza.android.data.sp.migration.legacy.UserPreferencesManager;
import ru.welreza.android.data.sp.migration.legacy.MellelorPreferencesManager;

public final class PreferencesManagerFactory {

    /**
     * Any Context may be passed; the manager keeps only its application context.
     */
    public static AppPreferencesManager createAppPreferencesManager(Context context) {
        return new AppPreferencesManagerImpl(context);
    }

    public static PushPreferencesManager createPushPreferencesManager(Context context) {
        return new PushPreferencesManagerImpl(context);
    }

    public static TiPreferencesManager createTiPreferencesManager(Context context) {
        return new TiPreferencesManagerImpl(context);
    }

    public static UserPreferencesManager createUserPreferencesManager(Context context) {
        return new UserPreferencesManagerImpl(context);
    }

    public static MellelorPreferencesManager createMellelorPreferencesManager(Context context) {
        return new MellelorPreferencesManagerImpl(context);
    }
}
