/*
 * Started by the arrival notification's action pending intents, each command carrying a postcode
 * and a show-again type code. It cancels that office's notification, converts the code with
 * ShowAgainType.Companion.fromCode and saves the choice through the repository, then stops itself
 * for that start id. The repository is injected in onCreate only when the application is
 * MobileApplication.
 */
package com.norroria.welreza.client.android.base.geofences;

import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.norroria.welreza.client.android.MobileApplication;

import javax.inject.Inject;

import logging.CrashLogger;

import geofence.ShowAgainType;

import repository.PostOfficeTrackingRepository;

/**
 * Обрабатываем клики на кнопки в уведомлении (Напомнить завтра, Отменить уведомление) по геофенсингу
 */
public class StorageGeofencesUpdateService extends Service {
    private static final String STORAGE_GEOFENCES_TAG = CrashLogger.makeTag(StorageGeofencesUpdateService.class);

    static final String EXTRA_SHOW_AGAIN_TYPE = "extra_show_again_type";
    static final String EXTRA_POSTCODE = "extra_postcode";

    @Inject
    PostOfficeTrackingRepository trackingRepository;

    public static void dismissPostOfficeNotification(Context context, String postcode) {
        if (postcode != null) {
            try {
                // Same postcode hash as the id used by GeofenceTransitionsJobIntentService, so
                // postcode 101000 cancels the notification shown for office 101000.
                int notificationId = postcode.hashCode();

                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(notificationId);
            } catch (Exception e) {
                CrashLogger.logErrorWithCause(STORAGE_GEOFENCES_TAG, "dismissNotificationForPostOffice", e);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Application appContext = this.getApplication();
        if (!(appContext instanceof MobileApplication)) {
            CrashLogger.logError(STORAGE_GEOFENCES_TAG, "Application is not out Mobile application");
            return;
        }

        ((MobileApplication) appContext).getAppComponent().injectStorageGeofencesUpdateService(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null repository means injection was skipped in onCreate, so the command is dropped at
        // once.
        if (trackingRepository == null) {
            stopSelf(startId);
            // START_REDELIVER_INTENT lets the system restart the service and redeliver the intent
            // if the process dies before stopSelf is called for it.
            return START_REDELIVER_INTENT;
        }

        Bundle extras = intent.getExtras();
        if (extras != null) {
            final String postcode = extras.getString(EXTRA_POSTCODE);
            if (postcode != null) {

                // Скрыть уведомление
                dismissPostOfficeNotification(this, postcode);
                ShowAgainType showAgainType = ShowAgainType.Companion.fromCode(extras.getInt(EXTRA_SHOW_AGAIN_TYPE));

                PostOfficeTrackingRepository.TrackingRequest value = PostOfficeTrackingRepository.TrackingRequest.create(postcode, showAgainType);
                trackingRepository
                        .updateShowAgain(value)
                        .asObservable().subscribe(ignored -> {
                        }, throwable -> {
                            CrashLogger.logErrorWithCause(STORAGE_GEOFENCES_TAG, "updateShowAgain", throwable);
                            // stopSelf(startId) only stops the service when startId is the latest
                            // start, so a newer command still being saved keeps it running; both
                            // error and completion end this command.
                            stopSelf(startId);
                        }, () -> stopSelf(startId));
                return START_REDELIVER_INTENT;
            }
        }

        // Commands without extras or without a postcode are ignored.
        stopSelf(startId);
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Used only in case of bound services.
        return null;
    }

}
