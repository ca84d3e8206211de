/*
 * Abstract class with no members, so it cannot be instantiated directly.
 */
package com.norroria.welreza.client.android.ui.tracking.blank_generator;

public abstract class BlankGeneratorBase {
}
