/*
 * Builds plugin base URLs under the same endpoint/version prefix that the main Retrofit uses.
 */
@file:JvmName("RetrofitModuleKt")

package com.norroria.welreza.client.android.di.module

import ru.welreza.android.data.http.client.HttpClientRetrofit

fun buildOpayUrl(httpClient: HttpClientRetrofit): String {
    val endPoint = httpClient.requestFactoryHelper.getBaseUrl()
    val version = httpClient.requestFactoryHelper.getApiVersion()
    return "$endPoint/$version/plugins/opay/"
}

/**
 * Endpoint E and version V give "E/V/plugins/pdgl/", which ends in the slash that Retrofit
 * requires.
 */
fun buildPdglUrl(
    endPoint: String,
    apiVersion: String
) = "$endPoint/$apiVersion/plugins/pdgl/"
