/*
 * Reconciles the stored set of tracked geofences with the current list of tracked items, but only
 * while the sound-enabled preference is on. registerGeofences reads the stored geofences once,
 * sorts each tracked item into add or remove by its last history entry, then queues removal of
 * stored geofences that no item matches by barcode and name. Deletions run before creations, both
 * blocking the calling thread, and GeofenceHelper.clearGeofences is called once if either changed
 * anything.
 */
package ru.welreza.feature.geofences.usecase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Singleton;

import ru.welreza.android.domain.helper.GeofenceHelper;
import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.domain.preferences.NotificationPreferences;
import ru.welreza.android.domain.usecase.geofence.GeofencesUtils;
import ru.welreza.entities.po.PostOffice;
import ru.welreza.entities.ti.OperationStatus;
import ru.welreza.entities.ti.TrackedItem;
import ru.welreza.entities.ti.TrackedItemHistory;
import ru.welreza.feature.geofences.model.TrackedGeofence;
import ru.welreza.feature.geofences.repository.GeofenceRepository;

@Singleton
public class GeofencesUtilsImpl implements GeofencesUtils {
    private final GeofenceHelper geofenceHelper;
    private final GeofenceRepository geofenceRepository;
    private final NotificationPreferences notificationPreferences;
    private final StringHelper stringHelper;

    public GeofencesUtilsImpl(NotificationPreferences notificationPreferences, GeofenceRepository geofenceRepository, GeofenceHelper geofenceHelper, StringHelper stringHelper) {
        this.notificationPreferences = notificationPreferences;
        this.geofenceRepository = geofenceRepository;
        this.geofenceHelper = geofenceHelper;
        this.stringHelper = stringHelper;
    }

    @Override
    public void registerGeofences(List<? extends TrackedItem> list) {
        boolean stillTracked;
        if (this.notificationPreferences.isSoundEnabled()) {
            boolean changed = false;
            // blockingFirst waits for the repository's first emission and falls back to an empty
            // list if it completes without one; copying into a HashSet turns the contains() checks
            // below into hash lookups that depend on TrackedGeofence's equals and hashCode.
            Set set = new HashSet(this.geofenceRepository.getGeofences().blockingFirst(Collections.emptyList()));
            ArrayList geofencesToAdd = new ArrayList();
            ArrayList barcodesToRemove = new ArrayList();
            for (TrackedItem trackedItem : list) {
                String barcode = trackedItem.getBarcode();
                // This probe is built from barcode and name only; the post office is attached just
                // before the geofence is queued for adding.
                TrackedGeofence trackedGeofence = new TrackedGeofence(barcode, trackedItem.getItemName());
                TrackedItemHistory lastHistoryItem = trackedItem.getLastHistoryItem();
                // An item with no history, or whose last entry has no office, has no place to
                // fence, so any stored geofence equal to it is queued for removal.
                if (lastHistoryItem == null) {
                    if (set.contains(trackedGeofence)) {
                        barcodesToRemove.add(barcode);
                    }
                } else {
                    PostOffice operationOffice = lastHistoryItem.getOperationOffice();
                    if (operationOffice == null) {
                        if (set.contains(trackedGeofence)) {
                            barcodesToRemove.add(barcode);
                        }
                    } else {
                        OperationStatus operationStatus = lastHistoryItem.getOperationStatus();
                        // Only these three statuses produce a geofence; e.g. an item whose last
                        // entry is ARRIVED at a known office and is not yet stored gets added,
                        // while the same item moving to any other status is queued for removal if
                        // stored.
                        if (OperationStatus.ARRIVED.equals(operationStatus) || OperationStatus.ARRIVED_IN_PARCELS_CENTER.equals(operationStatus) || OperationStatus.DELIVERED_TO_PO.equals(operationStatus)) {
                            if (!set.contains(trackedGeofence)) {
                                trackedGeofence.setPostOffice(operationOffice);
                                geofencesToAdd.add(trackedGeofence);
                            }
                        } else if (set.contains(trackedGeofence)) {
                            barcodesToRemove.add(trackedItem.getBarcode());
                        }
                    }
                }
            }
            // Stored geofences without a matching tracked item (same barcode and name) are removed
            Iterator it = set.iterator();
            // For each stored geofence the whole item list is scanned; stillTracked turns true at
            // the first item with equal barcode and a contentEquals name, and false when the list
            // runs out. Example: stored barcodes A and B against items with only A queues B.
            while (it.hasNext()) {
                TrackedGeofence trackedGeofence2 = (TrackedGeofence) it.next();
                Iterator<? extends TrackedItem> it2 = list.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        TrackedItem next = it2.next();
                        if (trackedGeofence2.getBarcode().equals(next.getBarcode()) && this.stringHelper.contentEquals(trackedGeofence2.getItemName(), next.getItemName())) {
                            stillTracked = true;
                            break;
                        }
                    } else {
                        stillTracked = false;
                        break;
                    }
                }
                if (!stillTracked) {
                    barcodesToRemove.add(trackedGeofence2.getBarcode());
                }
            }
            // Deletion runs before creation and each call blocks until the repository's operation
            // terminates, so when clearGeofences is reached the store already holds the new state.
            if (!barcodesToRemove.isEmpty()) {
                this.geofenceRepository.deleteGeofences(barcodesToRemove).toObservable().blockingSubscribe();
                changed = true;
            }
            if (!geofencesToAdd.isEmpty()) {
                this.geofenceRepository.createGeofences(geofencesToAdd).toObservable().blockingSubscribe();
                changed = true;
            }
            // Clearing happens only when the store changed; an unchanged list leaves active
            // geofences as they were.
            if (changed) {
                this.geofenceHelper.clearGeofences();
            }
        }
    }
}
