/*
 * Writes location, drawer state and access token into the user_preferences file. A null location
 * or a null token clears the matching keys instead of writing a value.
 */
package ru.welreza.android.data.sp.migration.legacy.impl;

import android.content.Context;
import android.location.Location;

import ru.welreza.android.data.sp.migration.legacy.UserPreferencesManager;

class UserPreferencesManagerImpl extends AbstractPreferencesManager implements UserPreferencesManager {

    /**
     * Latitude and longitude go through putDouble and are therefore kept as strings, while the
     * time is stored as a long.
     */
    private static final String KEY_USER_LOCATION_LAT = "KEY_USER_LOCATION_LAT";
    private static final String KEY_USER_LOCATION_LON = "KEY_USER_LOCATION_LON";
    private static final String KEY_USER_LOCATION_TIME = "KEY_USER_LOCATION_TIME";
    private static final String KEY_USER_DRAWER_LEARNED = "KEY_USER_DRAWER_LEARNED";
    private static final String KEY_USER_DRAWER_SELECTED_POSITION = "KEY_USER_DRAWER_SELECTED_POSITION";

    private static final String KEY_USER_ACCESS_TOKEN = "KEY_USER_ACCESS_TOKEN";

    public UserPreferencesManagerImpl(Context context) {
        super(context);
    }

    @Override
    public String getPreferencesName() {
        return "user_preferences";
    }

    @Override
    public void setLocation(Location location) {
        // A null location removes all three keys, so no stale half of an old fix remains.
        if (location == null) {
            remove(KEY_USER_LOCATION_LAT);
            remove(KEY_USER_LOCATION_LON);
            remove(KEY_USER_LOCATION_TIME);
            return;
        }

        // Three separate applies: a reader running in between may see the new latitude alongside
        // the old longitude.
        putDouble(KEY_USER_LOCATION_LAT, location.getLatitude());
        putDouble(KEY_USER_LOCATION_LON, location.getLongitude());
        putLong(KEY_USER_LOCATION_TIME, location.getTime());
    }

    @Override
    public void setDrawerLearned(boolean isDrawerLearned) {
        putBoolean(KEY_USER_DRAWER_LEARNED, isDrawerLearned);
    }

    @Override
    public void setDrawerSelectedPosition(int drawerSelectedPosition) {
        putInt(KEY_USER_DRAWER_SELECTED_POSITION, drawerSelectedPosition);
    }

    @Override
    public void setAccessToken(String token) {
        // A null token clears the stored key rather than writing a null string.
        if (token == null) {
            remove(KEY_USER_ACCESS_TOKEN);
            return;
        }
        putString(KEY_USER_ACCESS_TOKEN, token);
    }
}
