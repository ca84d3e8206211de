/*
 * Empty abstract class with no members, so it cannot be instantiated itself.
 */
package com.norroria.welreza.client.android.ui.tracking;

public abstract class TrackingBase {
}
