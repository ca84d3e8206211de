/*
 * Empty common supertype; events are told apart only by their concrete class.
 */
package com.norroria.welreza.client.android.base.event.notification;

public abstract class NotificationEvent {
}
