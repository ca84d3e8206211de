/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.norroria.welreza.client.android.ui.common_files;

public abstract class CommonFilesBase {
}
