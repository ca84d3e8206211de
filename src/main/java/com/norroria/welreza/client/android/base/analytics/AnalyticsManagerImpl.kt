/*
 * Sends app analytics to AppMetrica, Firebase Analytics and AppsFlyer, and the constructor
 * activates and starts all three SDKs that the report methods rely on. Overloads that take
 * resource ids resolve their strings through the Application and pass them to the string-based
 * methods. reportTimedEvent fans each location/target/action triple out to AppMetrica and
 * AppsFlyer through reportEvent, while screen and named events go to Firebase. Every AppMetrica
 * parameter map passes through provideUserInfoParams, which adds the user's maci token when it is
 * available. Feature tracking keeps a sorted key list in appPreferences.lastRegion and mirrors it
 * into the ACTIVATED_FEATURES user property.
 */
package com.norroria.welreza.client.android.base.analytics

import android.app.Application
import android.os.Bundle
import androidx.annotation.StringRes
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.InstallationTokenResult
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.di.PresentationOtherDependencies
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.ecommerce.ECommerceEvent
import javax.inject.Singleton
import ru.welreza.android.domain.preferences.AppPreferences
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager
import ru.welreza.android.logger.Logger
import ru.welreza.android.protocols.analytics.AnalyticsService

/**
 * Реализация [AnalyticsManager].
 */

@Singleton
class AnalyticsManagerImpl(
    private val mContext: Application,
    private val appPreferences: AppPreferences,
    private val crashlyticsManager: CrashlyticsManager
) : AnalyticsManager {

    private val tag = AnalyticsManager::class.java.simpleName
    private val firebaseAnalytics: FirebaseAnalytics

    /**
     * AppMetrica is activated with the configured key before auto-tracking is enabled. The report
     * methods below call AppMetrica directly and never activate it themselves.
     */
    init {
        AppMetrica.activate(
            mContext,
            AppMetricaConfig.newConfigBuilder(
                mContext.getString(
                    R.string.yandex_metrika_api_key
                )
            ).build()
        )
        AppMetrica.enableActivityAutoTracking(mContext)

        firebaseAnalytics = FirebaseAnalytics.getInstance(mContext)

        // Forces a fresh installation token only to log whether one arrived; the token is not
        // stored or used anywhere else.
        FirebaseInstallations.getInstance().getToken(true).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Logger.debug(tag) { describeInstallationToken(task) }
            } else {
                Logger.error(tag) { installationTokenErrorMessage() }
            }
        }

        // The listener's four callbacks do nothing, so conversion and attribution data are
        // ignored. start is called only after init.
        AppsFlyerLib.getInstance().init(
            mContext.getString(R.string.apps_flyer_key),
            object : AppsFlyerConversionListener {
                override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>) = Unit
                override fun onConversionDataFail(errorMessage: String) = Unit
                override fun onAppOpenAttribution(conversionData: MutableMap<String, String>) = Unit
                override fun onAttributionFailure(errorMessage: String) = Unit
            },
            mContext
        )
        AppsFlyerLib.getInstance().start(mContext)
    }

    /**
     * Resolves the resource and hands it to reportError, so the resulting name reaches all three
     * SDKs.
     */
    override fun reportCount(@StringRes eventId: Int) {
        reportError(mContext.getString(eventId))
    }

    /**
     * Logs Firebase's screen_view event; a title resolving to "Profile" with className
     * "ProfileFragment" gives screen_name=Profile and screen_class=ProfileFragment.
     */
    override fun reportValue(@StringRes screenTitle: Int, className: String) {
        val params = Bundle().apply {
            putString("screen_name", mContext.getString(screenTitle))
            putString("screen_class", className)
        }
        firebaseAnalytics.logEvent("screen_view", params)
    }

    override fun reportMetric(
        @StringRes location: Int,
        @StringRes target: Int,
        @StringRes eventId: Int
    ) {
        sendResourceEvent(location, target, mContext.getString(eventId))
    }

    override fun reportCounter(@StringRes location: Int, @StringRes target: Int, @StringRes action: Int) {
        // Goes to AppMetrica only, with the resolved location as the event name and {target:
        // action} plus maci as its parameters.
        logYandexMetricaEvent(mContext.getString(location), mContext.getString(target), mContext.getString(action))
    }

    override fun reportEvent(service: Set<AnalyticsService>, location: String, target: String, action: String) {
        Logger.debug(tag) { generalAnalyticsMessage(location, target, action) }
        // Each service in the set is handled once, and an empty set produces only the debug log.
        // For example, main, button and tap give the AppMetrica event "main" with {button: tap}
        // and the AppsFlyer event "main - button - tap".
        service.forEach {
            when (it) {
                AnalyticsService.YANDEX_METRICA -> logYandexMetricaEvent(location, target, action)
                AnalyticsService.APPS_FLYER -> logAppsFlyerEvent(location, target, action)
            }
        }
    }

    /**
     * Goes to AppMetrica only, without the maci token.
     */
    override fun reportECommerceEvent(event: ECommerceEvent) {
        Logger.debug(tag) { ecommerceMessage(event) }
        AppMetrica.reportECommerce(event)
    }

    override fun reportError(id: String) {
        firebaseAnalytics.logEvent(id, null)
        AppsFlyerLib.getInstance().logEvent(mContext, id, emptyMap<String, String>())
        val params = provideUserInfoParams()
        // With no parameters passed, the map holds only maci, so it is empty when there is no
        // analytic info and the parameterless AppMetrica overload is used.
        if (params.isEmpty()) {
            AppMetrica.reportEvent(id)
        } else {
            AppMetrica.reportEvent(id, params)
        }
    }

    override fun reportTimedEvent(location: String, target: String, id: String) {
        reportEvent(
            setOf(AnalyticsService.YANDEX_METRICA, AnalyticsService.APPS_FLYER),
            location,
            target,
            id
        )
    }

    override fun reportTriple(@StringRes location: Int, target: String, id: String) {
        reportTimedEvent(mContext.getString(location), target, id)
    }

    /**
     * A non-null key is sent as "campaign" to Firebase and as "campaign_name" to AppMetrica and
     * AppsFlyer. With a null key, Firebase gets no bundle, AppMetrica gets only user-info
     * parameters and AppsFlyer gets a null map.
     */
    override fun reportPair(eventId: Int, key: String?) {
        val eventIdStr = mContext.getString(eventId)
        Logger.debug(tag) { pushNotificationMessage(eventIdStr, key) }
        val bundle = key?.let {
            Bundle().apply {
                putString(CAMPAIGN_KEY, key)
            }
        }
        sendFirebaseEvent(eventIdStr, bundle)
        val params = key?.let { mapOf(CAMPAIGN_NAME_KEY to it) }
        reportEventWithParams(eventIdStr, params)
        AppsFlyerLib.getInstance().logEvent(mContext, eventIdStr, params)
    }

    override fun reportScreenView(title: Int) {
        reportScreenOpened(mContext.getString(title))
    }

    override fun reportScreenOpened(id: String) {
        Logger.debug(tag) { abTestMessage(id) }
        firebaseAnalytics.logEvent(id, null)
    }

    fun sendFirebaseEvent(id: String, parameters: Bundle?) {
        firebaseAnalytics.logEvent(id, parameters)
    }

    fun sendResourceEvent(@StringRes location: Int, @StringRes target: Int, id: String) {
        reportTimedEvent(mContext.getString(location), mContext.getString(target), id)
    }

    override fun setUserProperty(userProperty: AnalyticsManager.UserProperty, value: String) {
        Logger.debug(tag) { userPropertyMessage(userProperty, value) }
        firebaseAnalytics.setUserProperty(userProperty.key, value)
    }

    override fun reportFeatureUsed(feature: AnalyticsManager.Feature) {
        val decoder = AppFeaturesDecoder.getDecoder()

        val features = decoder.parseFeatures(appPreferences.lastRegion).toMutableList()
        if (feature in features) {
            try {
                features.remove(feature)
                val serializedFeatures = decoder.serializeFeatures(features)
                setUserProperty(AnalyticsManager.UserProperty.ACTIVATED_FEATURES, serializedFeatures)
                appPreferences.lastRegion = serializedFeatures
            } catch (e: IllegalStateException) {
                crashlyticsManager.recordException(e)
            }
        }
    }

    /**
     * Appends the feature only if it is absent, then writes the Firebase property before
     * lastRegion. If serialization throws, the exception goes to Crashlytics and neither store
     * changes, so the two stay in step.
     */
    override fun reportFeatureEnabled(feature: AnalyticsManager.Feature) {
        val decoder = AppFeaturesDecoder.getDecoder()

        val features = decoder.parseFeatures(appPreferences.lastRegion).toMutableList()
        if (feature !in features) {
            try {
                features.add(feature)
                val serializedFeatures = decoder.serializeFeatures(features)
                setUserProperty(AnalyticsManager.UserProperty.ACTIVATED_FEATURES, serializedFeatures)
                appPreferences.lastRegion = serializedFeatures
            } catch (e: IllegalStateException) {
                crashlyticsManager.recordException(e)
            }
        }
    }

    /**
     * params may be null, in which case only the maci token, if there is one, is sent.
     */
    override fun reportEventWithParams(location: String, params: Map<String, Any?>?) {
        Logger.debug(tag) { customEventMessage(location, params) }
        AppMetrica.reportEvent(location, provideUserInfoParams(params))
    }

    override fun reportNamedEvent(location: String, target: String, id: String) {
        // Spaces become underscores in the Firebase event name, so "open menu" is sent as
        // "open_menu", with location and target passed as the place and target params.
        logFirebaseEvent(location, target, id.replace(" ", "_"))
    }

    /**
     * Copies params into a new map, so the caller's map is not modified. The cast requires the
     * Application to implement PresentationOtherDependencies, otherwise it throws
     * ClassCastException. maci is written last, so it overwrites any caller key with the same
     * name.
     */
    private fun provideUserInfoParams(params: Map<String, Any?>? = null): MutableMap<String, Any?> {
        val result = HashMap<String, Any?>()
        if (params != null) {
            result.putAll(params)
        }
        (mContext as PresentationOtherDependencies).getUserInfo()?.run {
            analyticInfo?.let {
                result["maci"] = it.userAppMetricaToken
            }
        }
        return result
    }

    /**
     * AppsFlyer receives a single event name that joins the three parts with " - ", and no
     * parameters.
     */
    private fun logAppsFlyerEvent(location: String, target: String, action: String) {
        AppsFlyerLib.getInstance()
            .logEvent(mContext, "$location - $target - $action", emptyMap())
    }

    private fun logFirebaseEvent(location: String, target: String, id: String) {
        val params = Bundle().apply {
            putString("place", location)
            putString("target", target)
        }
        sendFirebaseEvent(id, params)
    }

    /**
     * location becomes the event name, with target as the parameter key and action as its value.
     */
    private fun logYandexMetricaEvent(location: String, target: String, action: String) {
        AppMetrica.reportEvent(
            location,
            provideUserInfoParams(
                params = mapOf(target to action)
            )
        )
    }

    /**
     * Stateless converter, so one lazily created instance is shared by both feature methods.
     */
    private class AppFeaturesDecoder {
        fun parseFeatures(input: String): List<AnalyticsManager.Feature> {
            // Splitting ";a;b;" also yields empty pieces at both ends. Every piece goes to fromKey
            // and only the non-null results are kept.
            return input.split(";").mapNotNull {
                AnalyticsManager.Feature.fromKey(it)
            }
        }

        fun serializeFeatures(features: Collection<AnalyticsManager.Feature>): String {
            // Sorting makes equal sets serialize identically: keys b and a give ";a;b;" (5
            // characters), and an empty collection gives ";;".
            val serializedFeatures = features.map { it.key }.sorted().joinToString(
                separator = ";", prefix = ";", postfix = ";"
            )
            // Both callers catch this exception and skip their writes, so they never store a value
            // longer than 36 characters.
            if (serializedFeatures.length > 36) {
                throw IllegalStateException("Firebase user property limit exceeded: $serializedFeatures")
            }
            return serializedFeatures
        }

        companion object {
            private val instanceHolder = lazy { AppFeaturesDecoder() }

            fun getDecoder() = instanceHolder.value
        }
    }

    // logging
    private fun abTestMessage(screenName: String) = """
            |AB TEST: Send  event $screenName
            """.trimMargin()

    private fun ecommerceMessage(appMetricaEcommerceEvent: ECommerceEvent) = """
            |AppMetrica Ecommerce Analytic, appMetricaEcommerceEvent=$appMetricaEcommerceEvent
            """.trimMargin()

    private fun customEventMessage(location: String, params: Map<String, Any?>?) = """
            |AppMetrica Custom Event, location=$location, parameters=$params
            """.trimMargin()

    private fun generalAnalyticsMessage(params: String, event: String, value: String) = """
            |General Analytics, $params – $event – $value
            """.trimMargin()

    private fun pushNotificationMessage(eventId: String, campaignName: String?) = """
            |sendPushNotificationEvent, key: $eventId, campaignName: $campaignName
            """.trimMargin()

    private fun userPropertyMessage(userProperty: AnalyticsManager.UserProperty, value: String) = """
            |setUserProperty, key: ${userProperty.key}, value: $value
            """.trimMargin()

    companion object {
        private const val CAMPAIGN_KEY = "campaign"
        private const val CAMPAIGN_NAME_KEY = "campaign_name"

        // Runs only on success and reports whether a token is present, never the token itself.
        private fun describeInstallationToken(task: Task<*>): String {
            val received = (task.result as InstallationTokenResult?)?.token != null
            return "Firebase installation auth token received: $received"
        }

        private fun installationTokenErrorMessage() = "Unable to get Firebase installation auth token"
    }
}
