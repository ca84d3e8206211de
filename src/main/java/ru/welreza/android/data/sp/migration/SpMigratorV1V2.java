/*
 * Copies values out of the single old file base_mobile_app_preferences into the separate user,
 * push, app, Ti and mellelor preference managers, then cleanup wipes the old file. migrate creates
 * every manager through PreferencesManagerFactory and keeps the old-file accessor in a field. For
 * that reason cleanup must follow migrate on the same instance. Strings are copied only when
 * present. Booleans, ints and longs are always written, using false or 0 when the old key is
 * absent.
 */
package ru.welreza.android.data.sp.migration;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.google.gson.Gson;

import ru.welreza.android.data.sp.migration.legacy.AppPreferencesManager;
import ru.welreza.android.data.sp.migration.legacy.PushPreferencesManager;
import ru.welreza.android.data.sp.migration.legacy.TiPreferencesManager;
import ru.welreza.android.data.sp.migration.legacy.UserPreferencesManager;
import ru.welreza.android.data.sp.migration.legacy.MellelorPreferencesManager;
import ru.welreza.android.data.sp.migration.legacy.impl.PreferencesManagerFactory;

public final class SpMigratorV1V2 implements SpMigrator {

    /**
     * These manager fields are package-visible and are filled only by migrate; until that call
     * they are null.
     */
    UserPreferencesManager userPreferences;
    MellelorPreferencesManager mellelorPreferences;
    PushPreferencesManager pushPreferences;
    AppPreferencesManager appPreferences;
    TiPreferencesManager tiPreferences;

    /** Старые Preferences */
    private SharedPreferencesAccessor accessor;

    @Override
    public void migrate(final Context context) {
        appPreferences = PreferencesManagerFactory.createAppPreferencesManager(context);
        userPreferences = PreferencesManagerFactory.createUserPreferencesManager(context);
        pushPreferences = PreferencesManagerFactory.createPushPreferencesManager(context);
        mellelorPreferences = PreferencesManagerFactory.createMellelorPreferencesManager(context);
        tiPreferences = PreferencesManagerFactory.createTiPreferencesManager(context);
        /* Старые Preferences */
        accessor = new SharedPreferencesAccessor(context, "base_mobile_app_preferences");

        // Booleans and ints are written even when the old key is missing. A missing key therefore
        // sets the drawer flag to false and the position to 0.
        userPreferences.setDrawerLearned(accessor.getBoolean("navigation_drawer_learned"));
        userPreferences.setDrawerSelectedPosition(accessor.getInt("current_selected_position"));
        String accessToken = accessor.getString("rpmp_tkn_key");
        if (accessToken != null) userPreferences.setAccessToken(accessToken);

        // Gson.fromJson returns null for a null string, so an absent location key skips
        // setLocation. Malformed JSON throws, and the exception leaves migrate before any later
        // value is copied.
        Location location = new Gson().fromJson(accessor.getString("pref_my_location"), Location.class);
        if (location != null) userPreferences.setLocation(location);

        String chatIdMappingJson = accessor.getString("KEY_WM_CHAT_ID_MAPPING_JSON");
        // The key is renamed here: the KEY_WM_ prefix is dropped when the value lands in the mellelor
        // file.
        if (chatIdMappingJson != null) new SharedPreferencesAccessor(context, mellelorPreferences.getPreferencesName())
                .getEditor().putString("KEY_CHAT_ID_MAPPING_JSON", chatIdMappingJson).apply();

        // The push registration id is copied only when present; an absent key leaves the push
        // manager untouched.
        String gcmRegId = accessor.getString("KEY_GCM_REG_ID");
        if (gcmRegId != null) pushPreferences.setGcmRegId(gcmRegId);

        // Missing counters default to 0, and the Ti timestamp defaults to 0L. These values
        // overwrite whatever the managers already held.
        appPreferences.setLaunchesCount(accessor.getInt("KEY_APP_ON_CREATE_COUNT"));
        appPreferences.setCurrentVersionLaunchesCount(accessor.getInt("KEY_COUNT_OF_CURRENT_APP_VERSION_LAUNCHES"));
        tiPreferences.setTimestamp(accessor.getLong("KEY_LAST_GET_NEW_TRACKED_ITEMS_DATE"));
    }

    @Override
    public void cleanup(final Context context) {
        // Removes every key of the old file with commit(), which writes before returning. If
        // migrate has not run on this instance, accessor is still null here.
        accessor.clear();
        accessor = null;
    }

    /**
     * Thin wrapper that asks the Context for the named private SharedPreferences on every call
     * instead of keeping the instance.
     */
    private static class SharedPreferencesAccessor {
        private final Context context;
        private final String prefsName;

        private SharedPreferencesAccessor(Context context, String prefsName) {
            this.context = context;
            this.prefsName = prefsName;
        }

        private SharedPreferences.Editor getEditor() {
            return getPreferences().edit();
        }

        private SharedPreferences getPreferences() {
            return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }

        public void clear() {
            getPreferences().edit().clear().commit();
        }

        public boolean getBoolean(String key) {
            return getPreferences().getBoolean(key, false);
        }

        public int getInt(String key) {
            return getPreferences().getInt(key, 0);
        }

        public long getLong(String key) {
            return getPreferences().getLong(key, 0L);
        }

        public String getString(String key) {
            // Returns null for a missing key; the null checks in migrate depend on this.
            return getPreferences().getString(key, null);
        }

    }

}
