/*
 * Marker annotation with no members; with SOURCE retention the compiler discards it, so it is
 * invisible at runtime.
 */
package ru.welreza.android.domain.usecase.blanks;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SearchTypeModel {
}
