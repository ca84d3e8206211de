/*
 * Declares read access to remote app configuration: which bottom tabs show and in what order,
 * onboarding and splash content, shipment ways, in-app update, deadline delivery and OpenID
 * settings, the courier form texts, and raw flags, strings, lists and parameters. fetchConfig is
 * declared apart from every getter. Getters with nullable types may give null, so callers must
 * handle that case, while getMoreItemsInfo, getAboutApp and getOpenIdConfig are declared non-null.
 */
package ru.welreza.android.domain.preferences.appconfig

import ru.welreza.android.domain.model.aboutapp.AboutApp
import ru.welreza.android.domain.model.featurediscovery.SplashScreenData
import ru.welreza.android.domain.model.moreitems.MoreItemsInfo
import ru.welreza.entities.AuthQrConnectionOnboarding
import ru.welreza.entities.C2CProfOnboarding
import ru.welreza.entities.ServiceOnboardingAppLaunch
import ru.welreza.entities.ServiceOnboardingAuth
import ru.welreza.entities.auth.OpenIdConfig
import ru.welreza.entities.featurelinks.FeatureLinksPage
import ru.welreza.entities.inappupdate.InAppUpdateConfig
import ru.welreza.entities.sendpackage.WayType
import ru.welreza.entities.sendpackage.ShipmentWaysInfo
import ru.welreza.entities.ti.DeadlineDeliveryConfig

interface RemoteConfigPreferences {

    /**
     * Each constant carries a fixed string title, and isTabVisible and tabItems are expressed in
     * these constants rather than in raw strings.
     */
    enum class Tabs(val title: String) {
        TAB_HOME("home_tab"),
        TAB_TRACKING_ITEMS("tracking_items_tab"),
        TAB_SHIPMENT("shipment_tab"),
        TAB_POST_OFFICES("post_offices_tab"),
        TAB_COURIER("courier_tab"),
        TAB_MORE("more_tab"),
        TAB_HELP("help_tab"),
        TAB_JAM_JOB("jam_job_tab")
    }

    fun isTabVisible(tab: Tabs): Boolean

    /**
     * Unlike the typed getters, this takes any string key, so callers can check a flag by name.
     */
    fun isKeyEnabled(key: String): Boolean

    fun getServiceOnboardingAuth(): ServiceOnboardingAuth?

    fun getServiceOnboardingAppLaunch(): ServiceOnboardingAppLaunch?

    fun getC2CProfOnboarding(): C2CProfOnboarding?

    fun getAuthQrConnectionOnboarding(): AuthQrConnectionOnboarding?

    fun getMoreItemsInfo(): MoreItemsInfo

    fun getShipmentWaysInfo(): ShipmentWaysInfo?

    fun getInAppUpdateConfig(): InAppUpdateConfig?

    fun getAboutApp(): AboutApp

    fun isFlagEnabled(): Boolean

    fun isOptionEnabled(): Boolean

    fun getFeatureLinksPage(): FeatureLinksPage?

    fun getDeadlineDeliveryConfig(): DeadlineDeliveryConfig?

    fun fetchConfig()

    /**
     * This is declared non-null, so unlike the onboarding getters the caller gets a config without
     * a null check.
     */
    fun getOpenIdConfig(): OpenIdConfig

    fun isTrackingEnabled(): Boolean

    fun getConfigValue(): String

    fun getConfigString(): String

    fun getConfigText(): String

    fun getConfigData(): String

    fun getConfigList(): List<String>

    fun getConfigItems(): List<String>

    fun getParameters(): Map<String, String>

    fun getTimestamp(): Long

    fun getSplashScreenData(): SplashScreenData?

    /** The bottom bar's tabs, in the configured order. */
    val tabItems: List<Tabs>

    /** The delivery ways in the order the sending screen offers them. */
    val wayTypeOrder: List<WayType>

    /** The courier form's info banner text and its text below the form (blank when not set). */
    val courierCallMessage: String
    val courierCallDescription: String

    /** Whether a new EMS shipment leads on to the courier order. */
    val needRedirectToCourierScreen: Boolean
}
