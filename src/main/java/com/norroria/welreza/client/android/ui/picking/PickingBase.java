/*
 * Abstract class with no members, so subclasses inherit nothing from it.
 */
package com.norroria.welreza.client.android.ui.picking;

public abstract class PickingBase {
}
