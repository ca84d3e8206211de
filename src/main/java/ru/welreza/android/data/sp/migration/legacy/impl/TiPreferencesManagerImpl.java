/*
 * Stores one long timestamp under a single key in the tracking_items_preferences file.
 */
package ru.welreza.android.data.sp.migration.legacy.impl;

import android.content.Context;

import ru.welreza.android.data.sp.migration.legacy.TiPreferencesManager;

class TiPreferencesManagerImpl extends AbstractPreferencesManager implements TiPreferencesManager {

    private static final String KEY_TIMESTAMP = "KEY_TIMESTAMP";

    public TiPreferencesManagerImpl(Context context) {
        super(context);
    }

    @Override
    public String getPreferencesName() {
        return "tracking_items_preferences";
    }

    @Override
    public void setTimestamp(long timestamp) {
        // Written with putLong, so any reader must use getLong; reading it back with getInt or
        // getString throws ClassCastException.
        putLong(KEY_TIMESTAMP, timestamp);
    }
}
