package com.norroria.welreza.client.android.base.event;

/**
 * Событие для открытия объяснения для автодобавления отслеживаемого отправления
 */

public class AutoAddExplanationNeededEvent {
    /**
     * Carries no data; the type of the event is the signal.
     */
    public AutoAddExplanationNeededEvent() {
    }
}
