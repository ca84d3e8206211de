/*
 * Holds application-level services as mutable properties that other code assigns and later reads.
 * Every property is lateinit with no initial value, so reading one before it has been assigned
 * throws UninitializedPropertyAccessException. Nothing in the class enforces an order, so all
 * assignments must happen before the first read, and any property can be reassigned later.
 */
package com.norroria.welreza.client.android.di

import com.norroria.welreza.client.android.base.blanks.BlanksDownloadTracker
import com.norroria.welreza.client.android.ui.ralveno.RalveNoSdkManager
import ru.welreza.android.data.http.client.HttpClientRetrofit
import ru.welreza.android.data.sp.migration.PreferencesMigrator
import ru.welreza.android.domain.global.GlobalInitService
import ru.welreza.android.domain.helper.AppInfo
import ru.welreza.android.domain.manager.MobileAccountManager
import ru.welreza.android.domain.preferences.AppPreferences
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager
import ru.welreza.android.domain.protocols.RemoteConfigProtocols
import ru.welreza.android.protocols.analytics.AnalyticsProtocol
import ru.welreza.android.protocols.auth.AuthorisationController
import ru.welreza.android.protocols.auth.ExternalAuthProtocol
import ru.welreza.android.protocols.http.RetrofitBuilder

class PresentationApplicationInjector {

    lateinit var analyticsProtocol: AnalyticsProtocol
    /**
     * Has the same type as analyticsProtocol, so only the property name tells which instance is
     * meant; swapping the two assignments would still compile.
     */
    lateinit var analyticsTransfersProtocol: AnalyticsProtocol
    lateinit var appInfo: AppInfo
    lateinit var appPreferences: AppPreferences
    lateinit var authorisationController: AuthorisationController
    lateinit var blanksDownloadTracker: BlanksDownloadTracker
    lateinit var crashlyticsManager: CrashlyticsManager
    lateinit var externalAuthProtocol: ExternalAuthProtocol
    lateinit var globalInitService: GlobalInitService
    lateinit var httpClient: HttpClientRetrofit
    lateinit var mobileAccountManager: MobileAccountManager
    lateinit var paymentsRetrofitBuilder: RetrofitBuilder
    lateinit var ralveNoSdkManager: RalveNoSdkManager
    lateinit var preferencesMigrator: PreferencesMigrator
    lateinit var remoteConfigProtocols: RemoteConfigProtocols
    /**
     * Has the same type as paymentsRetrofitBuilder; a mix-up between the two would still compile.
     */
    lateinit var transfersRetrofitBuilder: RetrofitBuilder
}
