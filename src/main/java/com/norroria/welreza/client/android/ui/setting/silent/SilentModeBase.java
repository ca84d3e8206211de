/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.norroria.welreza.client.android.ui.setting.silent;

public abstract class SilentModeBase {
}
