/*
 * Write-only contract for location, drawer state and access token; unlike its siblings it does not
 * extend PreferencesManager.
 */
package ru.welreza.android.data.sp.migration.legacy;

import android.location.Location;

@SuppressWarnings({"unused"})
public interface UserPreferencesManager {

    void setLocation(Location location);

    void setDrawerLearned(boolean isDrawerLearned);

    void setDrawerSelectedPosition(int drawerSelectedPosition);

    void setAccessToken(String token);

}
