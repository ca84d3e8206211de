/*
 * Only holds RatingTransition, a source-only annotation with no elements.
 */
package ru.welreza.android.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class RatingUtils {
    @Retention(RetentionPolicy.SOURCE)
    public @interface RatingTransition {
    }
}
