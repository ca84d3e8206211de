/*
 * Keeps push-notification state in the "gcm_preferences" store, using the inherited put, get and
 * remove helpers. setPushToken saves the token and also tags the provider as "HUAWEI". getDeviceId
 * returns the token only when the stored provider tag is absent or equal to "HUAWEI". For any
 * other tag it reports a Throwable through crashlyticsManager and returns null. The subscription
 * status is stored as a raw string and turned into a PushSubscriptionEvent only when read. The
 * token, the provider tag and some flags are read and written under the instance lock, so a token
 * and its tag are seen together.
 */
package ru.welreza.android.data.sp;

import android.content.Context;

import javax.inject.Singleton;

import ru.welreza.android.data.mapper.entity.ns.PushSubscriptionEventMapper;
import ru.welreza.android.domain.model.ns.PushSubscriptionEvent;
import ru.welreza.android.domain.preferences.PushTokenPreferences;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;

/**
 * Provides storage for settings related to push service.
 */
@Singleton
public class PushTokenPreferencesImpl extends BasePreferences implements PushTokenPreferences {

    /**
     * These strings are the stored key names. Renaming one leaves any value already saved under
     * the old name unreachable.
     */
    private static final String KEY_GCM_REG_ID = "KEY_GCM_REG_ID";
    private static final String KEY_PUSH_STATUS = "KEY_PUSH_STATUS";
    private static final String KEY_PUSH_ENABLED = "KEY_PUSH_ENABLED";
    private static final String KEY_PUSH_SERVICE_TYPE = "KEY_PUSH_SERVICE_TYPE";
    private static final String KEY_REFRESH_REQUESTED = "KEY_REFRESH_REQUESTED";
    private static final String KEY_PUSH_TOKEN_SENDING_ERROR = "KEY_PUSH_TOKEN_SENDING_ERROR";
    /**
     * Turns the raw status string that getSubscriptionEvent reads into a PushSubscriptionEvent.
     */
    private final PushSubscriptionEventMapper pushSubscriptionEventMapper;
    private final CrashlyticsManager crashlyticsManager;

    public PushTokenPreferencesImpl(Context context,
                                    PushSubscriptionEventMapper pushSubscriptionEventMapper,
                                    CrashlyticsManager crashlyticsManager) {
        super(context);
        this.pushSubscriptionEventMapper = pushSubscriptionEventMapper;
        this.crashlyticsManager = crashlyticsManager;
    }

    @Override
    protected String getPreferencesName() {
        // All keys below live in this store. Changing the name makes previously saved values
        // unreachable.
        return "gcm_preferences";
    }

    private void setPushServiceToHuawei() {
        // This literal must match the one getDeviceId compares against, or every stored token
        // would be rejected.
        putString(KEY_PUSH_SERVICE_TYPE, "HUAWEI");
    }

    @Override
    public synchronized void setTokenSent(boolean isSent) {
        // Writes the same key that isSubscribed reads, so setTokenSent(true) makes isSubscribed()
        // return true.
        putBoolean(KEY_REFRESH_REQUESTED, isSent);
    }

    @Override
    public PushSubscriptionEvent getSubscriptionEvent() {
        // The null default separates "never stored" from a stored value, and the mapper only ever
        // receives a non-null string.
        String stringValue = getString(KEY_PUSH_STATUS, null);
        return stringValue == null
                ? null
                : pushSubscriptionEventMapper.map(stringValue);
    }

    @Override
    public synchronized void setPushToken(String token) {
        putString(KEY_GCM_REG_ID, token);

        // The tag is written inside the same synchronized call as the token, so getDeviceId cannot
        // see the new token without its tag.
        setPushServiceToHuawei();
    }

    @Override
    public void setPushEnabled(boolean enabled) {
        // Shares its key with isPushTokenSent, so setPushEnabled(false) makes isPushTokenSent()
        // return false. When the key was never written, isPushTokenSent returns false.
        putBoolean(KEY_PUSH_TOKEN_SENDING_ERROR, enabled);
    }

    @Override
    public boolean isPushTokenSent() {
        return getBoolean(KEY_PUSH_TOKEN_SENDING_ERROR, false);
    }

    @Override
    public String getPushServiceType() {
        return getString(KEY_PUSH_SERVICE_TYPE, null);
    }

    @Override
    public void setPushTokenValue(String status) {
        putString(KEY_PUSH_STATUS, status);
    }

    @Override
    public synchronized boolean isSubscribed() {
        return getBoolean(KEY_REFRESH_REQUESTED, false);
    }

    @Override
    public boolean isRegistrationPending() {
        // Returns true when nothing was stored yet. Only setTokenValid writes this key.
        return getBoolean(KEY_PUSH_ENABLED, true);
    }

    @Override
    public synchronized String getDeviceId() {
        String oldPushProvider = getPushServiceType();

        // A token stored for another push provider is not usable
        if (oldPushProvider != null
                && !oldPushProvider.equals("HUAWEI")) {
            crashlyticsManager.recordException(
                    new Throwable("Changed push provider detected. New: "
                            + "HUAWEI"
                            + ", old: " + oldPushProvider));

            return null;
        } else {
            return getString(KEY_GCM_REG_ID, null);
        }
    }

    @Override
    public synchronized void clearPushToken() {
        // Removes only the token and leaves the provider tag. The next setPushToken rewrites both.
        remove(KEY_GCM_REG_ID);
    }

    @Override
    public synchronized void setTokenValid(boolean isValid) {
        putBoolean(KEY_PUSH_ENABLED, isValid);
    }
}
