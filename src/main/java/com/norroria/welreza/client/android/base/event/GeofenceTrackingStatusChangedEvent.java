package com.norroria.welreza.client.android.base.event;

/**
 * Событие изменения состояния оповещения об отправлении при попадании в гео-объект.
 */
public final class GeofenceTrackingStatusChangedEvent {
    /**
     * Has no fields; receiving this type is the whole message.
     */
    public GeofenceTrackingStatusChangedEvent() {
    }
}
