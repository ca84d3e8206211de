package com.norroria.welreza.client.android.base.geofences;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;
import com.norroria.welreza.client.android.MobileApplication;
import com.norroria.welreza.client.android.base.helper.PendingIntentHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import analytics.Analytics;

import logging.CrashLogger;

import org.greenrobot.eventbus.EventBus;

import ru.welreza.android.domain.usecase.geofence.GetTrackedGeofencesToSubscribe;

import geofence.Geofence2;

/**
 * Re-registers the device's geofences from the current list of tracked items, as background work
 * queued through enqueue. updateGeofences connects the Google API client with a blocking call,
 * removes the geofences registered under geofencePendingIntent, then loads the items and registers
 * one 300-metre, entry-only, never-expiring circle per distinct postal code. Transitions arrive as
 * broadcasts to GeofenceListenerReceiver through the pending intent built in onCreate. Each
 * failing step ends in the same failure log line.
 */
public class GoogleGeofencesUpdateService extends JobIntentService {
    private static final String GOOGLE_GEOFENCES_TAG = CrashLogger.makeTag(GoogleGeofencesUpdateService.class);

    @Inject
    GetTrackedGeofencesToSubscribe trackedGeofencesUseCase;

    @Inject
    EventBus eventBus;

    private GoogleApiClient googleApiClient;
    private GeofencingClient geofencingClient;

    private PendingIntent geofencePendingIntent;

    @SuppressLint("MissingPermission")
    private boolean addGeofences2(List<Geofence2> trackedGeofences) {
        List<Geofence> geofenceList = new ArrayList<>(trackedGeofences.size());
        Set<String> meetedIds = new HashSet<>();

        for (Geofence2 trackedGeofence : trackedGeofences) {
            String id = trackedGeofence.getPostOffice().getPostalCode();
            // The postal code is the geofence request id, so only the first item per office is
            // kept: two parcels at office 101000 give one geofence, and the notification side
            // looks all items up again by that id.
            if (meetedIds.contains(id)) {
                // Пока что запрещены дубли
                continue;
            }
            meetedIds.add(id);

            Geofence.Builder builder = new Geofence.Builder()
                    .setRequestId(id)
                    .setCircularRegion(
                            trackedGeofence.getPostOffice().getLatitude(),
                            trackedGeofence.getPostOffice().getLongitude(),
                            300
                    )
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    // можно задать сет флагов
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER);

            geofenceList.add(builder.build());
        }

        // An empty result registers nothing and still reports success, leaving the device with no
        // geofences after the earlier removal.
        if (!geofenceList.isEmpty()) {
            Analytics.log("addGeofences: %s", geofenceList);

            GeofencingRequest.Builder geofencingBuilder = new GeofencingRequest.Builder();
            geofencingBuilder.addGeofences(geofenceList);

            try {
                // Tasks.await blocks until the registration finishes and throws if it fails or if
                // called on the main thread; here it runs on the job's worker thread.
                Tasks.await(geofencingClient.addGeofences(geofencingBuilder.build(), geofencePendingIntent));
            } catch (Exception e) {
                CrashLogger.report(e);
                return false;
            }
        }
        return true;
    }

    private GeofencingClient getGeofencingClient() {
        if (geofencingClient == null) {
            geofencingClient = LocationServices.getGeofencingClient(this);
        }
        return geofencingClient;
    }

    private void onTrackedGeofencesLoaded(List list) throws Exception {
        if (!addGeofences2(list)) {
            logAddFailure();
        } else {
            logUpdateSuccess();
        }
    }

    static void enqueue(Context context) {
        // Job id 100 is fixed for this class; the intent is empty because the work rebuilds from
        // the repository and ignores it.
        enqueueWork(context, GoogleGeofencesUpdateService.class, 100, new Intent());
    }

    private boolean removeExistingGeofences() {
        try {
            Tasks.await(getGeofencingClient().removeGeofences(geofencePendingIntent));
        } catch (Exception e) {
            CrashLogger.report(e);
            return false;
        }
        return true;
    }

    @SuppressLint("CheckResult")
    private void updateGeofences() {
        // Both fields stay null when onCreate found another Application class and skipped
        // injection.
        if ((trackedGeofencesUseCase == null) || (eventBus == null)) {
            logAddFailure();
            return;
        }

        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .build();
        }

        // A client left mid-connection is disconnected so the blocking connect below starts from
        // the disconnected state.
        if (googleApiClient.isConnecting()) {
            googleApiClient.disconnect();
        }

        if (!googleApiClient.isConnected()) {
            final ConnectionResult connectionResult = googleApiClient.blockingConnect();
            final boolean success = connectionResult.isSuccess();
            if (!success) {
                logAddFailure();
                return;
            }
        }

        // Old registrations are cleared before loading, so an item no longer tracked loses its
        // geofence; if removal fails, nothing new is added.
        if (!removeExistingGeofences()) {
            logAddFailure();
            return;
        }

        // Both success and error of the load end in a log line; the error itself is not recorded.
        trackedGeofencesUseCase
                .buildUseCaseObservable()
                .subscribe(trackedGeofences -> onTrackedGeofencesLoaded(trackedGeofences),
                        throwable -> onLoadError(throwable));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Application appContext = this.getApplication();

        if (!(appContext instanceof MobileApplication)) {
            Analytics.logError(GOOGLE_GEOFENCES_TAG, "Application is not our Mobile application");
        } else {
            ((MobileApplication) appContext).getAppComponent().injectGoogleGeofencesUpdateService(this);
            Intent geofencingEventIntent = new Intent(appContext, GeofenceListenerReceiver.class);
            // geofencePendingIntent stays null on the other branch; request code 0 with
            // FLAG_UPDATE_CURRENT yields the same pending intent for every removal and
            // registration.
            geofencePendingIntent = PendingIntentHelper.INSTANCE.getBroadcast(appContext, 0,
                    geofencingEventIntent, PendingIntent.FLAG_UPDATE_CURRENT, true);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the connection opened by updateGeofences when the service ends.
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                googleApiClient.disconnect();
            }
        }
        super.onDestroy();
    }

    private void logAddFailure() {
        CrashLogger.log("Failed to add geofences");
    }

    private void onLoadError(Throwable throwable) throws Exception {
        logAddFailure();
    }

    private void logUpdateSuccess() {
        CrashLogger.log("Geofences updated");
    }

    @Override
    protected void onHandleWork(Intent intent) {
        updateGeofences();
    }
}
