/*
 * Holds three session flags in memory: whether a device token exists, whether the app version
 * matches the stored one, and whether the API version is valid. The constructor seeds them from
 * disk storage and AppPreferences. The getters return only the in-memory values, while two of the
 * setters also write through to AppPreferences.
 */
package ru.welreza.android.data.sp;

import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.storage.impl.AccountDiskStorage;
import ru.welreza.android.domain.helper.AppInfo;
import ru.welreza.android.domain.preferences.AccessPreferences;
import ru.welreza.android.domain.preferences.AppPreferences;

/**
 * Реализация поставщика данных о текущей сессии работы пользователя с приложением (token, appVersionUpdated, etc)
 */
@Singleton
public final class AccessPreferencesImpl implements AccessPreferences {

    @NonNull
    private final AppPreferences mAppPreferences;
    @NonNull
    private final AppInfo mAppInfo;

    private boolean mDeviceTokenGot;

    private boolean mAppVersionUpdated;

    private boolean mApiVersionValid;

    @Inject
    AccessPreferencesImpl(@NonNull final AccountDiskStorage accountDiskStorage,
                          @NonNull final AppPreferences appPreferences,
                          @NonNull final AppInfo appInfo) {
        mAppPreferences = appPreferences;
        mAppInfo = appInfo;

        // Only the null check matters here, so an empty token still counts as got.
        mDeviceTokenGot = accountDiskStorage.getDeviceToken() != null;

        final int currentAppVersionCode = mAppInfo.getAppVersionCode();
        final int prevAppVersionCode = mAppPreferences.getAppVersionCode();
        // True only when a code was stored before (not -1) and it equals the current one. For
        // example, stored 5 and current 5 gives true, stored 4 and current 5 gives false, and
        // stored -1 gives false.
        mAppVersionUpdated = prevAppVersionCode != -1 && currentAppVersionCode == prevAppVersionCode;

        mApiVersionValid = mAppPreferences.isApiVersionValid();
    }

    @Override
    public void setDeviceTokenGot(final boolean got) {
        // Kept in memory only, so the next construction recomputes it from the disk token.
        mDeviceTokenGot = got;
    }

    @Override
    public void setAppVersionUpdated(final boolean updated) {
        mAppVersionUpdated = updated;
        // Passing false leaves the stored code untouched, so the constructor keeps comparing
        // against the last saved code.
        if (mAppVersionUpdated) {
            mAppPreferences.saveAppVersionCode(mAppInfo.getAppVersionCode());
        }
    }

    @Override
    public void setApiVersionValid(final boolean valid) {
        mApiVersionValid = valid;

        // Persisted for both true and false, so the constructor's read reflects the last call.
        mAppPreferences.saveApiVersionValid(valid);
    }

    @Override
    public boolean isDeviceTokenGot() {
        return mDeviceTokenGot;
    }

    @Override
    public boolean isAppVersionUpdated() {
        return mAppVersionUpdated;
    }

    @Override
    public boolean isApiVersionValid() {
        return mApiVersionValid;
    }
}
