/*
 * Empty abstract base type with no members or behaviour of its own.
 */
package com.norroria.welreza.client.android.ui.shared;

public abstract class SharedUiBase {
}
