/*
 * Contract for push registration state: setters for the token and its value, flags for sent,
 * pending, enabled, valid and subscribed, plus device id, service type, subscription event and a
 * clear operation.
 */
package ru.welreza.android.domain.preferences;

import ru.welreza.android.domain.model.ns.PushSubscriptionEvent;

/**
 * Interface for push token preferences.
 */
public interface PushTokenPreferences {
    void setPushToken(String token);
    void setPushTokenValue(String value);
    String getPushServiceType();
    boolean isPushTokenSent();
    void setTokenSent(boolean sent);
    boolean isRegistrationPending();
    PushSubscriptionEvent getSubscriptionEvent();
    String getDeviceId();
    void clearPushToken();
    void setPushEnabled(boolean enabled);
    void setTokenValid(boolean valid);
    boolean isSubscribed();
}
