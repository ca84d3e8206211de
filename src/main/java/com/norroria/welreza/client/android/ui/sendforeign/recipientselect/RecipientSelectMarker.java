/*
 * Declares an empty abstract class that cannot be instantiated directly.
 */
package com.norroria.welreza.client.android.ui.sendforeign.recipientselect;

public abstract class RecipientSelectMarker {

}
