/*
 * Empty abstract class; subclasses inherit no members from it.
 */
package com.norroria.welreza.client.android.ui.main;

public abstract class MainScreenBase {
}
