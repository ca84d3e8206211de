/*
 * Declares an empty abstract base type with no members.
 */
package com.norroria.welreza.client.android.ui.delivery;

public abstract class DeliveryScreenBase {
}
