/*
 * Handles each incoming push message. It drops the message when the push token is not valid;
 * otherwise it asks the factory for a processor that matches the Bundle and runs it to get a
 * notification event and notification info. If the event bus has a subscriber for the event's
 * class, the event goes to the bus on the UI thread; otherwise the notification center shows the
 * info. Dependencies are injected in onCreate, which must run before any message is handled.
 */
package com.norroria.welreza.client.android.base.gcm;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.android.gms.gcm.GcmListenerService;
import com.norroria.welreza.client.android.MobileApplication;
import com.norroria.welreza.client.android.base.event.notification.NotificationEvent;
import com.norroria.welreza.client.android.base.gcm.processing.GcmMessageProcessor;
import com.norroria.welreza.client.android.base.gcm.processing.GcmMessageProcessorFactory;
import com.norroria.welreza.client.android.base.notification.NotificationCenter;
import com.norroria.welreza.client.android.di.qualifier.GcmBus;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import ru.welreza.android.domain.usecase.ns.IsTokenValid;
import ru.welreza.android.utils.AppUtils;
import ru.welreza.android.utils.Loggi;
import ru.welreza.android.utils.SafeRunnable;

/**
 * Push messages processing
 */
public final class GcmProcessingService extends GcmListenerService {

    private static final String LOG_TAG = Loggi.classNameAsTag(GcmProcessingService.class);

    @Inject
    GcmMessageProcessorFactory mGcmMessageProcessorFactory;

    @Inject
    NotificationCenter mNotificationCenter;

    @GcmBus
    @Inject
    EventBus mGcmEventBus;

    @Inject
    IsTokenValid mIsTokenValid;

    @Override
    public void onCreate() {
        super.onCreate();
        ((MobileApplication) getApplication()).getComponent().inject(this);
    }

    @Override
    public void onMessageReceived(final String from, final Bundle data) {
        super.onMessageReceived(from, data);

        // Locking on the service serializes the messages this instance handles, so token checks
        // and processing never interleave.
        synchronized (this) {
            if (!mIsTokenValid.execute()) {
                Loggi.w(LOG_TAG, "Push token is invalid. Skip push notification: " + data);
            } else {
                try {
                    // A null processor means no processor recognizes this payload, so the message
                    // is logged and dropped.
                    final GcmMessageProcessor gcmMessageProcessor = mGcmMessageProcessorFactory.create(data);
                    if (gcmMessageProcessor != null) {
                        final GcmMessageProcessor.Result result = gcmMessageProcessor.process(data);

                        // a subscribed bus consumer takes the event instead of a system notification
                        if (isLocked(result.notificationEvent)) {
                            // The bus post is queued to the UI thread handler, so it runs after
                            // this method returns and outside the lock.
                            AppUtils.getUIThreadHandler().post(new SafeRunnable() {
                                @Override
                                protected void safeRun() throws Throwable {
                                    mGcmEventBus.post(result.notificationEvent);
                                }
                            });
                        } else {
                            mNotificationCenter.notify(result.notificationInfo);
                        }
                    } else {
                        Loggi.w(LOG_TAG, "Could not find compatible message processor for the message: " + data);
                    }
                } catch (final Throwable t) {
                    Loggi.e(LOG_TAG, t.getMessage(), t);
                }
            }
        }
    }

    /**
     * Checks by the event's runtime class, so each concrete event type is routed on its own.
     */
    private <Event extends NotificationEvent> boolean isLocked(@NonNull final Event event) {
        return mGcmEventBus.hasSubscriberForEvent(event.getClass());
    }

}
