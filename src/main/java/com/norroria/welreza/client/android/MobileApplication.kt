/*
 * Boots the app process in two phases: attachBaseContext decides whether this is the main process
 * and only then builds the Dagger component, and onCreate injects the fields and runs the startup
 * steps in a fixed order. An RxJava global error handler is installed in every process, but all
 * other work is skipped outside the main process. After startup the class keeps the latest
 * UserInfo from the account manager and resets the RalveNo SDK when the account changes to one
 * without a RalveNo account.
 */
package com.norroria.welreza.client.android

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import android.os.Process
import androidx.appcompat.app.AppCompatDelegate
import ru.welreza.android.domain.preferences.AppPreferences
import com.norroria.welreza.client.android.base.blanks.BlanksDownloadTracker
import com.norroria.welreza.client.android.base.darkmode.apply
import com.norroria.welreza.client.android.di.module.AppModule
import com.norroria.welreza.client.android.ui.ralveno.RalveNoSdkManager
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager
import ru.welreza.android.domain.global.GlobalInitService
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject
import javax.inject.Provider
import net.danlew.android.joda.JodaTimeAndroid
import ru.welreza.android.domain.manager.MobileAccountManager
import ru.welreza.android.domain.model.darkmode.ThemeMode
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.model.ud.isSameUser
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.logger.Logger
import ru.welreza.android.repository.GeolocationRepository
import ru.welreza.android.yandexmapkit.initializeMapKit
import com.norroria.welreza.client.android.di.HasComponent
import com.norroria.welreza.client.android.di.component.AppComponent
import com.norroria.welreza.client.android.di.component.DaggerAppComponent
import ru.welreza.android.data.sp.migration.PreferencesMigrator

/**
 * Open so a subclass can supply another graph through buildAppComponent; HasComponent exposes the
 * same graph as appComponent.
 */
open class MobileApplication : Application(), HasComponent<AppComponent> {

    /**
     * Assigned only in attachBaseContext of the main process; because it is lateinit, reading it
     * in any other process throws.
     */
    private lateinit var mAppComponent: AppComponent

    val appComponent: AppComponent
        get() = mAppComponent

    @Inject lateinit var mAppPreferences: AppPreferences
    @Inject lateinit var mPreferencesMigrator: PreferencesMigrator
    @Inject lateinit var geolocationRepository: GeolocationRepository
    @Inject lateinit var mSqLiteOpenHelper: Provider<SQLiteOpenHelper>
    @Inject lateinit var blanksDownloader: BlanksDownloadTracker
    @Inject lateinit var mobileAccountManager: MobileAccountManager
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var crashlyticsManager: CrashlyticsManager
    @Inject lateinit var globalInitService: GlobalInitService
    @Inject lateinit var ralveNoSdkManager: RalveNoSdkManager

    @Volatile
    private var userInfo: UserInfo? = null
    /**
     * Computed once in attachBaseContext, before onCreate reads it.
     */
    private var mainProcess = false

    private fun migratePreferences() {
        val version = mAppPreferences.preferencesVersion
        // Runs at most once: for example, stored version 4 is migrated from 4 to 6, sessionCount
        // is zeroed and 6 is saved, so the next start skips this block.
        if (version < 6) {
            mPreferencesMigrator.migrate(this, version, 6)
            mAppPreferences.sessionCount = 0
            mAppPreferences.preferencesVersion = 6
        }
    }

    /**
     * Заранее открывает базу данных, если файл базы уже существует.
     */
    private fun warmUpDatabase() {
        val exists = getDatabasePath("default").exists()
        // Returning early avoids creating an empty database file just to warm it.
        if (!exists) return

        try {
            // Reading readableDatabase forces the database open now; an SQLiteException is only
            // printed, so startup carries on.
            mSqLiteOpenHelper.get().readableDatabase
        } catch (e: SQLiteException) {
            e.printStackTrace()
        }
    }

    private fun isMainProcess(): Boolean {
        val activityManager =
            getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        // A missing service or process list counts as not main, which skips all startup work.
        val processes = activityManager.runningAppProcesses ?: return false
        val processId = Process.myPid()
        for (process in processes) {
            // Both the package name and this process's pid must match, so a secondary process of
            // the app, which has a different name, is not main.
            if ("com.norroria.welreza.client.android" == process.processName && processId == process.pid) {
                return true
            }
        }
        return false
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        mainProcess = isMainProcess()
        if (mainProcess) {
            // attachBaseContext runs before onCreate, so the component exists when onCreate
            // injects from it.
            mAppComponent = buildAppComponent()
        }
    }

    open fun buildAppComponent(): AppComponent =
        DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .build()

    override fun onCreate() {
        super.onCreate()

        Logger.setEnabled(false)

        // Installed before the main-process check, so it applies in every process; undeliverable
        // exceptions are only logged at debug level.
        RxJavaPlugins.setErrorHandler { e ->
            when (e) {
                is UndeliverableException -> Logger.debug { "Undeliverable" }
                else -> {
                    // The isInitialized check covers errors raised before injection, and errors in
                    // other processes, where crashlyticsManager is never set.
                    if (::crashlyticsManager.isInitialized) crashlyticsManager.recordException(e)
                    Logger.error("", e)
                }
            }
        }

        if (mainProcess) {
            // Injection must come first because every later step uses injected fields.
            mAppComponent.inject(this)
            JodaTimeAndroid.init(this)
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

            mAppComponent.initialize()

            // The sessionCount reset inside the migration happens before the increment below, so
            // the first launch after migrating ends with sessionCount 1.
            migratePreferences()

            applyThemeMode()

            warmUpDatabase()

            mAppPreferences.launchCount = mAppPreferences.launchCount + 1
            mAppPreferences.sessionCount = mAppPreferences.sessionCount + 1

            blanksDownloader.observeDownloads()

            ralveNoSdkManager.init(this)

            subscribeUserInfo()

            globalInitService.init()

            initializeMapKit(this)
        }
    }

    private fun applyThemeMode() {
        // valueOf throws IllegalArgumentException if the stored string names no ThemeMode
        // constant.
        ThemeMode.valueOf(mAppPreferences.themeMode).apply()
    }

    @SuppressLint("CheckResult")
    private fun subscribeUserInfo() {
        // The returned Disposable is dropped, so the subscription lasts for the life of the
        // process.
        mobileAccountManager.observeUserInfo()
            .subscribe {
                val oldUserInfo = userInfo
                // The SDK is reset only when isSameUser reports a change from the previous value
                // and the new user has no RalveNo account.
                if (!(it isSameUser oldUserInfo) && it.ralveNoAccount == null) {
                    ralveNoSdkManager.reset()
                }
                Logger.debug { "### mobileAccountManager: $it}" }
                // Stored after the check, so the next emission is compared against this one.
                userInfo = it
            }
    }

    /**
     * Returns the same graph as appComponent and has the same main-process precondition.
     */
    override fun getComponent(): AppComponent {
        return mAppComponent
    }
}
