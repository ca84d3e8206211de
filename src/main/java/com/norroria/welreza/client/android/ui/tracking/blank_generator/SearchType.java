/*
 * Annotation kept only in source, with no elements; it is absent at run time.
 */
package com.norroria.welreza.client.android.ui.tracking.blank_generator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SearchType {
}
