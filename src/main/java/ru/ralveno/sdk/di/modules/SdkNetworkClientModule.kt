/*
 * Registers the SDK's network objects as Koin singletons: the integration service comes from the
 * holder's Retrofit, and the HTTP client is built from the context, a repository-supplied user
 * agent and a cookie interceptor.
 */
package ru.ralveno.sdk.di.modules

import android.content.Context
import org.koin.dsl.module
import ru.ralveno.sdk.data.network.IRetrofitHolder
import ru.ralveno.sdk.data.network.retrofit.WelreZaIntegrationService
import ru.ralveno.sdk.data.network.retrofit.interceptors.DefaultCookiesInterceptor
import ru.ralveno.sdk.domain.repositories.CookieRepository
import ru.ralveno.sdk.domain.repositories.UserAgentRepository
import ru.ralveno.sdk.data.network.HttpClient
import ru.ralveno.sdk.data.network.HttpClientImpl
import ru.ralveno.sdk.data.network.UserAgent
import ru.ralveno.sdk.data.network.RetrofitHolder

val sdkNetworkClientModule = module {

    // Koin resolves definitions by type, not by their order here, so this can use the holder
    // declared below it.
    single<WelreZaIntegrationService> {
        get<IRetrofitHolder>().getRetrofit().create(WelreZaIntegrationService::class.java)
    }

    single<IRetrofitHolder> { RetrofitHolder(get()) }

    single<HttpClient> {
        val httpClient = HttpClientImpl(get<Context>(), get<UserAgent>())
        // Interceptors are assigned before build() is called, and the same instance is returned
        // afterwards.
        httpClient.interceptors = listOf(get<DefaultCookiesInterceptor>())
        httpClient.build()
        httpClient
    }

    // The repository is asked only once, when UserAgent is first resolved.
    single<UserAgent> { UserAgent(get<UserAgentRepository>().getUserAgent()) }

    single<DefaultCookiesInterceptor> { DefaultCookiesInterceptor(get<CookieRepository>()) }
}
