/*
 * Offline executor that re-sends the push registration when the stored token is flagged as
 * invalidated. collectResults reads the flag, fetches and stores a new token when none is saved,
 * builds a push-enable request and sends it through the inherited execute.
 * invalidatePushToken(false) is called only after a successful send, so a failed attempt leaves
 * the flag untouched for the next call. Each call returns at most one Result.
 */
package ru.welreza.android.data.http;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.gcm.GcmRegistrationService;
import ru.welreza.android.data.http.request.Request;
import ru.welreza.android.data.http.request.factory.NotificationRequestFactory;
import ru.welreza.android.data.storage.PushTokenDiskStorage;
import ru.welreza.android.utils.Loggi;

@Singleton
public class NotificationOfflineRequestExecutor extends OfflineRequestExecutor {

    private static final String LOG_TAG
            = Loggi.classNameAsTag(NotificationOfflineRequestExecutor.class);

    @NonNull
    private final NotificationRequestFactory mNotificationRequestFactory;

    @NonNull
    private final PushTokenDiskStorage mPushTokenDiskStorage;

    @NonNull
    private final GcmRegistrationService mGcmRegistrationService;

    @Inject
    public NotificationOfflineRequestExecutor(@NonNull MobileApiRequestExecutor executor,
            @NonNull NotificationRequestFactory notificationRequestFactory,
            @NonNull PushTokenDiskStorage pushTokenDiskStorage,
            @NonNull GcmRegistrationService pushService) {
        super(executor);
        mNotificationRequestFactory = notificationRequestFactory;
        mPushTokenDiskStorage = pushTokenDiskStorage;
        mGcmRegistrationService = pushService;
    }

    @NonNull
    @Override
    public synchronized List<Result> collectResults() {
        List<Result> results = new ArrayList<>();
        if (mPushTokenDiskStorage.isTokenInvalidated()) {
            String storedGcmToken = mPushTokenDiskStorage.getPushToken();
            try {
                // A saved token is reused; only when none is stored is a new one requested, and it
                // is saved before sending so a later attempt reuses it.
                if (storedGcmToken == null) {
                    storedGcmToken = mGcmRegistrationService.getPushToken();
                    mPushTokenDiskStorage.savePushToken(storedGcmToken);
                }
                Request request = mNotificationRequestFactory.createPushEnableRequest(
                        storedGcmToken, null);
                try {
                    String response = execute(request);
                    results.add(new Result(request, response));
                    mPushTokenDiskStorage.invalidatePushToken(false);
                } catch (Throwable throwable) {
                    results.add(new Result(request, throwable));
                }
            } catch (Throwable throwable) {
                Loggi.e(LOG_TAG, throwable.getMessage(), throwable);
            }
        }
        return results;
    }
}
