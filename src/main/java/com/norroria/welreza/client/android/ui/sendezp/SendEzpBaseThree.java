/*
 * Empty abstract class; a subclass gains no fields or methods from it.
 */
package com.norroria.welreza.client.android.ui.sendezp;

public abstract class SendEzpBaseThree {
}
