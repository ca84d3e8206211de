/*
 * Records one flag in permission_preferences. resetPermissionState writes true, and
 * isPermissionRequested reads the same key, defaulting to false.
 */
package ru.welreza.android.data.sp;

import android.content.Context;

import javax.inject.Singleton;

import ru.welreza.android.domain.preferences.PermissionPreferences;

@Singleton
public final class PermissionPreferencesImpl extends BasePreferences implements PermissionPreferences {
    /**
     * The constructor is package-private, so only code in this package can create the object.
     */
    PermissionPreferencesImpl(Context context) {
        super(context);
    }

    @Override
    public void resetPermissionState() {
        putBoolean("KEY_SMS_EXPLANATION_SHOWN", true);
    }

    @Override
    public boolean isPermissionRequested() {
        return getBoolean("KEY_SMS_EXPLANATION_SHOWN", false);
    }

    @Override
    protected String getPreferencesName() {
        return "permission_preferences";
    }
}
