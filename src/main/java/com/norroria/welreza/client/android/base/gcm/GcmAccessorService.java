/*
 * Reacts to instance ID token refreshes by re-registering the push token through the
 * RefreshPushToken use case, then logs whether a token came back. Dependencies are injected on
 * each refresh, just before the use case runs.
 */
package com.norroria.welreza.client.android.base.gcm;

import android.support.annotation.Nullable;

import com.google.android.gms.iid.InstanceIDListenerService;
import com.norroria.welreza.client.android.MobileApplication;

import javax.inject.Inject;

import ru.welreza.android.domain.usecase.ns.RefreshPushToken;
import ru.welreza.android.utils.Loggi;

/**
 * Push tokens processing
 */
public final class GcmAccessorService extends InstanceIDListenerService {

    private static final String LOG_TAG = Loggi.classNameAsTag(GcmAccessorService.class);

    @Inject
    RefreshPushToken mRefreshPushToken;

    /**
     * Only logs the outcome; a null token is reported as a warning and is not retried.
     */
    private final RefreshPushToken.Callback mRefreshPushTokenCallback = new RefreshPushToken.Callback() {
        @Override
        public void onResult(@Nullable final String pushToken) {
            if (pushToken != null) {
                Loggi.d(LOG_TAG, "Push token refreshed.");
            } else {
                Loggi.w(LOG_TAG, "Push token is null");
            }
        }
    };

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        ((MobileApplication) getApplication()).getComponent().inject(this);
        // Must come after the inject call, because that call is what fills mRefreshPushToken.
        mRefreshPushToken.execute(mRefreshPushTokenCallback);
    }

}
