/*
 * Dagger module that MobileApplication builds with the application instance. It supplies app-wide
 * singletons: platform helpers chosen by SDK level, RxJava 1 and 2 schedulers, EventBus instances,
 * image loaders, Gson and network-backed services. Each @Singleton provider is created once per
 * component and then reused. Providers that take a Context receive the application itself through
 * provideApplicationContext.
 */
package com.norroria.welreza.client.android.di.module

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.location.LocationManager
import android.os.Build
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norroria.welreza.client.android.di.qualifier.GcmBus
import com.norroria.welreza.client.android.di.qualifier.UiBus
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import dagger.Module
import dagger.Provides
import ru.welreza.android.data.provider.GuaranteedDeliveryHelperImpl
import ru.welreza.android.data.manager.LocationService
import ru.welreza.android.data.provider.MediaProcessingServiceImpl
import ru.welreza.android.domain.auth.OpenIdService
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager
import fl.BlanksService
import ru.welreza.android.domain.provider.GuaranteedDeliveryHelper
import fl.SyncUnit
import fl.SyncUnits
import hh.GeoHelper
import ru.welreza.android.data.NetworkStateManager
import ib.DeviceHelper
import ib.DeviceHelperApi26
import ib.DeviceHelperLegacy
import ru.welreza.android.domain.helper.FileHelper
import ru.welreza.android.domain.helper.MediaProcessingServiceHelper
import ik.NotificationHelper
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import javax.inject.Named
import javax.inject.Singleton
import javax.net.ssl.SSLContext
import ru.welreza.android.repository.SendEzpRepository
import ru.welreza.android.repository.SettingsRepository
import com.norroria.welreza.client.android.EventBusIndex
import nm.PermissionHelper
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import ru.welreza.entities.settings.Settings
import om.PermissionHelperApi23
import om.PermissionHelperLegacy
import org.greenrobot.eventbus.EventBus
import rb.RetryPolicy
import ru.welreza.android.data.auth.OpenIdServiceImpl
import ru.welreza.android.data.http.BlanksServiceImpl
import ru.welreza.android.data.http.MobileApiAdvImageDownloader
import ru.welreza.android.data.http.client.HttpClientRetrofit
import ru.welreza.android.data.location.LocationServiceImpl
import ru.welreza.android.data.sp.appconfig.AppConfigPreferencesImpl
import ru.welreza.android.domain.provider.MediaProcessingService
import ru.welreza.android.utils.PermissionUtils
import ru.welreza.android.utils.impl.PermissionUtilsM
import ru.welreza.android.utils.impl.PermissionUtilsPreM
import ru.welreza.entities.gson.registerTypeAdapters
import com.norroria.welreza.client.android.base.helper.NotificationHelperApi25
import com.norroria.welreza.client.android.base.helper.NotificationHelperLegacy
import com.norroria.welreza.client.android.ui.ralveno.RalveNoSdkManager

@Module
class AppModule(private val mApplication: Application) {

    /**
     * As a singleton, the base URL is computed once, from the server config present when the
     * helper is first requested.
     */
    @Provides
    @Singleton
    fun provideGuaranteedDeliveryHelper(
        context: Context,
        retrofitClientHelper: HttpClientRetrofit,
        sslContext: SSLContext
    ): GuaranteedDeliveryHelper {
        // Joins host and path and appends a trailing slash; for example, host "H" and path "P"
        // give "H/P/".
        val baseUrl = "${retrofitClientHelper.serverConfig.host}/${retrofitClientHelper.serverConfig.path}/"
        // Headers are passed as a lambda, so each invocation reads retrofitClientHelper.headers
        // afresh rather than a value captured now.
        return GuaranteedDeliveryHelperImpl(context, { retrofitClientHelper.headers }, sslContext, baseUrl)
    }

    @Provides
    @Singleton
    fun provideDeviceHelper(): DeviceHelper {
        // API 26 and above get DeviceHelperApi26 and older devices get the legacy variant; the
        // choice stays fixed for the singleton's life.
        return if (Build.VERSION.SDK_INT >= 26) {
            DeviceHelperApi26()
        } else {
            DeviceHelperLegacy()
        }
    }

    @Provides
    @Singleton
    fun providePermissionHelper(context: Context): PermissionHelper {
        // Runtime permissions exist from API 23, so the Context-backed helper is used only there.
        return if (Build.VERSION.SDK_INT >= 23) {
            PermissionHelperApi23(context)
        } else {
            PermissionHelperLegacy()
        }
    }

    @Provides
    @Singleton
    fun provideNotificationHelper(context: Context): NotificationHelper {
        // The cut-off for the notification helper is API 25.
        return if (Build.VERSION.SDK_INT >= 25) {
            NotificationHelperApi25(context)
        } else {
            NotificationHelperLegacy()
        }
    }

    @Provides
    @Singleton
    fun provideApplication() = mApplication

    /**
     * The cast binds the same application object under the Context type that most providers here
     * request.
     */
    @Provides
    @Singleton
    fun provideApplicationContext() = mApplication as Context

    /**
     * Unbounded pool: it creates threads on demand and reuses idle ones.
     */
    @Provides
    @Singleton
    fun provideCachedScheduler(): Scheduler = Schedulers.from(Executors.newCachedThreadPool())

    @Provides
    @Singleton
    fun provideClipboardManager(context: Context): ClipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    @Provides
    @Singleton
    fun provideComputationScheduler(): Scheduler = Schedulers.computation()

    /**
     * Uses the generated EventBusIndex for subscriber lookup. Each call builds a new bus, and
     * provideUIEventBus and provideGcmEventBus call it directly, so the unqualified, UI and GCM
     * buses are three separate instances.
     */
    @Provides
    @Singleton
    fun provideEventBus(): EventBus =
        EventBus.builder()
            .addIndex(EventBusIndex())
            .build()

    /**
     * Type adapters are registered through the registerTypeAdapters extension before create().
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder().registerTypeAdapters().create()

    @Provides
    @Singleton
    fun provideImageLoader(context: Context): ImageLoader = newImageLoader(ImageLoaderConfiguration.createDefault(context))

    @Provides
    @Singleton
    @Named("chat_image_loader")
    fun provideChatImageLoader(context: Context): ImageLoader = newImageLoader(ImageLoaderConfiguration.createDefault(context))

    @Provides
    @Singleton
    @Named("feedback_image_loader")
    fun provideFeedbackImageLoader(context: Context): ImageLoader = newImageLoader(ImageLoaderConfiguration.createDefault(context))

    /**
     * This is the only loader that replaces the downloader, using MobileApiAdvImageDownloader.
     */
    @Provides
    @Singleton
    @Named("adv_image_loader")
    fun provideAdvImageLoader(context: Context, downloader: MobileApiAdvImageDownloader): ImageLoader =
        newImageLoader(ImageLoaderConfiguration.Builder(context).imageDownloader(downloader).build())

    // Each binding gets its own loader, so their caches and downloaders stay apart.
    private fun newImageLoader(configuration: ImageLoaderConfiguration): ImageLoader =
        object : ImageLoader() {}.apply { init(configuration) }

    /**
     * This and the next provider bind RxJava 1 schedulers from package rx, which are separate
     * types from the io.reactivex schedulers.
     */
    @Provides
    @Singleton
    fun provideBackgroundScheduler(): rx.Scheduler = rx.schedulers.Schedulers.io()

    @Provides
    @Singleton
    fun provideMainThreadScheduler(): rx.Scheduler = rx.android.schedulers.AndroidSchedulers.mainThread()

    @Provides
    @Singleton
    fun providePermissionUtils(context: Context): PermissionUtils =
        if (Build.VERSION.SDK_INT >= 23) PermissionUtilsM(context) else PermissionUtilsPreM()

    /**
     * Binds the nullable Interceptor type to null, so every injection point of Interceptor?
     * receives null.
     */
    @Provides
    @Singleton
    fun provideNullInterceptor(): Interceptor? = null

    /**
     * Takes the OkHttpClient qualified as SIGNED and is itself exposed under the BLANKS name.
     */
    @Provides
    @Singleton
    @Named(BLANKS)
    fun provideBlanksService(
        @Named(SIGNED) client: OkHttpClient,
        networkStateManager: NetworkStateManager,
        fileHelper: FileHelper
    ): BlanksService =
        BlanksServiceImpl(client, networkStateManager, fileHelper = fileHelper)

    @Provides
    @Singleton
    fun provideRetryPolicy(): RetryPolicy = RetryPolicy()

    @Provides
    @Singleton
    fun provideIoScheduler(): Scheduler = Schedulers.io()

    @Provides
    @Singleton
    fun provideLocationManager(context: Context): LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Provides
    @Singleton
    fun provideMainScheduler(): Scheduler = AndroidSchedulers.mainThread()

    @Provides
    @Singleton
    fun provideMediaProcessingService(
        sendEzpRepository: SendEzpRepository,
        mediaProcessingServiceHelper: MediaProcessingServiceHelper
    ): MediaProcessingService =
        MediaProcessingServiceImpl(
            sendEzpRepository,
            mediaProcessingServiceHelper
        )

    @Provides
    @Singleton
    fun provideOpenIdService(
        context: Context,
        sslContext: SSLContext,
        appConfigPreferences: AppConfigPreferencesImpl,
        crashlyticsManager: CrashlyticsManager
    ): OpenIdService {
        // The issuer URL and redirect URI are fixed literals here, unlike the delivery helper's
        // base URL, which comes from server config.
        val baseUrl = "https://passport.example"
        val redirectUri = "appoidc://mobile.example"
        return OpenIdServiceImpl(context, baseUrl, redirectUri, sslContext, appConfigPreferences, crashlyticsManager)
    }

    /**
     * One shared instance, which MobileApplication injects to init and reset the SDK.
     */
    @Provides
    @Singleton
    fun provideRalveNoSdkManager(
        crashlyticsManager: CrashlyticsManager
    ): RalveNoSdkManager {
        return RalveNoSdkManager(crashlyticsManager)
    }

    @Provides
    @Singleton
    @UiBus
    fun provideUIEventBus() = provideEventBus()

    @Provides
    @Singleton
    fun provideResources(): Resources = mApplication.resources

    /**
     * Adapts the sync unit named "settings" to SettingsRepository; each loadSettings call returns
     * SyncUnits.toSingle(syncUnit).
     */
    @Provides
    @Singleton
    fun provideSettingsSyncSource(@Named("settings") syncUnit: SyncUnit<Settings>): SettingsRepository =
        object : SettingsRepository {

            override fun loadSettings(): Single<Settings> = SyncUnits.toSingle(syncUnit)
        }

    @Provides
    @Singleton
    @GcmBus
    fun provideGcmEventBus() = provideEventBus()

    @Provides
    @Singleton
    fun provideLocationService(context: Context): LocationService =
        LocationServiceImpl(context)

    @Provides
    @Singleton
    fun provideGeoHelper(context: Context): GeoHelper =
        GeoHelper(context)

    companion object {

        const val BLANKS = "blanks"
        const val SIGNED = "signed"
    }
}
