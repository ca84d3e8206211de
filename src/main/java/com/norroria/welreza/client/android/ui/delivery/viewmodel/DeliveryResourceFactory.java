/*
 * Declares an empty final class with no fields or methods.
 */
package com.norroria.welreza.client.android.ui.delivery.viewmodel;

public final class DeliveryResourceFactory {
}
