/*
 * Marker annotation with no elements, kept in source only and never written to class files.
 */
package ru.welreza.android.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DecimalFormat {
}
