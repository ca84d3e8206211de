/*
 * Analytics event for in-app SDK initialization with a fixed name, category sdk, action init and
 * label in_app, passing 0 as the last argument.
 */
package ru.elsator;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class SdkInitInAppEvent extends BaseEvent {

    public SdkInitInAppEvent() {
        super("sdk-init-in_app", MapsKt.mapOf(
                TuplesKt.to("EventCategory", "sdk"),
                TuplesKt.to("EventAction", "init"),
                TuplesKt.to("EventLabel", "in_app")
        ), 0);
    }
}
