/*
 * Declares an empty abstract type in this package, with no fields or methods.
 */
package com.norroria.welreza.client.android.ui.more;

public abstract class MoreBase {

}
