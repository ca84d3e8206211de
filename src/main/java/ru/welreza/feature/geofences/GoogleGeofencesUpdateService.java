/*
 * Re-registers the app's geofences with the Google Play services location APIs. enqueueUpdate
 * queues a job. onHandleWork connects a GoogleApiClient, removes the geofences tied to the shared
 * broadcast PendingIntent, then loads the tracked geofences from the use case and registers one
 * 300-metre entry geofence per distinct postal code. Each Play services task is awaited with
 * Tasks.await, so the steps run one after another on the job's worker thread. onCreate injects the
 * use case and builds the PendingIntent that routes triggers to GeofenceListenerReceiver, and
 * onDestroy disconnects the client.
 */
package ru.welreza.feature.geofences;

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
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.norroria.welreza.client.android.base.helper.PendingIntentHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.welreza.android.logger.Logger;
import ru.welreza.feature.geofences.di.GeofencesComponent;
import ru.welreza.feature.geofences.di.provider.GeofencesComponentDependenciesProvider;
import ru.welreza.feature.geofences.model.TrackedGeofence;
import ru.welreza.feature.geofences.usecase.GetTrackedGeofencesToSubscribe;

public class GoogleGeofencesUpdateService extends JobIntentService {
    private static final String TAG = "GoogleGeofencesUpdateService";
    /**
     * Fixed job ID for this service class; it differs from the ID of the transitions job.
     */
    private static final int JOB_ID = 100;

    GetTrackedGeofencesToSubscribe geofencesToSubscribeUseCase;

    /**
     * Created lazily by initClient and reused for later jobs on the same service instance.
     */
    private GoogleApiClient googleApiClient;
    private GeofencingClient geofencingClient;
    /**
     * Built once in onCreate. The same PendingIntent is used to remove and to add geofences, so
     * each run first clears the geofences registered with it.
     */
    private PendingIntent geofencePendingIntent;

    /**
     * The queued intent is empty because the job needs no input; it always reloads the full set
     * from the use case.
     */
    public static void enqueueUpdate(Context context) {
        enqueueWork(context, GoogleGeofencesUpdateService.class, JOB_ID, new Intent());
    }

    private void updateGeofences() {
        // The use case is null when onCreate returned early because the application lacks the
        // dependencies provider; the job then only logs.
        if (geofencesToSubscribeUseCase == null) {
            logFailure();
            return;
        }

        initClient();

        // A connection still in progress is dropped so that blockingConnect below starts from a
        // known state.
        if (googleApiClient.isConnecting()) {
            googleApiClient.disconnect();
        }

        if (!googleApiClient.isConnected()) {
            // Blocks the worker thread until the connection succeeds or fails; on failure nothing
            // is removed or added.
            ConnectionResult connectionResult = googleApiClient.blockingConnect();
            if (!connectionResult.isSuccess()) {
                logFailure();
                return;
            }
        }

        // Removal has to succeed before adding; if it fails, the old registrations stay and no new
        // ones are made.
        if (!removeGeofences2()) {
            logFailure();
            return;
        }

        // The result is handled in handleGeofences; errors are only logged.
        geofencesToSubscribeUseCase
                .createObservable()
                    .subscribe(this::handleGeofences, this::handleError);
    }

    /**
     * Lazily creates the client once per service instance and reuses it afterwards.
     */
    private GeofencingClient getGeofencingClient() {
        if (geofencingClient == null) {
            this.geofencingClient = LocationServices.getGeofencingClient(this);
        }

        return this.geofencingClient;
    }

    private void initClient() {
        if (googleApiClient == null) {
            this.googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .build();
        }
    }

    private void handleError(Throwable e) {
        logFailure();
    }

    private boolean removeGeofences2() {
        try {
            Task<Void> removeGeofencesTask = getGeofencingClient()
                    .removeGeofences(geofencePendingIntent);
            // Waits for removal to finish. Any exception, whether task failure or interruption, is
            // logged and turned into false.
            Tasks.await(removeGeofencesTask);
        } catch (Exception e) {
            Logger.error(e);
            return false;
        }
        return true;
    }

    /**
     * The list arrives as a raw type; addGeofences2 casts each element to TrackedGeofence.
     */
    private void handleGeofences(List trackedGeofences) {
        if (!addGeofences2(trackedGeofences)) {
            logFailure();
        } else {
            logUpdated();
        }
    }

    private void logUpdated() {
        Logger.debug(() -> "Geofences updated");
    }

    private boolean addGeofences2(List trackedGeofences) {
        List<Geofence> geofenceList = new ArrayList<>(trackedGeofences.size());

        // Collects postal codes already used. The postal code is the request ID, and the
        // transitions job looks up every tracked geofence by it, so one geofence per code is
        // enough. For example, items at postcodes A, A, B give two geofences, A and B.
        Set<String> postcodesSet = new HashSet<>();
        // for each fence
        for (Object po : trackedGeofences) {
            TrackedGeofence trackedGeofence = (TrackedGeofence) po;
            String postcode = trackedGeofence.getPostOffice().getPostalCode();

            if (postcodesSet.contains(postcode)) {
                continue;
            } else {
                postcodesSet.add(postcode);
            }

            Geofence.Builder geofenceBuilder = new Geofence.Builder();

            // Each geofence is a 300-metre circle (the API radius is in metres) around the post
            // office, never expires and fires only on entry.
            geofenceBuilder
                    .setRequestId(postcode)
                    .setCircularRegion(
                            trackedGeofence.getPostOffice().getLatitude(),
                            trackedGeofence.getPostOffice().getLongitude(),
                            300.0F)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER);

            geofenceList.add(geofenceBuilder.build());
        }

        // add geofences
        if (!geofenceList.isEmpty()) {
            Logger.debug(() -> "addGeofences: %s", geofenceList);

            GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
            builder.addGeofences(geofenceList);
            GeofencingRequest geofenceRequest = builder.build();
            try {
                // Uses the field directly; it is non-null here because removeGeofences2 called
                // getGeofencingClient earlier in the same job.
                Task<Void> addGeofencesTask = geofencingClient
                        .addGeofences(geofenceRequest, geofencePendingIntent);

                Tasks.await(addGeofencesTask);
            } catch (Exception e) {
                Logger.error(e);
                return false;
            }
        }
        return true;
    }

    private void logFailure() {
        Logger.debug(() -> "Failed to add geofences");
    }

    @Override
    protected void onHandleWork(Intent intent) {
        updateGeofences();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        final Application application = getApplication();
        // Without the dependencies provider the service is left uninjected and without a
        // PendingIntent. updateGeofences then stops at its null use-case check.
        if (!(application instanceof GeofencesComponentDependenciesProvider)) {
            Logger.error(TAG, () -> "Application is not our Mobile application");
            return;
        }

        GeofencesComponent.create(application).injectGoogleGeofencesUpdateService(this);
        // initialize pending intent
        Intent intent = new Intent(application, GeofenceListenerReceiver.class);
        // Request code 0 with FLAG_UPDATE_CURRENT matches the same PendingIntent on every
        // onCreate, which lets removeGeofences2 clear geofences registered by an earlier job.
        geofencePendingIntent = PendingIntentHelper.Companion.getBroadcastIntent(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT, true);
    }

    @Override
    public void onDestroy() {
        // Only a connected client is disconnected; one that was never created or never connected
        // is left alone.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }

        super.onDestroy();
    }
}
