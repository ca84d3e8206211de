/*
 * Batches markers: addMarker queues them into a live pending list that subclasses apply in
 * execute, and getMarkers exposes a second, untyped live list that subclasses may fill.
 */
package ru.welreza.android.map;

import java.util.ArrayList;
import java.util.List;

public abstract class Transaction {

    private final List<MapMarker> pendingMarkers = new ArrayList<>();
    private final List markers = new ArrayList<>();

    public Transaction addMarker(MapMarker marker) {
        pendingMarkers.add(marker);
        return this;
    }

    public List getMarkers() {
        return markers;
    }

    public abstract List execute();

    public List<MapMarker> getPendingMarkers() {
        return pendingMarkers;
    }
}
