/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.norroria.welreza.client.android.ui.auth.pep;

public abstract class PepBase {
}
