/*
 * Wires the analytics SDK's collaborators together as a hand-built dependency graph where every
 * member is a Kotlin lazy that builds its object on first .value read. Each lambda reads the
 * values it needs, so objects get built in the order they are asked for, not the order they are
 * declared. One Room database, built on first use, backs every DAO lazy, and several aliases hand
 * out the very same cached instance. The enableCrashDebug flag picks between full implementations
 * and no-op ones and also sets the database file name.
 */
package ru.telvolin.analytics.sdk

import android.content.Context

import androidx.annotation.RestrictTo
import androidx.room.Room

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient

import ru.telvolin.analytics.sdk.logger.Logger
import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2

/**
 * The constructor parameters are only captured by lambdas: launchId reaches only eventPipeline,
 * while mtsAnalyticsConfig reaches only the database name and pipeline. No lambda may run from an
 * init block placed before later properties are assigned, because the lambda would then read Lazy
 * fields that are still null.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class AnalyticsComponent(
    appContext: Context,
    mtsAnalyticsConfig: MtsAnalyticsConfig2,
    launchId: String,
    enableCrashDebug: Boolean,
) {

    /**
     * Every Android-bound collaborator below receives this same reference.
     */
    val context: Context = appContext

    /**
     * Each accessor reads .value, so calling one from a lambda builds that dependency if it is not
     * yet cached. The declared return types differ from the lazies' element types, which compiles
     * only because each built object is a subtype of the type returned.
     */
    private companion object {

        fun getLogSink(component: AnalyticsComponent): SessionController = component.logSink.value

        fun getClock(component: AnalyticsComponent): DispatcherProvider = component.clockProvider.value

        fun getPreferences(component: AnalyticsComponent): SdkSettings2 = component.preferences.value

        fun getEventSink(component: AnalyticsComponent): EventApi = component.rawSink.value

        fun getDeviceInfo(component: AnalyticsComponent): SystemClock2 = component.deviceInfoProvider.value

        fun getDispatcher(component: AnalyticsComponent): AnalyticsDataSource = component.eventDispatcher.value

        /**
         * Example: a prefix of "abc" yields "abc.analytics.db", which is logged verbosely before
         * being returned.
         */
        fun databaseFileName(prefix: String): String {
            val analyticsFilename = "$prefix.analytics.db"
            Logger.v("DatabaseFilename", analyticsFilename)

            return analyticsFilename
        }
    }

    /**
     * First access pulls networkInterceptor, which reads metaDao and so forces the shared database
     * to be built.
     */
    val configService: Lazy<CrashesController> = lazy {
        CrashesController(
            getClock(this),
            networkInterceptor.value,
            networkClient.value,
            networkExecutor.value,
            getLogSink(this)
        )
    }

    val networkClient: Lazy<CrashFileProvider> = lazy {
        CrashFileProvider(context, deviceInfoProvider.value)
    }

    val networkExecutor: Lazy<CrashReporter> = lazy {
        CrashReporter(context, deviceInfoProvider.value)
    }

    val eventMapper: Lazy<EventMapperSource> = lazy {
        EventMapperSource(
            getDispatcher(this),
            userIdentity.value,
            getLogSink(this),
            getPreferences(this)
        )
    }

    /**
     * Backs getDispatcher(this), which many lambdas below read, so building it pulls
     * eventPipeline, retryPolicy and the eventRepository object twice through eventStore and
     * eventStoreForSync, both yielding one instance.
     */
    val eventDispatcher: Lazy<DeviceInfoCollector2> = lazy {
        DeviceInfoCollector2(
            eventPipeline.value,
            retryPolicy.value,
            getClock(this),
            appInfo.value,
            preferences.value,
            context,
            eventStore.value,
            eventStoreForSync.value
        )
    }

    /**
     * The only consumer of launchId; it shares fileStorage with sessionProvider and trustStore, so
     * all three see one SystemServiceProvider.
     */
    val eventPipeline: Lazy<DeviceInfoProviderImpl> = lazy {
        DeviceInfoProviderImpl(
            context,
            clockProvider.value,
            fileStorage.value,
            getPreferences(this),
            userIdentity.value,
            resourceLoader.value,
            stateStore.value,
            sharedPrefs.value,
            keyStore.value,
            sessionProvider.value,
            launchId
        )
    }

    val retryPolicy: Lazy<EventSinkCoordinator> = lazy {
        EventSinkCoordinator(lifecycleTracker.value, getDeviceInfo(this))
    }

    /**
     * Reuses clock and the database's sessionDao; eventMapper, sessionFactory and eventTracker all
     * receive this same instance.
     */
    val userIdentity: Lazy<DeviceIdRepository> = lazy {
        DeviceIdRepository(
            getClock(this),
            cacheDao.value,
            installIdStorage.value
        )
    }

    /**
     * Reading any DAO lazy calls getDatabase(), so the Room builder runs at most once, and every
     * DAO lazy gets its DAO from that one database object.
     */
    val cacheDao: Lazy<PreferenceDao> = lazy {
        getDatabase().sessionDao()
    }

    val installIdStorage: Lazy<InstallIdStorage> = lazy {
        InstallIdStorage(context)
    }

    val sharedPrefs: Lazy<AppSetIdProvider> = lazy {
        AppSetIdProvider(context)
    }

    val crashHandler: Lazy<InstallReferrerSource> = lazy {
        InstallReferrerSource(context, getPreferences(this))
    }

    val keyValueStore: Lazy<InstallReferrerFetcher> = lazy {
        InstallReferrerFetcher(context)
    }

    /**
     * Combines the fetcher and the referrer source; crashHandler reads getPreferences, so this
     * also builds the shared preferences object.
     */
    val keyStore: Lazy<InstallReferrerRepository> = lazy {
        InstallReferrerRepository(keyValueStore.value, crashHandler.value)
    }

    val stateStore: Lazy<AdvertisingIdProvider> = lazy {
        AdvertisingIdProvider(context)
    }

    val resourceLoader: Lazy<AndroidDataReader> = lazy {
        AndroidDataReader(context)
    }

    val sessionProvider: Lazy<FingerprintRepository> = lazy {
        FingerprintRepository(
            getClock(this),
            DeviceSettingsProvider(context, fileStorage.value)
        )
    }

    val lifecycleTracker: Lazy<LocationGeocoder> = lazy {
        LocationGeocoder(context, getPreferences(this))
    }

    /**
     * Both eventStore and eventStoreForSync return eventRepository's cached object, which must
     * therefore satisfy both ForegroundState and SessionProvider.
     */
    val eventStore: Lazy<ForegroundState> = lazy {
        eventRepository.value
    }

    val eventStoreForSync: Lazy<SessionProvider> = lazy {
        eventRepository.value
    }

    val eventRepository: Lazy<AppStartupTracker> = lazy {
        AppStartupTracker(
            context,
            networkStateMonitor.value,
            getLogSink(this)
        )
    }

    /**
     * These lazies take a Function0 object in place of a lambda; lazy calls invoke() once and
     * caches the result.
     */
    val appInfo: Lazy<ElapsedRealtimeClock> = lazy(AppInfoFactory)

    val networkStateMonitor: Lazy<UptimeClock> = lazy(NetworkMonitorFactory)

    val deviceInfoProvider: Lazy<SystemClock2> = lazy(DeviceInfoInitializer)

    val fileStorage: Lazy<SystemServiceProvider> = lazy {
        SystemServiceProvider(context)
    }

    @JvmField
    val database: Lazy<AnalyticsDatabase> = lazy {
        // With enableCrashDebug false the prefix is always "empty", giving "empty.analytics.db";
        // with it true a flowId of "abc" gives "abc.analytics.db".
        val apiBaseUrl = mtsAnalyticsConfig.flowId
        val analyticsDatabaseMode = if (!enableCrashDebug) "empty" else apiBaseUrl
        Room.databaseBuilder(context, AnalyticsDatabase::class.java, databaseFileName(analyticsDatabaseMode))
            .build()
    }

    fun getDatabase(): AnalyticsDatabase = database.value

    val logSink: Lazy<ConfigRepository> = lazy(ParserFactory)

    /**
     * Calls flush() on the shared preferences object first, then builds sessionUploader before
     * eventTracker; eventTracker reads sessionUploader too, and gets the same cached instance.
     */
    val pipeline: Lazy<ReleaseAnalyticsApi> = lazy {
        getPreferences(this).flush()
        val trackerNetworkClient = sessionUploader.value
        val eventMapperImpl = eventTracker.value
        val locationTracker = retryPolicy.value
        val logSinkValue = getLogSink(this)
        val clockValue = getClock(this)
        ReleaseAnalyticsApi(
            mtsAnalyticsConfig, eventMapperImpl, trackerNetworkClient, locationTracker, logSinkValue, clockValue
        )
    }

    val eventTracker: Lazy<AnalyticsApi> = lazy {
        // When the flag is false, NoOpTracker takes no arguments, so this path builds none of the
        // emitters, DAOs or network clients listed in the true branch.
        if (enableCrashDebug) {
            AnalyticsTracker(
                getClock(this),
                syncScheduler.value,
                sessionUploader.value,
                getDispatcher(this),
                sessionFactory.value,
                sessionTracker.value,
                requestFactory.value,
                userIdentity.value,
                configService.value,
                configRepository.value
            )
        } else {
            NoOpTracker()
        }
    }

    val sessionUploader: Lazy<WebSessionProvider> = lazy {
        // The real branch reuses networkInterceptor and eventStore; EmptySessionController takes
        // no dependencies.
        if (enableCrashDebug) {
            SessionManager3(
                getClock(this),
                getDeviceInfo(this),
                networkInterceptor.value,
                eventStore.value
            )
        } else {
            EmptySessionController()
        }
    }

    val syncScheduler: Lazy<EventHandler> = lazy {
        // Only the true branch pulls the four emitters, the session store, the error repository
        // and the transport, each of which reaches the database.
        if (enableCrashDebug) {
            Emitter(
                eventUploader.value,
                batchUploader.value,
                uploadWorker.value,
                sessionState.value,
                fileSaver.value,
                transport.value,
                getLogSink(this),
                getClock(this),
                appInfo.value
            )
        } else {
            NoOpEventController()
        }
    }

    /**
     * sessionState and eventCache both return sessionStore's cached object, so all three names
     * refer to a single EventCacheImpl.
     */
    val sessionState: Lazy<EventCacheImpl> = lazy {
        sessionStore.value
    }

    val eventCache: Lazy<EventCacheImpl> = lazy {
        sessionStore.value
    }

    val sessionStore: Lazy<EventCacheImpl> = lazy {
        // Built from the eventDao and metricDao of the shared database.
        EventCacheImpl(dao.value, databaseHelper.value)
    }

    val dao: Lazy<EventDao4> = lazy {
        getDatabase().eventDao()
    }

    val databaseHelper: Lazy<SessionDao2> = lazy {
        getDatabase().metricDao()
    }

    /**
     * Gets the same EventCacheImpl as sessionStore through the sessionState alias; screenTracker
     * shares databaseHelper's metricDao with sessionStore.
     */
    val eventUploader: Lazy<EventsEmitter> = lazy {
        EventsEmitter(
            sessionState.value,
            getDispatcher(this),
            eventMapper.value,
            screenTracker.value,
            getEventSink(this),
            getLogSink(this),
            getClock(this),
            getDeviceInfo(this)
        )
    }

    val screenTracker: Lazy<RemovedEventRepository> = lazy {
        RemovedEventRepository(databaseHelper.value)
    }

    val configRepository: Lazy<DeepLinkResolverImpl> = lazy {
        DeepLinkResolverImpl(
            getDispatcher(this),
            getEventSink(this),
            getClock(this)
        )
    }

    /**
     * Each nested object creates a new instance on each invoke(), but the lazy holding it calls
     * invoke() only once.
     */
    object DeviceInfoInitializer : Function0<SystemClock2> {
        override fun invoke(): SystemClock2 = SystemClock2()
    }

    object NetworkMonitorFactory : Function0<UptimeClock> {
        override fun invoke(): UptimeClock = UptimeClock()
    }

    object AppInfoFactory : Function0<ElapsedRealtimeClock> {
        override fun invoke(): ElapsedRealtimeClock = ElapsedRealtimeClock()
    }

    object ParserFactory : Function0<ConfigRepository> {
        override fun invoke(): ConfigRepository = ConfigRepository()
    }

    val clockProvider: Lazy<DefaultDispatcherProvider> = lazy(ClockFactory)

    object ClockFactory : Function0<DefaultDispatcherProvider> {
        override fun invoke(): DefaultDispatcherProvider = DefaultDispatcherProvider()
    }

    val preferences: Lazy<DeviceInfo3> = lazy(ConfigLoaderFactory)

    object ConfigLoaderFactory : Function0<DeviceInfo3> {
        override fun invoke(): DeviceInfo3 = DeviceInfo3()
    }

    val requestFactory: Lazy<EventMapperImpl> = lazy {
        EventMapperImpl(getLogSink(this))
    }

    val sessionTracker: Lazy<AutoDataRepository> = lazy {
        AutoDataRepository(
            getClock(this),
            getDispatcher(this),
            sessionUploader.value
        )
    }

    val sessionFactory: Lazy<CookieMatcher> = lazy {
        CookieMatcher(
            getClock(this),
            getEventSink(this),
            networkInterceptor.value,
            getDispatcher(this),
            userIdentity.value
        )
    }

    /**
     * A single SessionManager2 is shared by configService, sessionUploader and sessionFactory,
     * built from the clock, log sink, event store and cacheDao.
     */
    val networkInterceptor: Lazy<SessionManager2> = lazy {
        SessionManager2(
            appInfo.value,
            getLogSink(this),
            eventStore.value,
            metaDao.value
        )
    }

    val metaDao = lazy {
        getDatabase().cacheDao()
    }

    /**
     * This is the value getEventSink(this) returns, so any emitter built first triggers the full
     * HTTP stack below through httpClient.
     */
    val rawSink: Lazy<NetworkRepositoryImpl> = lazy {
        NetworkRepositoryImpl(httpClient.value, trustStore.value)
    }

    /**
     * Building this forces both OkHttp clients, the certificate store, socket factory and pinner
     * in argument order.
     */
    val httpClient: Lazy<TrackerNetworkClient> = lazy {
        TrackerNetworkClient(
            getLogSink(this),
            certificateStore.value,
            sslSocketFactory.value,
            certificatePinner.value,
            httpClientLarge.value,
            httpClientSmall.value,
            getClock(this)
        )
    }

    val certificateStore: Lazy<CertificateStore> = lazy {
        CertificateStore(context)
    }

    /**
     * Initialises a TLS context with no key managers, the certificate store as the only
     * X509TrustManager and the default secure random source, then returns its socket factory.
     */
    val sslSocketFactory: Lazy<SSLSocketFactory> = lazy {
        val hostnameVerifier = certificateStore.value
        SSLContext
            .getInstance("TLS")
            .apply { init(null, arrayOf<X509TrustManager>(hostnameVerifier), null) }
            .socketFactory
    }

    /**
     * This client and httpClientSmall share the trust manager, socket factory and pinner, and
     * neither logs. They differ only in redirects: this one follows them, httpClientSmall does not.
     */
    val httpClientLarge: Lazy<OkHttpClient> = lazy {
        // Reads the certificate store and socket factory first, then calls flush() on the shared
        // preferences object before the builder runs.
        val x509KeyManager = certificateStore.value
        val trustManager = sslSocketFactory.value
        getPreferences(this).flush()
        HttpRequestFactory.createHttpClientBuilder(
            x509KeyManager,
            trustManager,
            certificatePinner.value,
            addLoggingInterceptor = false,
            followRedirects = true
        )
            .build()
    }

    /**
     * Shares the screenDao instance from reportStore with transportHolder.
     */
    val sendQueue: Lazy<RemovedEventsRepository> = lazy {
        RemovedEventsRepository(reportStore.value)
    }

    /**
     * transport and transportSource both return transportHolder's cached EventTransport, so
     * syncScheduler and uploadWorker use one instance.
     */
    val transport: Lazy<EventTransport> = lazy {
        transportHolder.value
    }

    val transportSource: Lazy<EventTransport> = lazy {
        transportHolder.value
    }

    val transportHolder: Lazy<EventTransport> = lazy {
        EventTransport(
            reportDao.value,
            reportStore.value
        )
    }

    val reportDao: Lazy<EventDao5> = lazy {
        getDatabase().profileDao()
    }

    val reportStore: Lazy<SessionDao> = lazy {
        getDatabase().screenDao()
    }

    /**
     * fileSaver and errorEventSource both return fileSink's cached object, shared by syncScheduler
     * and batchUploader.
     */
    val fileSaver: Lazy<ErrorEventRepository> = lazy {
        fileSink.value
    }

    val errorEventSource: Lazy<ErrorEventRepository> = lazy {
        fileSink.value
    }

    val fileSink: Lazy<ErrorEventRepository> = lazy {
        // Shares networkClient's CrashFileProvider with configService.
        ErrorEventRepository(queryDao.value, networkClient.value)
    }

    val queryDao: Lazy<EventDao2> = lazy {
        getDatabase().logDao()
    }

    /**
     * Built once from the certificate store and passed to both OkHttp clients.
     */
    val certificatePinner: Lazy<CertificatePinnerBuilder> = lazy {
        CertificatePinnerBuilder(certificateStore.value)
    }

    /**
     * Built separately from httpClientLarge, so creating one client does not create the other; the
     * calls run in the same order.
     */
    val httpClientSmall: Lazy<OkHttpClient> = lazy {
        val x509TrustManager = certificateStore.value
        val sslSocketFactoryValue = sslSocketFactory.value
        getPreferences(this).flush()
        HttpRequestFactory.createHttpClientBuilder(
            x509TrustManager,
            sslSocketFactoryValue,
            certificatePinner.value,
            addLoggingInterceptor = false,
            followRedirects = false
        )
            .build()
    }

    /**
     * Returned by trustStore and passed only to rawSink alongside httpClient.
     */
    val trustStore: Lazy<NetworkStateSource> = lazy {
        NetworkStateSource(context, fileStorage.value)
    }

    /**
     * Gets its error repository through the fileSaver alias, the same object syncScheduler
     * receives.
     */
    val batchUploader: Lazy<ErrorsEmitter> = lazy {
        ErrorsEmitter(
            fileSaver.value,
            getDispatcher(this),
            eventMapper.value,
            getEventSink(this),
            getLogSink(this),
            getClock(this),
            getDeviceInfo(this)
        )
    }

    /**
     * Reads transport, then sendQueue; both wrap the same screenDao instance from reportStore.
     */
    val uploadWorker: Lazy<EcommerceEmitter> = lazy {
        EcommerceEmitter(
            transport.value,
            getDispatcher(this),
            eventMapper.value,
            sendQueue.value,
            getEventSink(this),
            getLogSink(this),
            getClock(this),
            getDeviceInfo(this)
        )
    }
}
