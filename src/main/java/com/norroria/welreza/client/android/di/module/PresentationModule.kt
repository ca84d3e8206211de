/*
 * Dagger module class whose factory methods build presentation-layer services: RxJava schedulers,
 * file downloaders, the OpenID sign-in service, image loading, analytics protocols, Android system
 * services and helpers chosen by SDK level. The methods stand alone; only provideGlideImageLoader
 * calls another member, and the guaranteed-delivery helper reads headers through the companion's
 * getHttpHeaders.
 */
package com.norroria.welreza.client.android.di.module

import android.content.ClipboardManager
import android.content.Context
import android.location.LocationManager
import android.os.Build

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.norroria.welreza.client.android.base.helper.ShortcutHelperEmpty
import com.norroria.welreza.client.android.base.helper.ShortcutHelperN
import com.norroria.welreza.client.android.base.notification.channel.NotificationChannelHelperOreo
import com.norroria.welreza.client.android.base.notification.channel.NotificationChannelHelperPreOreo
import com.norroria.welreza.client.android.base.protocols.AnalyticsProtocolImpl
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader

import dagger.Module

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors

import javax.net.ssl.SSLContext

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import ru.welreza.android.data.NetworkHelper
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.data.auth.OpenIdServiceImpl
import ru.welreza.android.data.http.OkHttpFilesDownloader
import ru.welreza.android.data.http.client.HttpClientRetrofit
import ru.welreza.android.data.location.VendorServicesApiProviderImpl
import ru.welreza.android.data.provider.GuaranteedDeliveryHelperImpl
import ru.welreza.android.data.provider.MediaProcessingServiceImpl
import ru.welreza.android.data.provider.VendorServicesApiProvider
import ru.welreza.android.data.sp.appconfig.RemoteConfigPreferencesImpl
import ru.welreza.android.domain.auth.OpenIdService
import ru.welreza.android.domain.helper.FileHelper
import ru.welreza.android.domain.helper.MediaProcessingServiceHelper
import ru.welreza.android.domain.helper.ShortcutHelper
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager
import ru.welreza.android.domain.provider.FilesDownloader
import ru.welreza.android.domain.provider.GuaranteedDeliveryHelper
import ru.welreza.android.domain.provider.MediaProcessingService
import ru.welreza.android.domain.provider.SynchronizationUnit
import ru.welreza.android.domain.provider.toSingle
import ru.welreza.android.protocols.analytics.AnalyticsProtocol
import ru.welreza.android.repository.LoginRepository
import ru.welreza.android.repository.SendEzpRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.entities.settings.Settings
import ru.welreza.feature.notification.NotificationChannelHelper

@Module
class PresentationModule {
    /**
     * Shared RxJava pool sized to the CPU count, for CPU-bound work.
     */
    fun provideComputationScheduler(): Scheduler {
        return Schedulers.computation()
    }

    /**
     * Each call creates a new unbounded cached thread pool, whose threads are made on demand,
     * reused, and dropped after 60 seconds idle.
     */
    fun provideCachedThreadScheduler(): Scheduler {
        return Schedulers.from(Executors.newCachedThreadPool())
    }

    /**
     * RxJava's shared I/O scheduler, which grows its worker pool as needed for blocking work.
     */
    fun provideIoScheduler(): Scheduler {
        return Schedulers.io()
    }

    /**
     * Schedules onto the Android main looper, for UI updates.
     */
    fun provideMainThreadScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    fun provideFilesDownloader(
        client: OkHttpClient,
        networkStateManager: NetworkStateManager,
        fileHelper: FileHelper,
    ): FilesDownloader {
        return OkHttpFilesDownloader(client, networkStateManager, fileHelper = fileHelper)
    }

    /**
     * Built exactly like provideFilesDownloader, from the same three inputs.
     */
    fun provideAdditionalFilesDownloader(
        client: OkHttpClient,
        networkStateManager: NetworkStateManager,
        fileHelper: FileHelper,
    ): FilesDownloader {
        return OkHttpFilesDownloader(client, networkStateManager, fileHelper = fileHelper)
    }

    /**
     * When the welreza.auth.url property is unset, the sign-in address falls back to the literal
     * default.
     */
    fun provideOpenIdService(
        context: Context,
        sslContext: SSLContext,
        appConfigPreferences: RemoteConfigPreferencesImpl,
        crashlyticsManager: CrashlyticsManager,
        loginRepository: LoginRepository,
    ): OpenIdService {
        // The redirect URI is a fixed literal: it must match the one registered for this OpenID
        // client. The sign-in service's address is the system property welreza.auth.url, as
        // MobileApiInfo reads the API's.
        return OpenIdServiceImpl(
            context,
            System.getProperty("welreza.auth.url", "https://auth.example"),
            "appoidc://mobile.example",
            sslContext,
            appConfigPreferences,
            crashlyticsManager,
            loginRepository,
        )
    }

    fun createGlideImageLoader(): GlideImageLoader {
        return GlideImageLoader()
    }

    /**
     * Delegates to createGlideImageLoader, so each call yields a new GlideImageLoader.
     */
    fun provideGlideImageLoader(): GlideImageLoader {
        return createGlideImageLoader()
    }

    fun provideAnalyticsProtocol(analyticsManager: AnalyticsManager): AnalyticsProtocol {
        return AnalyticsProtocolImpl(analyticsManager)
    }

    /**
     * Same implementation as provideAnalyticsProtocol, with the extra string argument
     * "pdgl_transfer_" passed to the constructor.
     */
    fun provideTransferAnalyticsProtocol(analyticsManager: AnalyticsManager): AnalyticsProtocol {
        return AnalyticsProtocolImpl(
            analyticsManager,
            "pdgl_transfer_"
        )
    }


    /**
     * The as-cast throws instead of returning null if the system service is unavailable; the same
     * holds for provideLocationManager.
     */
    fun provideClipboardManager(context: Context): ClipboardManager {
        return context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    fun provideLocationManager(context: Context): LocationManager {
        return context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Adapts the synchronization unit to the repository interface; each fetchSettings call invokes
     * syncUnit.toSingle() again.
     */
    fun provideSettingsRepository(syncUnit: SynchronizationUnit<Settings>): SettingsRepository {
        return object : SettingsRepository {
            override fun fetchSettings(): Single<Settings> {
                return syncUnit.toSingle()
            }
        }
    }

    fun provideShortcutHelper(
        context: Context,
    ): ShortcutHelper {
        // App shortcuts need API 25 (Android 7.1); for example, an API 24 device gets
        // ShortcutHelperEmpty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            return ShortcutHelperN(context)
        } else {
            return ShortcutHelperEmpty()
        }
    }

    /**
     * Always returns null, typed as Interceptor? so it can fill a nullable interceptor dependency.
     */
    fun provideNullInterceptor(): Interceptor? {
        return null
    }

    fun provideGuaranteedDeliveryHelper(
        context: Context,
        retrofitClientHelper: HttpClientRetrofit,
        sslContext: SSLContext,
    ): GuaranteedDeliveryHelper =
        GuaranteedDeliveryHelperImpl(
            context = context,
            headersGetter = { getHttpHeaders(retrofitClientHelper) },
            sslContext = sslContext,
            baseUrl = "${retrofitClientHelper.requestFactoryHelper.getBaseUrl()}" +
                "/${retrofitClientHelper.requestFactoryHelper.getApiVersion()}" +
                "/",
        )

    /**
     * Notification channels exist from API 26 (Android 8.0); an API 25 device gets the pre-Oreo
     * helper.
     */
    fun provideNotificationChannelHelper(): NotificationChannelHelper {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelHelperOreo()
        } else {
            NotificationChannelHelperPreOreo()
        }
    }

    fun provideMediaProcessingService(
        sendEzpRepository: SendEzpRepository,
        mediaProcessingServiceHelper: MediaProcessingServiceHelper,
    ): MediaProcessingService {
        return MediaProcessingServiceImpl(sendEzpRepository, mediaProcessingServiceHelper)
    }

    fun provideVendorServicesApiProvider(context: Context): VendorServicesApiProvider {
        return VendorServicesApiProviderImpl(context)
    }

    /**
     * Returns the Firebase Remote Config instance for the default Firebase app.
     */
    fun provideRemoteConfig(): FirebaseRemoteConfig {
        return FirebaseRemoteConfig.getInstance()
    }

    @Module
    interface Declaration {
    }

    companion object {
        /**
         * Plain pass-through to buildHeaders, used by the guaranteed-delivery helper's header
         * lambda.
         */
        private fun getHttpHeaders(retrofit: HttpClientRetrofit) = retrofit.buildHeaders()
    }

    fun provideNetworkHelper(context: Context): NetworkHelper {
        return NetworkHelper(context)
    }
}
