/*
 * An abstract class with no fields, methods or constructors of its own.
 */
package com.norroria.welreza.client.android.ui.pc;

public abstract class PostalCodePresenterBase {
}
