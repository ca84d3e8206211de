/*
 * Saves and reads one advertisement URL string in the preferences file named by
 * getPreferencesFileName, using the inherited getString and save helpers under a single fixed key.
 */
package ru.welreza.android.data.sp.migration.legacy.impl;

import android.content.Context;
import android.support.annotation.NonNull;

import javax.inject.Inject;

import ru.welreza.android.data.sp.migration.legacy.AdvertisementPreferencesManager;

/**
 * Implementation which uses {@link android.content.SharedPreferences} to store data.
 */
public class AdvertisementPreferencesManagerImpl extends AbstractPreferencesManager
        implements AdvertisementPreferencesManager {

    /**
     * Renaming this key would leave URLs saved earlier unread.
     */
    private static final String KEY_ADV_URL = "KEY_ADV_URL";

    @Inject
    public AdvertisementPreferencesManagerImpl(@NonNull Context context) {
        super(context);
    }

    @Override
    public String getPreferencesFileName() {
        return "advertisement_preferences";
    }

    @Override
    public String getAdvUrl() {
        // Returns null when no URL has been saved, because null is the default passed.
        return getString(KEY_ADV_URL, null);
    }

    @Override
    public void setAdvUrl(@NonNull String url) {
        save(KEY_ADV_URL, url);
    }
}
