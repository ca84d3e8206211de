/*
 * Builds the TLS and HTTP client pieces: a trust manager from a certificate store made from the
 * Context, an SSL context on the first supported protocol, OkHttp clients with fixed timeouts, a
 * header-adding client wrapper and a User-Agent string. Results chain through parameters: the
 * store feeds createTrustManager, whose trust manager feeds createSslContext, and both then feed
 * the two client builders. addRetrofitHeaders derives a new client from any base client without
 * changing the base.
 */
package com.norroria.welreza.client.android.di.module

import android.content.Context

import com.norroria.welreza.client.android.di.module.network.AssetsCertificateStore

import dagger.Module

import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import ru.welreza.android.data.http.client.CachedDns
import ru.welreza.android.data.http.client.HttpClient
import ru.welreza.android.data.http.client.HttpClientOk
import ru.welreza.android.data.http.client.HttpClientRetrofit
import ru.welreza.android.domain.helper.AppInfo
import ru.welreza.android.domain.helper.DeviceInfo
import ru.welreza.android.domain.preferences.AppPreferences
import ru.welreza.android.logger.Logger

@Module
@Suppress("TooGenericExceptionCaught")
class NetworkModule {

    companion object {
        private val logTag = NetworkModule::class.java.simpleName

        /**
         * Tried in this order, so TLSv1.3 is chosen wherever the device offers it and TLSv1.2 is
         * the fallback.
         */
        private val sslProtocols = arrayOf(
            "TLSv1.3",
            "TLSv1.2",
        )

        private fun keyManagementErrorMessage(sslProtocol: String): String {
            return "SSL protocol: $sslProtocol is not supported by this device"
        }

        private fun algorithmErrorMessage(sslProtocol: String): String {
            return "SSL protocol: $sslProtocol is not supported by this device"
        }
    }

    fun createCertificateStore(context: Context): AssetsCertificateStore {
        return AssetsCertificateStore(context)
    }

    /**
     * Initialising the factory with this key store makes the certificates in it the trust anchors
     * in place of the system defaults. The first trust manager is cast to X509TrustManager, which
     * throws if the factory produced another kind.
     */
    fun createTrustManager(assetsCertificateStore: AssetsCertificateStore): X509TrustManager {
        return TrustManagerFactory.getInstance("X509").run {
            this.init(assetsCertificateStore.getKeyStore())
            this.trustManagers[0] as X509TrustManager
        }
    }

    fun provideHttpClient(
        httpClient: HttpClientOk,
    ): HttpClient = httpClient

    fun createSslContext(trustManager: X509TrustManager): SSLContext {
        // Picks the first protocol from the list that this device supports
        for (sslProtocol in sslProtocols) {
            // Example: on a device without TLSv1.3, getInstance throws NoSuchAlgorithmException, a
            // warning is logged and the next pass returns a TLSv1.2 context. Null key managers
            // mean no client certificate is offered, and null randomness means the default
            // SecureRandom.
            try {
                return SSLContext.getInstance(sslProtocol).apply {
                    init(null, arrayOf<TrustManager>(trustManager), null)
                }
            } catch (ex: KeyManagementException) {
                val errorMessage = keyManagementErrorMessage(sslProtocol)
                Logger.warn(logTag) { errorMessage }
            } catch (ex: NoSuchAlgorithmException) {
                val errorMessage = algorithmErrorMessage(sslProtocol)
                Logger.warn(logTag) { errorMessage }
            }
        }
        // Reached only when every protocol failed; the message lists them as "TLSv1.3, TLSv1.2".
        throw Exception("SSL protocols: ${sslProtocols.joinToString()} is not supported by this device")
    }

    fun addRetrofitHeaders(
        base: OkHttpClient,
        retrofitClientHelper: HttpClientRetrofit,
    ): OkHttpClient {
        // buildHeaders() is read on every request, so header changes take effect without rebuilding
        // the client. addHeader appends, so a name the request already carries gets a second
        // value.
        return base.newBuilder().addInterceptor(
            object : Interceptor {
                // Rebuilds each outgoing request with the extra headers and passes the copy down
                // the chain; the original request object is left as it was.
                override fun intercept(chain: Interceptor.Chain): Response {
                    return chain.request().newBuilder().apply {
                        for ((key, value) in retrofitClientHelper.buildHeaders()
                        ) {
                            addHeader(key, value)
                        }
                    }.build()
                        .let { chain.proceed(it) }
                }
            },
        ).build()
    }

    /**
     * Client without the DNS override: 60 s to connect and 30 s per read, with the trust manager
     * passed alongside the socket factory, as OkHttp requires.
     */
    fun createBasicOkHttpClient(
        trustManager: X509TrustManager,
        sslContext: SSLContext,
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(60000L, TimeUnit.MILLISECONDS)
            .readTimeout(30000L, TimeUnit.MILLISECONDS)
            .sslSocketFactory(sslContext.socketFactory, trustManager)
            .build()
    }

    fun createOkHttpClient(
        trustManager: X509TrustManager,
        sslContext: SSLContext,
        appPreferences: AppPreferences,
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(60000L, TimeUnit.MILLISECONDS)
            .readTimeout(30000L, TimeUnit.MILLISECONDS)
            .sslSocketFactory(sslContext.socketFactory, trustManager)
            .also {
                // Same as the basic client except that host lookups go through CachedDns, which is
                // given the app preferences.
                it.dns(CachedDns(appPreferences))
            }
            .build()
    }

    /**
     * Example shape: "<deviceModel> (<manufacturer> <model>; <osName> <osVersion>/<apiLevel>;
     * okhttp/4.12.0)"; the leading part comes from AppInfo, the rest from DeviceInfo, and the
     * okhttp token is a fixed literal.
     */
    fun createUserAgent(deviceInfo: DeviceInfo, appInfo: AppInfo): String {
        return "${appInfo.deviceModel} (" +
            "${deviceInfo.getManufacturer()} " +
            "${deviceInfo.getModel()}; " +
            "${deviceInfo.getOsName()} " +
            "${deviceInfo.getOsVersion()}/" +
            "${deviceInfo.getApiLevel()}; " +
            "okhttp/4.12.0)"
    }
}
