/*
 * Declares an OkHttp Interceptor subtype that NetworkComponents exposes as its auth interceptor.
 */
package ru.elsator;

import okhttp3.Interceptor;

public interface RequestInterceptor extends Interceptor {}
