/*
 * Source-only annotation with no members, kept neither in class files nor at run time.
 */
package com.norroria.welreza.client.android.ui.tracking.blank_generator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AutoFillType {
}
