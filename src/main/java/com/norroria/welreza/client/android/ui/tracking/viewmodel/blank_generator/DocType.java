/*
 * Marker annotation with no elements, kept only in source and dropped at compilation.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DocType {
}
