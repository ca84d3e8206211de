/*
 * Chain of map openers. Each subclass builds one view intent, and openMap starts it if some
 * installed activity matches; otherwise it hands the same points to the next handler. When no
 * handler in the chain matches, nothing is started.
 */
package ru.welreza.android.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;

abstract class MapHandler {

    private MapHandler next;

    private boolean canHandle(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /**
     * Appends to the tail of the chain recursively and returns this head, so
     * a.setNext(b).setNext(c) links a to b to c.
     */
    public MapHandler setNext(MapHandler next) {
        if (this.next == null) {
            this.next = next;
            return this;
        }

        this.next.setNext(next);

        return this;
    }

    protected abstract Intent buildIntent(Location destination, Location source);

    String formatLocation(Location location) {
        return location.getLatitude() + "," + location.getLongitude();
    }

    void openMap(Context context, Location destination, Location source) {

        if (canHandle(context, buildIntent(destination, source))) {
            context.startActivity(buildIntent(destination, source));
        } else if (next != null)
            next.openMap(context, destination, source);
    }
}
