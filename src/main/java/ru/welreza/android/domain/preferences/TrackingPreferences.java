/*
 * Contract recording a tracking on or off flag for each string id.
 */
package ru.welreza.android.domain.preferences;

public interface TrackingPreferences {
    void setTrackingState(String id, boolean isTrack);
}
