/*
 * Records which item ids are tracked in the "tracking_preferences" store. Each id gets its own
 * boolean key, built from a format pattern.
 */
package ru.welreza.android.data.sp;

import android.content.Context;

import javax.inject.Singleton;

import ru.welreza.android.domain.preferences.TrackingPreferences;

@Singleton
public final class TrackingPreferencesImpl extends BasePreferences implements TrackingPreferences {

    /**
     * The %s is replaced with the item id, so the id "A1" gives the key "KEY_HISTORY_SHOWN_A1". A
     * null id gives "KEY_HISTORY_SHOWN_null".
     */
    private static final String KEY_HISTORY_SHOWN = "KEY_HISTORY_SHOWN_%s";

    public TrackingPreferencesImpl(Context context) {
        super(context);
    }

    @Override
    protected String getPreferencesName() {
        return "tracking_preferences";
    }

    private static String formatKey(String pattern, String... arguments) {
        return String.format(pattern, (Object[]) arguments);
    }

    @Override
    public void setTrackingState(String itemId, boolean isTracked) {
        // A tracked item stores true, while untracking removes the key instead of storing false.
        // An absent key therefore means the item is untracked.
        if (isTracked) {
            String key = formatKey(KEY_HISTORY_SHOWN, itemId);
            putBoolean(key, true);
        } else {
            String key = formatKey(KEY_HISTORY_SHOWN, itemId);
            remove(key);
        }
    }
}
