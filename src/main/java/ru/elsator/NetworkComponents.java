/*
 * Lists the networking objects a module provides: an OkHttp client and its logging interceptor, a
 * Retrofit instance, the ad API, a repository giving the API URL, and a request interceptor.
 */
package ru.elsator;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;

public interface NetworkComponents extends DiModule {

    @NotNull
    HttpLoggingInterceptor getLoggingInterceptor();

    @NotNull
    OkHttpClient getHttpClient();

    @NotNull
    NetworkSource getSessionProvider();

    @NotNull
    AdApi getAnalyticsService();

    @NotNull
    Repository getRepository();

    @NotNull
    RequestInterceptor getAuthInterceptor();

    @NotNull
    Retrofit getRetrofit();
}
