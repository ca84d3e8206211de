/*
 * Empty final class with no fields or methods, so an instance carries nothing beyond its type.
 */
package com.norroria.welreza.client.android.ui.event;

public final class DrawerStateChangedEvent {
}
