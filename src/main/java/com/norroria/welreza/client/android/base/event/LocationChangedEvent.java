/*
 * Immutable event holding the device Location it was built with, stored as the given reference.
 */
package com.norroria.welreza.client.android.base.event;

import android.location.Location;

/**
 * Событие изменения текущего местоположения устройства
 */
public final class LocationChangedEvent {

    public final Location location;

    public LocationChangedEvent(Location location) {
        this.location = location;
    }

}
