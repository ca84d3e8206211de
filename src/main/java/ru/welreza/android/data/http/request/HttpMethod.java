/*
 * Declares a marker annotation, kept only in source, that tags HTTP method strings.
 */
package ru.welreza.android.data.http.request;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HttpMethod {
}
