/*
 * Moves the first settings layout into the legacy preference managers. onPreMigrate reads every
 * value from the single old file and writes it through the managers, or, for the chat mapping,
 * straight into the mellelor file. onPostMigrate then wipes the old file through the same
 * accessor. onPostMigrate must follow onPreMigrate on the same instance, because the accessor only
 * exists after it.
 */
package ru.welreza.android.data.sp.migration;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;

import javax.inject.Inject;

import ru.welreza.android.data.sp.migration.legacy.AppPreferencesManager;
import ru.welreza.android.data.sp.migration.legacy.GcmPreferencesManager;
import ru.welreza.android.data.sp.migration.legacy.TiPreferencesManager;
import ru.welreza.android.data.sp.migration.legacy.UserPreferencesManager;
import ru.welreza.android.data.sp.migration.legacy.MellelorPreferencesManager;
import ru.welreza.android.data.sp.migration.legacy.impl.PreferencesManagerFactory;

/**
 * Мигратор между старой и новой версией настроек
 */
public final class MigratorV1V2 implements Migrator {

    /**
     * Marked for injection, but onPreMigrate overwrites them all from PreferencesManagerFactory,
     * so they work without any injector.
     */
    @Inject AppPreferencesManager appPreferencesManager;
    @Inject GcmPreferencesManager gcmPreferencesManager;
    @Inject MellelorPreferencesManager mellelorPreferencesManager;
    @Inject TiPreferencesManager tiPreferencesManager;
    @Inject UserPreferencesManager userPreferencesManager;

    /**
     * Set in onPreMigrate and cleared in onPostMigrate; calling onPostMigrate first throws a
     * NullPointerException.
     */
    private SharedPreferencesAccessor mOldAccessor;

    @Override
    public void onPreMigrate(@NonNull final Context context) {
        appPreferencesManager = PreferencesManagerFactory.getAppPreferences(context);
        userPreferencesManager = PreferencesManagerFactory.getUserPreferences(context);
        gcmPreferencesManager = PreferencesManagerFactory.getGcmPreferences(context);
        mellelorPreferencesManager = PreferencesManagerFactory.getMellelorPreferences(context);
        tiPreferencesManager = PreferencesManagerFactory.getTiPreferences(context);

        mOldAccessor = new SharedPreferencesAccessor(context, "base_mobile_app_preferences");

        // The accessor returns false or 0 for missing keys, and these values are saved
        // unconditionally. An old install without them therefore stores false and position 0.
        userPreferencesManager.saveDrawerLearnedFlag(mOldAccessor.getBoolean("navigation_drawer_learned"));
        userPreferencesManager.saveDrawerSelectedPosition(mOldAccessor.getInt("current_selected_position"));

        // Strings default to null, so absent keys are skipped instead of overwriting the new
        // values.
        final String accessToken = mOldAccessor.getString("rpmp_tkn_key");
        if (accessToken != null) {
            userPreferencesManager.saveAccessToken(accessToken);
        }

        final String locationJson = mOldAccessor.getString("pref_my_location");
        // Gson returns null for a null input string, so a missing location falls through the check
        // below.
        final Location location = new Gson().fromJson(locationJson, Location.class);
        if (location != null) {
            userPreferencesManager.saveLocation(location);
        }

        final String json = mOldAccessor.getString("KEY_WM_CHAT_ID_MAPPING_JSON");
        if (json != null) {
            // Written straight into the mellelor file under a different key name.
            final SharedPreferencesAccessor mMellelorPreferencesAccessor
                    = new SharedPreferencesAccessor(context, mellelorPreferencesManager.getPreferencesFileName());
            mMellelorPreferencesAccessor.edit()
                    .putString("KEY_CHAT_ID_MAPPING_JSON", json)
                    .apply();
        }

        final String gcmRegId = mOldAccessor.getString("KEY_GCM_REG_ID");
        if (gcmRegId != null) {
            gcmPreferencesManager.saveRegistrationId(gcmRegId);
        }

        // Missing counters and the timestamp are written as 0 and 0L rather than skipped.
        appPreferencesManager.saveAppLaunchesCount(mOldAccessor.getInt("KEY_APP_ON_CREATE_COUNT"));
        appPreferencesManager.saveAppWithCurrentVersionLaunchesCount(mOldAccessor.getInt("KEY_COUNT_OF_CURRENT_APP_VERSION_LAUNCHES"));

        tiPreferencesManager.saveTimestamp(mOldAccessor.getLong("KEY_LAST_GET_NEW_TRACKED_ITEMS_DATE"));
    }

    @Override
    public void onPostMigrate(@NonNull final Context context) {
        // Clears every key of the old file, so this must run only after onPreMigrate has copied
        // what it needs.
        mOldAccessor.destroy();
        mOldAccessor = null;
    }

    /**
     * Wraps one preferences file by name and looks the SharedPreferences up again on every call.
     * Missing keys yield false, 0, 0L, 0f or null.
     */
    private static class SharedPreferencesAccessor {

        private final Context mContext;

        private final String mFileName;

        private SharedPreferencesAccessor(@NonNull final Context context, @NonNull final String fileName) {
            mContext = context;
            mFileName = fileName;
        }

        public boolean getBoolean(@NonNull final String key) {
            return getPrefs().getBoolean(key, false);
        }

        public int getInt(@NonNull final String key) {
            return getPrefs().getInt(key, 0);
        }

        public long getLong(@NonNull final String key) {
            return getPrefs().getLong(key, 0L);
        }

        public float getFloat(@NonNull final String key) {
            return getPrefs().getFloat(key, 0f);
        }

        @Nullable
        public String getString(@NonNull final String key) {
            return getPrefs().getString(key, null);
        }

        private SharedPreferences.Editor edit() {
            return getPrefs().edit();
        }

        private SharedPreferences getPrefs() {
            return mContext.getSharedPreferences(mFileName, Context.MODE_PRIVATE);
        }

        public void destroy() {
            // commit writes synchronously, so the file is already empty when onPostMigrate
            // returns.
            getPrefs().edit()
                    .clear()
                    .commit();
        }
    }

}
