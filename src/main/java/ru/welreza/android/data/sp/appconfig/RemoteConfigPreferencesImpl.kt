/*
 * Keeps the app's remotely configured settings in local storage and serves them to the domain
 * layer through RemoteConfigPreferences. fetchConfig copies each parameter from the
 * FirebaseRemoteConfig instance into a local key, as a JSON string or a Boolean, and then saves a
 * sync timestamp. Each JSON getter reads and parses its key with Gson on every call. When the
 * value is empty or cannot be parsed, it falls back to a default built in code or read by
 * FileHelper from a bundled configs/ file. The plain String and Boolean properties are read only
 * once, in init, so they keep the values stored when the singleton was built, and a later
 * fetchConfig does not change them in that instance.
 */
package ru.welreza.android.data.sp.appconfig

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Singleton
import ru.welreza.android.data.R
import ru.welreza.android.data.sp.BasePreferences
import ru.welreza.android.domain.helper.FileHelper
import ru.welreza.android.domain.model.aboutapp.AboutApp
import ru.welreza.android.domain.model.featurediscovery.SplashScreenData
import ru.welreza.android.domain.model.moreitems.MoreItemsInfo
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences.Tabs
import ru.welreza.android.utils.extensions.anyMatches
import ru.welreza.entities.AuthQrConnectionOnboarding
import ru.welreza.entities.C2CProfOnboarding
import ru.welreza.entities.ServiceOnboardingAppLaunch
import ru.welreza.entities.ServiceOnboardingAuth
import ru.welreza.entities.auth.OpenIdConfig
import ru.welreza.entities.featurelinks.FeatureLinksPage
import ru.welreza.entities.inappupdate.InAppUpdateConfig
import ru.welreza.entities.sendpackage.ShipmentWaysInfo
import ru.welreza.entities.sendpackage.WayType
import ru.welreza.entities.ti.DeadlineDeliveryConfig

@Singleton
class RemoteConfigPreferencesImpl(
    context: Context,
    private val gson: Gson,
    private val fileHelper: FileHelper
) : BasePreferences(context), RemoteConfigPreferences {

    private val preferencesFileName = "partner_services_preferences"

    /**
     * Lazy, so FirebaseRemoteConfig.getInstance() is first called inside fetchConfig, the only
     * user of remoteConfig; building this class or calling any getter does not touch Firebase.
     */
    private val remoteConfigHolder: Lazy<FirebaseRemoteConfig> = lazy {
        FirebaseRemoteConfig.getInstance()
    }

    private val remoteConfig: FirebaseRemoteConfig
        get() = remoteConfigHolder.value

    /**
     * Parses tabItems again on each call. Unknown titles map to TAB_TRACKING_ITEMS, so that tab
     * counts as visible whenever any stored title is unknown, even if its own title is absent.
     */
    override fun isTabVisible(tab: Tabs): Boolean {
        return tab in tabItems
    }

    /**
     * Parses the more-screen items (stored JSON or the bundled default) and checks them through
     * anyMatches for one whose deeplink equals the argument and whose isVisible is true or null; a
     * deeplink absent from the list gives false.
     */
    override fun isKeyEnabled(deeplink: String): Boolean {
        val moreItemsInfo = getMoreItemsInfo()
        return moreItemsInfo.moreItems.anyMatches {
            it.deeplink == deeplink && it.isVisible != false
        }
    }

    /**
     * The items keep their own isVisible flag (a null counts as visible where it is read).
     */
    override fun getMoreItemsInfo(): MoreItemsInfo =
        safeObtainValue(
            key = KEY_MORE_ITEMS,
            defaultValue = defaultMoreItemsInfo()
        )

    /**
     * Stored JSON when present and parseable, otherwise the contents of
     * configs/shipment_ways_info.json.
     */
    override fun getShipmentWaysInfo(): ShipmentWaysInfo =
        safeObtainValue(
            key = KEY_SHIPMENT_WAYS_DESCRIPTIONS,
            defaultValue = defaultShipmentWaysInfo()
        )

    override val wayTypeOrder: List<WayType>
        get() {
            // Only an absent key uses the way_type_order_default resource. An empty stored string
            // is kept: "" splits into one blank name, which matches no WayType and so yields the
            // fixed list below.
            val wayTypes = getString(KEY_WAY_TYPE_ORDER, context.getString(R.string.way_type_order_default))
                ?: context.getString(R.string.way_type_order_default)
            // Names are trimmed and compared with WayType names exactly. Because map is inline,
            // the return in the lambda leaves the whole getter: "FAST, SIMPLE" gives [FAST,
            // SIMPLE], but "FAST,XYZ" stops at XYZ and gives EMSWAY, FAST, SIMPLE, COURIER.
            return wayTypes.split(",").map { value ->
                // A single unknown way type makes the whole configured order fall back to the default one
                WayType.entries.firstOrNull { it.name == value.trim() }
                    ?: return listOf(WayType.EMSWAY, WayType.FAST, WayType.SIMPLE, WayType.COURIER)
            }
        }

    /**
     * An unknown title becomes TAB_TRACKING_ITEMS instead of being dropped, so duplicates can
     * appear. "a,b" with both unknown gives two TAB_TRACKING_ITEMS, and an empty stored string
     * gives the default tabs.
     */
    override val tabItems: List<Tabs>
        get() = (getString(KEY_TAB_ITEMS, context.getString(R.string.tab_items_default))
            ?.takeIf { it.isNotEmpty() }
            ?: context.getString(R.string.tab_items_default)).split(",").map { value ->
            Tabs.entries.firstOrNull { it.title == value.trim() } ?: Tabs.TAB_TRACKING_ITEMS
        }

    override fun getFeatureLinksPage(): FeatureLinksPage =
        safeObtainValue(
            key = KEY_FEATURE_LINKS_PAGE,
            defaultValue = defaultFeatureLinksPage()
        )

    /**
     * Gives null rather than a default object when the key is empty, when the stored JSON is
     * malformed, or when reading fails, so callers must handle a missing splash screen.
     */
    override fun getSplashScreenData(): SplashScreenData? =
        try {
            // The !! turns a null from getString into an exception, which the catch turns into
            // null.
            val valueJson = getString(KEY_SPLASH_SCREEN_INFO, EMPTY_STR)!!
            gson.parseOrDefault(valueJson, SplashScreenData::class.java, null)
        } catch (_: Exception) {
            null
        }

    override fun getC2CProfOnboarding(): C2CProfOnboarding =
        safeObtainValue(
            key = KEY_C2C_PROF_ONBOARDING,
            defaultValue = defaultC2CProfOnboarding()
        )

    override fun getDeadlineDeliveryConfig(): DeadlineDeliveryConfig =
        safeObtainValue(
            key = KEY_DEADLINE_DELIVERY,
            defaultValue = defaultDeadlineDeliveryConfig()
        )

    /**
     * The default is built in code from HIGH_BORDER_DAYS and literals, so no bundled file is read
     * for this key.
     */
    override fun getInAppUpdateConfig(): InAppUpdateConfig =
        safeObtainValue(
            key = KEY_IN_APP_UPDATE,
            defaultValue = defaultInAppUpdateConfig()
        )

    /**
     * The TypeToken in fromJsomSafe keeps the Map<String, String> type arguments, so the
     * dictionary parses as string pairs; an empty or malformed value gives an empty map.
     */
    override fun getParameters(): Map<String, String> =
        safeObtainValue(
            key = KEY_DICTIONARY,
            defaultValue = defaultDictionary()
        )

    override fun getOpenIdConfig(): OpenIdConfig =
        safeObtainValue(
            key = KEY_OPENID_CONFIG,
            defaultValue = defaultOpenIdConfig()
        )

    override fun getAuthQrConnectionOnboarding(): AuthQrConnectionOnboarding =
        safeObtainValue(
            key = KEY_AUTH_QR_CONNECTION_ONBOARDING,
            defaultValue = defaultAuthQrConnectionOnboarding()
        )

    /**
     * defaultAboutApp() is an argument, so configs/about_app.json is read through fileHelper on
     * every call, even when stored JSON exists; the same holds for the other file-backed getters.
     */
    override fun getAboutApp(): AboutApp =
        safeObtainValue(
            key = KEY_ABOUT_APP,
            defaultValue = defaultAboutApp()
        )

    override fun getServiceOnboardingAppLaunch(): ServiceOnboardingAppLaunch =
        safeObtainValue(
            key = KEY_SERVICE_ONBOARDING_APP_LAUNCH,
            defaultValue = defaultServiceOnboardingAppLaunch()
        )

    override fun getServiceOnboardingAuth(): ServiceOnboardingAuth =
        safeObtainValue(
            key = KEY_SERVICE_ONBOARDING_AUTH,
            defaultValue = defaultServiceOnboardingAuth()
        )

    /**
     * Copies only the values the FirebaseRemoteConfig instance already holds and starts no fetch
     * of its own. Each value overwrites its local key. FirebaseRemoteConfig returns an empty
     * string or false for a parameter it has no value for. A missing string therefore makes the
     * matching getter return its default, and a missing flag stores false. For feedback call
     * support, that false replaces the true default that init uses.
     */
    override fun fetchConfig() {
        putString(KEY_CANCEL_BUTTON_STYLE, remoteConfig.getString(KEY_REMOTE_CANCEL_BUTTON_STYLE))
        putString(KEY_MORE_ITEMS, remoteConfig.getString(KEY_REMOTE_MORE_ITEMS))
        putString(KEY_TAB_ITEMS, remoteConfig.getString(KEY_REMOTE_TAB_ITEMS))
        putString(KEY_COURIER_CALL_MESSAGE, remoteConfig.getString(KEY_REMOTE_COURIER_CALL_MESSAGE))
        putString(COURIER_CALL_DESCRIPTION, remoteConfig.getString(KEY_REMOTE_COURIER_CALL_DESCRIPTION))
        putString(KEY_SPLASH_SCREEN_INFO, remoteConfig.getString(REMOTE_KEY_SPLASH_SCREEN))
        putString(KEY_SHIPMENT_WAYS_DESCRIPTIONS, remoteConfig.getString(KEY_REMOTE_SHIPMENT_WAYS_DESCRIPTIONS))
        putString(KEY_ABOUT_APP, remoteConfig.getString(KEY_REMOTE_ABOUT_APP))
        putString(KEY_FEATURE_LINKS_PAGE, remoteConfig.getString(KEY_REMOTE_SERVICES))
        putString(KEY_DICTIONARY, remoteConfig.getString(KEY_REMOTE_DICTIONARY))
        putString(KEY_OPENID_CONFIG, remoteConfig.getString(KEY_REMOTE_OPENID_CONFIG))
        // Boolean values are stored through putBoolean and read back with getBoolean, not parsed
        // from JSON.
        putBoolean(KEY_IS_ENABLED_CLAIMS, remoteConfig.getBoolean(KEY_REMOTE_IS_CLAIMS_FEATURE_ENABLED))
        putString(KEY_IN_APP_UPDATE, remoteConfig.getString(KEY_REMOTE_IN_APP_UPDATE))
        putBoolean(KEY_IS_ENABLED_POCHTA_BANK, remoteConfig.getBoolean(KEY_REMOTE_IS_POCHTA_BANK_FEATURE_ENABLED))
        putString(KEY_MODULE_TRANSFERS, remoteConfig.getString(KEY_REMOTE_MODULE_TRANSFERS))
        putString(KEY_MODULE_PAYMENTS, remoteConfig.getString(KEY_REMOTE_MODULE_PAYMENTS))
        putString(KEY_WAY_TYPE_ORDER, remoteConfig.getString(KEY_REMOTE_WAY_TYPE_ORDER))
        putString(KEY_AUTH_QR_CONNECTION_ONBOARDING, remoteConfig.getString(KEY_REMOTE_AUTH_QR_CONNECTION_ONBOARDING))
        putString(KEY_C2C_PROF_ONBOARDING, remoteConfig.getString(KEY_REMOTE_C2C_PROF_ONBOARDING))
        putBoolean(
            KEY_REDIRECT_COURIER_SCREEN,
            remoteConfig.getBoolean(KEY_REMOTE_NEED_REDIRECT_TO_COURIER_SCREEN)
        )
        putBoolean(
            KEY_IS_ENABLED_FEEDBACK_CALL_SUPPORT,
            remoteConfig.getBoolean(KEY_REMOTE_IS_FEEDBACK_CALL_SUPPORT_ENABLED)
        )
        putString(KEY_DEADLINE_DELIVERY, remoteConfig.getString(KEY_REMOTE_DEADLINE_DELIVERY))
        putString(KEY_SERVICE_ONBOARDING_AUTH, remoteConfig.getString(KEY_REMOTE_SERVICE_ONBOARDING_AUTH))
        putString(
            KEY_SERVICE_ONBOARDING_APP_LAUNCH,
            remoteConfig.getString(KEY_REMOTE_SERVICE_ONBOARDING_APP_LAUNCH)
        )
        // Runs last, after every value above has been written.
        saveSyncTimestamp()
    }

    /**
     * Overrides the supertype's preferencesName with the fixed file name declared above.
     */
    override val preferencesName: String get() = preferencesFileName

    private val isGoodsEnabledBackend: Boolean
    private val cancelButtonStyle: String
    val moduleTransfers: String
    val modulePayments: String
    override val courierCallMessage: String
    val isFeedbackCallSupportEnabled: Boolean
    override val courierCallDescription: String
    override val needRedirectToCourierScreen: Boolean
    val isClaimsEnabled: Boolean
    private val isRalveNoEnabled: Boolean

    /**
     * Runs after the property initializers above and reads each value from local storage once. The
     * courier texts fall back to an empty string, the module strings to "{}", feedback call
     * support to true, and the other flags to false.
     */
    init {
        isGoodsEnabledBackend = getBoolean(KEY_GOODS_ENABLED_BACKEND, false)
        // The default passed is null, so only an absent key uses the cancel_button_style resource.
        // After fetchConfig stores an empty remote value, the style is the empty string.
        cancelButtonStyle = getString(KEY_CANCEL_BUTTON_STYLE, null)
            ?: context.getString(R.string.cancel_button_style)
        courierCallMessage = getString(KEY_COURIER_CALL_MESSAGE, EMPTY_STR) ?: EMPTY_STR
        courierCallDescription = getString(COURIER_CALL_DESCRIPTION, EMPTY_STR) ?: EMPTY_STR
        isClaimsEnabled = getBoolean(KEY_IS_ENABLED_CLAIMS, false)
        isRalveNoEnabled = getBoolean(KEY_IS_ENABLED_POCHTA_BANK, false)
        moduleTransfers = getString(KEY_MODULE_TRANSFERS, EMPTY_JSON) ?: EMPTY_JSON
        modulePayments = getString(KEY_MODULE_PAYMENTS, EMPTY_JSON) ?: EMPTY_JSON
        needRedirectToCourierScreen = getBoolean(KEY_REDIRECT_COURIER_SCREEN, false)
        isFeedbackCallSupportEnabled = getBoolean(KEY_IS_ENABLED_FEEDBACK_CALL_SUPPORT, true)
    }

    /**
     * The interface's generic names for the values above, as their callers read them:
     * isFlagEnabled is the feedback call support (FeedbackPm), isTrackingEnabled the claims
     * feature (ClaimsControl), getParameters the dictionary; the lists give the names of the way
     * types and the tab titles.
     */
    override fun isFlagEnabled(): Boolean = isFeedbackCallSupportEnabled

    /**
     * The courier redirect flag that init read.
     */
    override fun isOptionEnabled(): Boolean = needRedirectToCourierScreen

    override fun isTrackingEnabled(): Boolean = isClaimsEnabled

    /**
     * Both module getters return the JSON text stored for their key, or "{}" when the key was
     * absent at construction.
     */
    override fun getConfigValue(): String = moduleTransfers

    override fun getConfigString(): String = modulePayments

    override fun getConfigText(): String = courierCallMessage

    override fun getConfigData(): String = courierCallDescription

    /**
     * Recomputed on each call. With any unknown stored name it gives ["EMSWAY", "FAST", "SIMPLE",
     * "COURIER"].
     */
    override fun getConfigList(): List<String> = wayTypeOrder.map { it.name }

    /**
     * Unknown stored titles appear here as the title of TAB_TRACKING_ITEMS.
     */
    override fun getConfigItems(): List<String> = tabItems.map { it.title }

    // Returns the stored config parsed from JSON, or the default when it is missing or malformed
    private inline fun <reified T : Any> safeObtainValue(
        key: String,
        defaultValue: T
    ): T {
        return try {
            // An empty stored string gives defaultValue from fromJsomSafe. A null from getString
            // reaches the same result through !! and the catch. The caller evaluates defaultValue
            // before this try starts, so an error while building a default is not caught here.
            val valueJson = getString(key, EMPTY_STR)!!
            gson.fromJsomSafe(valueJson, defaultValue)
        } catch (_: Exception) {
            defaultValue
        }
    }

    private inline fun <reified Result : Any> safeObtainValue2(
        key: String,
        defaultValue: Result,
        transform: (Result) -> Result
    ): Result {
        return try {
            val valueJson = getString(key, EMPTY_STR)!!
            val value = gson.fromJsomSafe(valueJson, defaultValue)
            transform(value)
        } catch (exception: Exception) {
            defaultValue
        }
    }

    /**
     * The reified T lets the anonymous TypeToken capture the full type, generic arguments
     * included. An empty string returns the default without calling Gson.
     */
    private inline fun <reified T> Gson.fromJsomSafe(json: String, defaultValue: T): T {
        if (json.isEmpty()) return defaultValue
        return fromJson(json, object : TypeToken<T>() {}.type)
    }

    /**
     * Class-based variant used only for the nullable splash data. An empty string gives
     * defaultValue, which that caller passes as null.
     */
    private fun <T> Gson.parseOrDefault(json: String, clazz: Class<T>, defaultValue: T?): T? {
        if (json.isEmpty()) return defaultValue
        return fromJson(json, clazz)
    }

    /**
     * Expects configs/about_app.json to load as an AboutApp. The non-null cast throws otherwise,
     * and because defaults are built before safeObtainValue's try, that exception reaches the
     * caller of getAboutApp.
     */
    private fun defaultAboutApp(): AboutApp {
        return fileHelper.readObject(CONFIG_FOLDER.plus(ABOUT_APP_FILE_NAME), AboutApp::class.java) as AboutApp
    }

    /**
     * Like defaultAboutApp, this expects configs/more_items.json to load as a non-null
     * MoreItemsInfo; defaultShipmentWaysInfo makes the same cast for its file.
     */
    private fun defaultMoreItemsInfo(): MoreItemsInfo {
        return fileHelper.readObject(CONFIG_FOLDER.plus(MORE_ITEMS_FILE_NAME), MoreItemsInfo::class.java) as MoreItemsInfo
    }

    private fun defaultShipmentWaysInfo(): ShipmentWaysInfo {
        return fileHelper.readObject(CONFIG_FOLDER.plus(SHIPMENT_WAYS_FILE_NAME), ShipmentWaysInfo::class.java) as ShipmentWaysInfo
    }

    private fun defaultInAppUpdateConfig(): InAppUpdateConfig {
        return InAppUpdateConfig(0, emptyList(), HIGH_BORDER_DAYS, 2)
    }

    /**
     * The cast is to a nullable type, so a null from readObject becomes an empty page (an empty
     * list and 0) instead of failing.
     */
    private fun defaultFeatureLinksPage(): FeatureLinksPage {
        return fileHelper.readObject(CONFIG_FOLDER.plus(FEATURE_LINKS_PAGE_FILE_NAME), FeatureLinksPage::class.java) as FeatureLinksPage?
            ?: FeatureLinksPage(ArrayList(), 0)
    }

    /**
     * This default and the ones below are built in code from empty strings, empty lists and zeros,
     * so none of them reads a bundled file.
     */
    private fun defaultOpenIdConfig(): OpenIdConfig {
        return OpenIdConfig(emptyList(), emptyList())
    }

    private fun defaultC2CProfOnboarding(): C2CProfOnboarding {
        return C2CProfOnboarding("", 0)
    }

    private fun defaultAuthQrConnectionOnboarding(): AuthQrConnectionOnboarding {
        return AuthQrConnectionOnboarding("", 0, 0)
    }

    private fun defaultDeadlineDeliveryConfig(): DeadlineDeliveryConfig {
        return DeadlineDeliveryConfig("")
    }

    private fun defaultServiceOnboardingAuth(): ServiceOnboardingAuth {
        return ServiceOnboardingAuth("", 0)
    }

    private fun defaultDictionary(): Map<String, String> {
        return emptyMap()
    }

    private fun defaultServiceOnboardingAppLaunch(): ServiceOnboardingAppLaunch {
        return ServiceOnboardingAppLaunch("", 0)
    }

    companion object {
        /**
         * Used as the fallback for the two module strings when their keys are absent.
         */
        private const val EMPTY_JSON = "{}"
        private const val EMPTY_STR = ""

        private const val MORE_ITEMS_FILE_NAME = "more_items.json"
        private const val SHIPMENT_WAYS_FILE_NAME = "shipment_ways_info.json"
        private const val ABOUT_APP_FILE_NAME = "about_app.json"
        /**
         * Prefixed to each file name below, giving paths such as configs/more_items.json for
         * fileHelper.
         */
        private const val CONFIG_FOLDER = "configs/"
        private const val FEATURE_LINKS_PAGE_FILE_NAME = "services_screen.json"
        private const val HIGH_BORDER_DAYS = 120

        private const val REMOTE_KEY_SPLASH_SCREEN = "splash_screen"

        /**
         * Parameter names read from FirebaseRemoteConfig in fetchConfig; each one is copied to a
         * local key from the next group.
         */
        private const val KEY_REMOTE_CANCEL_BUTTON_STYLE = "common_cancel_button_style"
        private const val KEY_REMOTE_MORE_ITEMS = "more_screen"
        private const val KEY_REMOTE_TAB_ITEMS = "tab_bar_items"
        private const val KEY_REMOTE_COURIER_CALL_MESSAGE = "courier_call_message"
        private const val KEY_REMOTE_COURIER_CALL_DESCRIPTION = "courier_call_description"
        private const val KEY_REMOTE_SHIPMENT_WAYS_DESCRIPTIONS = "shipment_ways_desriptions"
        private const val KEY_REMOTE_ABOUT_APP = "about_app_screen"
        private const val KEY_REMOTE_SERVICES = "services_screen"
        private const val KEY_REMOTE_DICTIONARY = "dictionary"
        private const val KEY_REMOTE_OPENID_CONFIG = "openid_config"
        private const val KEY_REMOTE_IS_CLAIMS_FEATURE_ENABLED = "is_claims_feature_enabled"
        private const val KEY_REMOTE_IN_APP_UPDATE = "in_app_update"
        private const val KEY_REMOTE_IS_POCHTA_BANK_FEATURE_ENABLED = "is_pochta_bank_feature_enabled"
        private const val KEY_REMOTE_MODULE_TRANSFERS = "module_transfers"
        private const val KEY_REMOTE_MODULE_PAYMENTS = "module_payments"
        private const val KEY_REMOTE_WAY_TYPE_ORDER = "way_type_order"
        private const val KEY_REMOTE_AUTH_QR_CONNECTION_ONBOARDING = "auth_qr_connection_onboarding"
        private const val KEY_REMOTE_C2C_PROF_ONBOARDING = "c2c_prof_onboarding"
        private const val KEY_REMOTE_IS_FEEDBACK_CALL_SUPPORT_ENABLED = "is_feedback_call_support_enabled"
        private const val KEY_REMOTE_NEED_REDIRECT_TO_COURIER_SCREEN = "need_redirect_to_courier_screen"
        private const val KEY_REMOTE_SERVICE_ONBOARDING_AUTH = "service_onboarding_auth"
        private const val KEY_REMOTE_SERVICE_ONBOARDING_APP_LAUNCH = "service_onboarding_app_launch"
        private const val KEY_REMOTE_DEADLINE_DELIVERY = "deadline_delivery"

        /**
         * Local storage keys. KEY_SPLASH_SCREEN_INFO and COURIER_CALL_DESCRIPTION have the same
         * text as their remote names; the two sets of names are looked up in different stores.
         */
        private const val KEY_CANCEL_BUTTON_STYLE = "key_cancel_button_style"
        private const val KEY_IS_ENABLED_CLAIMS = "key_is_enabled_claims"
        private const val KEY_GOODS_ENABLED_BACKEND = "key_goods_enabled_backend"
        private const val KEY_IN_APP_UPDATE = "key_in_app_update"
        private const val KEY_IS_ENABLED_POCHTA_BANK = "key_is_enabled_pochta_bank"
        private const val KEY_MODULE_TRANSFERS = "key_module_transfers"
        private const val KEY_MODULE_PAYMENTS = "key_module_payments"
        private const val KEY_COURIER_CALL_MESSAGE = "key_courier_call_message"
        private const val KEY_MORE_ITEMS = "key_more_items"
        private const val KEY_TAB_ITEMS = "key_tab_items"
        private const val KEY_WAY_TYPE_ORDER = "key_way_type_order"
        private const val KEY_REDIRECT_COURIER_SCREEN = "key_need_redirect_to_courier_screen"
        private const val COURIER_CALL_DESCRIPTION = "courier_call_description"
        private const val KEY_AUTH_QR_CONNECTION_ONBOARDING = "key_auth_qr_connection_onboarding"
        private const val KEY_C2C_PROF_ONBOARDING = "key_c2c_prof_onboarding"
        private const val KEY_IS_ENABLED_FEEDBACK_CALL_SUPPORT = "key_is_enabled_feedback_call_support"
        private const val KEY_SPLASH_SCREEN_INFO = "splash_screen"
        private const val KEY_SHIPMENT_WAYS_DESCRIPTIONS = "key_shipment_ways_descriptions"
        private const val KEY_ABOUT_APP = "key_about_app"
        private const val KEY_FEATURE_LINKS_PAGE = "key_feature_links_page"
        private const val KEY_DICTIONARY = "key_dictionary"
        private const val KEY_OPENID_CONFIG = "key_openid_config"
        private const val KEY_SERVICE_ONBOARDING_AUTH = "key_service_onboarding_auth"
        private const val KEY_SERVICE_ONBOARDING_APP_LAUNCH = "key_service_onboarding_app_launch"
        private const val KEY_DEADLINE_DELIVERY = "key_deadline_delivery"
    }

}
