/*
 * Serves as the Android application entry point: it builds the dependency graphs and starts
 * app-wide services. attachBaseContext decides whether the current process is the main one. Only
 * in the main process does it build the AppComponent and then the PresentationComponent from it.
 * onCreate then fills the injector behind the lazy fields and runs the startup steps in a fixed
 * order. Both components are handed out through the provider interfaces the class implements, and
 * the current UserInfo sits in a volatile field fed by an account subscription.
 */
package ru.welreza.mobileapp

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import androidx.appcompat.app.AppCompatDelegate
import com.norroria.welreza.client.android.base.blanks.BlanksDownloadTracker
import com.norroria.welreza.client.android.base.darkmode.apply
import com.norroria.welreza.client.android.di.HasComponent
import com.norroria.welreza.client.android.di.PresentationApplicationInjector
import com.norroria.welreza.client.android.di.PresentationOtherDependencies
import com.norroria.welreza.client.android.di.component.PresentationComponent
import com.norroria.welreza.client.android.di.module.buildOpayUrl
import com.norroria.welreza.client.android.ui.ralveno.RalveNoSdkManager
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import net.danlew.android.joda.JodaTimeAndroid
import ru.welreza.android.data.DataComponentDependencies
import ru.welreza.android.data.DataComponentDependenciesProvider
import ru.welreza.android.data.http.client.HttpClientRetrofit
import ru.welreza.android.data.sp.migration.PreferencesMigrator
import ru.welreza.android.domain.global.GlobalInitService
import ru.welreza.android.domain.helper.AppInfo
import ru.welreza.android.domain.manager.MobileAccountManager
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.model.ud.isSameUser
import ru.welreza.android.domain.preferences.AppPreferences
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager
import ru.welreza.android.domain.protocols.RemoteConfigProtocols
import ru.welreza.android.logger.Logger
import ru.welreza.android.protocols.analytics.AnalyticsProtocol
import ru.welreza.android.protocols.auth.AuthorisationController
import ru.welreza.android.protocols.auth.ExternalAuthProtocol
import ru.welreza.android.protocols.http.RetrofitBuilder
import ru.welreza.android.rptransfer.TransfersContract
import ru.welreza.android.yandexmapkit.initializeMapKit
import ru.welreza.core.common.di.AppComponentDependencies
import ru.welreza.core.common.di.MobileAdsDependencies
import ru.welreza.core.common.di.TrackingStatusesDependencies
import ru.welreza.core.common.di.provider.AppComponentDependenciesProvider
import ru.welreza.core.common.di.provider.MobileAdsDependenciesProvider
import ru.welreza.core.common.di.provider.TrackingStatusesDependenciesProvider
import ru.welreza.feature.geofences.di.GeofencesComponentDependencies
import ru.welreza.feature.geofences.di.provider.GeofencesComponentDependenciesProvider
import ru.welreza.mobileapp.di.AppComponent
import ru.welreza.mobileapp.network.api.di.provider.NetworkComponentDependenciesProvider
import ru.welreza.payments.PaymentContract

open class MobileApplication : Application(),
    AppComponentDependenciesProvider,
    NetworkComponentDependenciesProvider,
    GeofencesComponentDependenciesProvider,
    TrackingStatusesDependenciesProvider,
    MobileAdsDependenciesProvider,
    HasComponent<AppComponent>,
    DataComponentDependenciesProvider,
    PresentationOtherDependencies {

    /**
     * Assigned only in the main process by attachBaseContext and left unset in any other process,
     * so the getters below that return it rely on running in the main process.
     */
    private lateinit var mAppComponent: AppComponent

    private lateinit var presentationComponent: PresentationComponent

    override fun getComponent(): AppComponent = mAppComponent

    /**
     * Object of authorized user. Refresh only through [setUserInfo]
     */
    @Volatile
    private var userInfo: UserInfo? = null

    override fun getUserInfo(): UserInfo? = userInfo

    /**
     * Set in attachBaseContext, which runs before onCreate, so the early return in onCreate and
     * the Rx error handler see the final value.
     */
    private var isMainProcess = false

    /**
     * Every lazy field below reads a value from this injector on first use, and onCreate calls
     * injectApplicationInjector before any of them is touched.
     */
    private val applicationInjector = PresentationApplicationInjector()

    private val analytics: AnalyticsProtocol by lazy { applicationInjector.analyticsProtocol }
    private val secondaryAnalytics: AnalyticsProtocol by lazy { applicationInjector.analyticsTransfersProtocol }
    private val appInfo: AppInfo by lazy { applicationInjector.appInfo }
    private val authorisationController: AuthorisationController by lazy { applicationInjector.authorisationController }
    private val blanksDownloadTracker: BlanksDownloadTracker by lazy { applicationInjector.blanksDownloadTracker }
    private val crashlyticsManager: CrashlyticsManager by lazy { applicationInjector.crashlyticsManager }
    private val externalAuthProtocol: ExternalAuthProtocol by lazy { applicationInjector.externalAuthProtocol }
    private val globalInitService: GlobalInitService by lazy { applicationInjector.globalInitService }
    private val httpClientRetrofit: HttpClientRetrofit by lazy { applicationInjector.httpClient }
    private val appPreferences: AppPreferences by lazy { applicationInjector.appPreferences }
    private val preferencesMigrator: PreferencesMigrator by lazy { applicationInjector.preferencesMigrator }
    private val mobileAccountManager: MobileAccountManager by lazy { applicationInjector.mobileAccountManager }
    private val paymentsRetrofitBuilder: RetrofitBuilder by lazy { applicationInjector.paymentsRetrofitBuilder }
    private val ralveNoSdkManager: RalveNoSdkManager by lazy { applicationInjector.ralveNoSdkManager }
    private val remoteConfigProtocols: RemoteConfigProtocols by lazy { applicationInjector.remoteConfigProtocols }
    private val transfersRetrofitBuilder: RetrofitBuilder by lazy { applicationInjector.transfersRetrofitBuilder }

    override fun getDependencies(): DataComponentDependencies {
        return presentationComponent
    }

    override fun getPresentationComponent(): PresentationComponent {
        return presentationComponent
    }

    override fun onCreate() {
        super.onCreate()

        Logger.setEnabled(false)

        // Installed in every process, before the main-process check. RxJava reports an
        // UndeliverableException when an error has no subscriber left to receive it, and such
        // errors are only logged at debug level. Other errors go to Crashlytics only in the main
        // process, where the injector has been filled.
        RxJavaPlugins.setErrorHandler { e ->
            if (e is UndeliverableException) {
                Logger.debug { "Undeliverable" }
            } else {
                if (isMainProcess) crashlyticsManager.recordException(e)
                Logger.error("", e)
            }
        }

        // Other processes stop here because no components were created for them.
        if (!isMainProcess) {
            return
        }

        // Must precede every use of the lazy fields, since each one reads its value from
        // applicationInjector.
        presentationComponent.injectApplicationInjector(applicationInjector)

        // Инициализируем Joda-Time - библиотеку для удобной работы с датами
        JodaTimeAndroid.init(this)

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // The foreground activity provider is registered for lifecycle callbacks only if it also
        // implements that interface.
        presentationComponent.initialize()
        (presentationComponent.foregroundActivityProvider() as? Application.ActivityLifecycleCallbacks)?.let(
            this::registerActivityLifecycleCallbacks
        )
        // Migration runs before the counters grow. With startupTab 3 it migrates from 3 to 6 and
        // resets launchCountSinceMigration to 0, and the increment below lifts it to 1. With
        // startupTab already 6, both counters just rise by one.
        migratePreferences()
        applyThemeMode()
        appPreferences.launchCount = appPreferences.launchCount + 1
        appPreferences.launchCountSinceMigration = appPreferences.launchCountSinceMigration + 1
        blanksDownloadTracker.observeDownloads()
        ralveNoSdkManager.initialize(this)
        subscribeToUserInfo()
        initPaymentContract()
        initTransfersContract()
        globalInitService.init()

        initializeMapKit(this)
        // mobileAdsDependencies resolves to mAppComponent, so the ads injector comes from the app
        // component.
        mobileAdsDependencies.mobileAdsFeatureInjector.init()
    }

    private fun applyThemeMode() = appPreferences.themeMode.apply()

    /*подписка на изменения текущего пользователя*/
    private fun subscribeToUserInfo() {
        // The incoming account is compared with the stored user before setUserInfo replaces it. A
        // different user with no phone resets the RalveNo SDK. Updates go through the open
        // setUserInfo, so an override sees each one.
        mobileAccountManager.observeAccount().subscribe { account -> val userInfo = account as UserInfo
            if (!userInfo.isSameUser(getUserInfo()) && userInfo.phone == null) {
                ralveNoSdkManager.reset()
            }
            Logger.debug { "### mobileAccountManager: $userInfo}" }

            setUserInfo(userInfo)
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // attachBaseContext runs before onCreate, so the process flag and both components are
        // ready there. The app component is created first because createPresentationComponent
        // reads it through appComponentDependencies and mobileAdsDependencies.
        isMainProcess = isMainProcess()
        if (isMainProcess) {
            mAppComponent = createAppComponent()
            presentationComponent = createPresentationComponent()
        }
    }

    /**
     * The single AppComponent backs the tracking, app and ads dependencies, while
     * PresentationComponent backs the data and geofence dependencies.
     */
    override val trackingStatusesDependencies: TrackingStatusesDependencies get() = mAppComponent

    override fun getGeofencesComponentDependencies(): GeofencesComponentDependencies {
        return presentationComponent
    }

    override val appComponentDependencies: AppComponentDependencies get() = mAppComponent

    override val mobileAdsDependencies: MobileAdsDependencies get() = mAppComponent

    /*компонент с зависимостями приложения*/
    open fun createAppComponent(): AppComponent {
        // Open so that a subclass can return its own component; the presentation component is then
        // built from whatever this returns.
        return AppComponent.create(application = this)
    }

    private fun createPresentationComponent(): PresentationComponent {
        return PresentationComponent.getOrCreate(
            appComponentDependencies = appComponentDependencies,
            mobileAdsDependencies = mobileAdsDependencies
        )
    }

    private fun migratePreferences() {
        val startupTab = appPreferences.startupTab
        // Values below 6 mean the preferences still need migrating. Saving 6 afterwards makes
        // later launches skip this block.
        if (startupTab < 6) {
            preferencesMigrator.migrate(
                this,
                startupTab,
                6
            )
            appPreferences.launchCountSinceMigration = 0
            appPreferences.setStartupTab(6)
        }
    }

    private fun isMainProcess(): Boolean {
        // Returns true only when some running process has the fixed package name and the current
        // pid. A null service, a result that is not an ActivityManager, or a null process list all
        // give false.
        getSystemService(Context.ACTIVITY_SERVICE)
            ?.let { it as? ActivityManager }
            ?.runningAppProcesses
            ?.let { processes ->
                val currentPid = Process.myPid()
                for (process in processes) {
                    if ("com.norroria.welreza.client.android" == process.processName && currentPid == process.pid) {
                        return true
                    }
                }
            }
        return false
    }

    open fun setUserInfo(userInfo: UserInfo?) {
        // Writes the volatile field, so a value set from the account stream's thread is visible to
        // any thread calling getUserInfo.
        this.userInfo = userInfo
    }

    private fun initPaymentContract() {
        // Tablets get savePaymentCardsByDefault false and phones get true. The payments module
        // receives a client freshly built by httpClientRetrofit, the primary remote config
        // protocol, and an Opay URL derived from the same HTTP client.
        PaymentContract.start(
            appContext = this,
            authController = authorisationController,
            authProtocol = externalAuthProtocol,
            analytics = analytics,
            primaryRemoteProtocol = remoteConfigProtocols.getPrimaryProtocol(),
            retrofitBuilder = paymentsRetrofitBuilder,
            httpClient = httpClientRetrofit.buildClient(),
            savePaymentCardsByDefault = !appInfo.isTablet,
            opayUrl = buildOpayUrl(httpClientRetrofit),
        )
    }

    private fun initTransfersContract() {
        // Transfers get the secondary analytics and secondary remote config protocols and their
        // own Retrofit builder. They share the auth controller, the external auth protocol and the
        // same tablet rule for saving cards.
        TransfersContract.setDependencies(
            authController = authorisationController,
            analyticsProtocol = secondaryAnalytics,
            remoteConfigProtocol = remoteConfigProtocols.getSecondaryProtocol(),
            retrofitBuilder = transfersRetrofitBuilder,
            savePaymentCardsByDefault = !appInfo.isTablet,
            authProtocol = externalAuthProtocol,
        )
    }

}
