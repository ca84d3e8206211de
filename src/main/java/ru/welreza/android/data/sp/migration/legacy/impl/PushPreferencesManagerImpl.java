/*
 * Stores the push registration id under one string key in the gcm_preferences file.
 */
package ru.welreza.android.data.sp.migration.legacy.impl;

import android.content.Context;

import ru.welreza.android.data.sp.migration.legacy.PushPreferencesManager;

class PushPreferencesManagerImpl extends AbstractPreferencesManager implements PushPreferencesManager {

    private static final String KEY_GCM_REG_ID = "KEY_GCM_REG_ID";

    public PushPreferencesManagerImpl(Context context) {
        super(context);
    }

    @Override
    public String getPreferencesName() {
        // Fixed name overriding the class-name default; changing it points the writes at a
        // different file.
        return "gcm_preferences";
    }

    @Override
    public void setGcmRegId(String regId) {
        putString(KEY_GCM_REG_ID, regId);
    }
}
