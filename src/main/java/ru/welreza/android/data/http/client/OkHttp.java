/*
 * Runtime-retained injection qualifier for telling apart bindings of one type.
 */
package ru.welreza.android.data.http.client;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface OkHttp {
}
