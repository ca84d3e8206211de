/*
 * Stores remote app configuration as raw strings in a preferences store and turns them back into
 * typed objects on each read. Each setter writes its string unchanged. The matching getter reads
 * it with a default and parses it with Gson. On a parse exception, and for some getters on a null
 * result, it falls back to a bundled JSON asset read through FileHelper, a fixed object, null or
 * an empty value. Nothing is cached, so a read after a write sees the new string, and a bad string
 * is parsed again on every read. The public Raw getters return the stored text without parsing.
 */
package ru.welreza.android.data.sp.appconfig

import shipment.ShipmentWaysDescriptions
import android.content.Context
import services.ServicesScreen
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import booking.EmsBookingDependency
import update.InAppUpdateConfig
import resources.R
import files.FileHelper
import about.AboutApp
import splash.SplashScreenConfig
import ru.welreza.android.data.sp.BasePreferences
import ru.welreza.android.domain.preferences.appconfig.AppConfigPreferences
import ru.welreza.android.utils.extensions.anyItem
import moreitems.MoreItems
import openid.OpenIdConfig
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance serves both the app config interface and the booking dependency, so both read the
 * same stored values.
 */
@Singleton
class AppConfigPreferencesImpl @Inject constructor(
    context: Context,
    private val gson: Gson,
    private val fileHelper: FileHelper
) : BasePreferences(context),
    AppConfigPreferences,
    EmsBookingDependency {

    override val preferencesName: String = "partner_services_preferences"

    override fun setDictionary(value: String) =
        writeString(DICTIONARY, value)

    /**
     * With nothing stored, the default "{}" parses to an empty map; a malformed string also yields
     * an empty map instead of throwing.
     */
    override fun getDictionary(): Map<String, String> =
        try {
            gson.fromJson<Map<String, String>>(getDictionaryRaw(), object : TypeToken<Map<String, String>>() {}.type)
        } catch (e: Exception) {
            emptyMap<String, String>()
        }

    fun getDictionaryRaw() =
        readString(DICTIONARY, "{}") ?: "{}"

    override fun setFeatureLinksPage(value: String) =
        writeString(FEATURE_LINKS_PAGE, value)

    /**
     * Gson returns null for the empty default string, so an unset page and an unparseable one both
     * load the bundled services asset; if that asset cannot be read, the result is an empty
     * screen.
     */
    override fun getFeatureLinksPage(): ServicesScreen =
        try {
            gson.fromJson(getFeatureLinksPageRaw(), ServicesScreen::class.java) ?: loadServicesConfig()
        } catch (e: Exception) {
            loadServicesConfig()
        }

    fun getFeatureLinksPageRaw() =
        readString(FEATURE_LINKS_PAGE, "") ?: ""

    override fun setCourierCallDescription(value: String) =
        writeString(COURIER_CALL_DESCRIPTION, value)

    override fun getCourierCallDescription(): String =
        readString(COURIER_CALL_DESCRIPTION, "") ?: ""

    override fun setCourierCallMessage(value: String) = writeString(COURIER_CALL_MESSAGE, value)

    override fun getCourierCallMessage(): String =
        readString(COURIER_CALL_MESSAGE, "") ?: ""

    override fun setCancelButtonStyle(value: String) = writeString(CANCEL_BUTTON_STYLE, value)

    /**
     * The null default lets an unset key fall through to the string resource, while a stored empty
     * string is returned as is.
     */
    override fun getCancelButtonStyle(): String =
        readString(CANCEL_BUTTON_STYLE, null) ?: context.getString(R.string.cancel_button_style)

    override fun setAboutApp(value: String) =
        writeString(ABOUT_APP, value)

    override fun getAboutApp(): AboutApp =
        try {
            gson.fromJson(getAboutAppRaw(), AboutApp::class.java) ?: loadAboutApp()
        } catch (e: Exception) {
            loadAboutApp()
        }

    fun getAboutAppRaw() =
        readString(ABOUT_APP, "") ?: ""

    override fun setTabItems(value: String) = writeString(TAB_ITEMS, value)

    fun getTabItemsString() =
        readString(TAB_ITEMS, context.getString(R.string.tab_items_default))
            ?: context.getString(R.string.tab_items_default)

    /**
     * Splits the stored text on commas, trims each title and maps it to the tab with that title.
     * An unknown title becomes TAB_TRACKING_ITEMS, so "x, y" with no matches gives two
     * TAB_TRACKING_ITEMS entries; order and duplicates are kept.
     */
    override fun getTabs(): List<AppConfigPreferences.Companion.Tabs> {
        return getTabItemsString().split(",").map { tabTitle ->
            AppConfigPreferences.Companion.Tabs.values().find { it.title == tabTitle.trim() }
                ?: AppConfigPreferences.Companion.Tabs.TAB_TRACKING_ITEMS
        }
    }

    /**
     * Rebuilds the whole tab list from preferences on every call.
     */
    override fun hasTab(tab: AppConfigPreferences.Companion.Tabs): Boolean {
        return getTabs().contains(tab)
    }

    override fun setMoreItems(value: String) = writeString(MORE_ITEMS, value)

    fun getMoreItemsRaw() =
        readString(MORE_ITEMS, "") ?: ""

    override fun getMoreItems(): MoreItems {
        return try {
            // An unset key gives an empty string, which parses to null here and so leads to the
            // asset fallback below.
            val moreItems = gson.fromJson(getMoreItemsRaw(), MoreItems::class.java)
            // An item stays enabled only if it is not switched off and its type is enabled
            moreItems?.copy(
                items = moreItems.items.map {
                    // A null isEnabled counts as on, so only an explicit false or a disabled type
                    // turns an item off.
                    it.copy(isEnabled = it.isEnabled != false && MoreItems.isTypeEnabled(moreItems, it.type))
                }
            ) ?: loadMoreItems()
        } catch (e: Exception) {
            // loadMoreItems asserts a non-null result, so if the asset cannot be read, the
            // exception escapes from this getter.
            loadMoreItems()
        }
    }

    override fun isEnabledInMoreItems(deeplink: String): Boolean {
        val moreItems = getMoreItems()
        // getMoreItems has already folded these conditions into isEnabled, so the repeated checks
        // give the same answer; the result is true only if some item has exactly this deeplink.
        return moreItems.items.anyItem {
            it.deeplink == deeplink && it.isEnabled != false && MoreItems.isTypeEnabled(moreItems, it.type)
        }
    }

    override fun setOpenIdConfig(value: String) = writeString(OPENID_CONFIG, value)

    fun getOpenIdConfigRaw() =
        readString(OPENID_CONFIG, "") ?: ""

    override fun getOpenIdConfig(): OpenIdConfig =
        try {
            gson.fromJson(getOpenIdConfigRaw(), OpenIdConfig::class.java)
        } catch (e: Exception) {
            // Any parse failure yields a config with both lists empty.
            OpenIdConfig(emptyList(), emptyList())
        }

    override fun setClaimsEnabled(isEnabled: Boolean) =
        writeBoolean(IS_ENABLED_CLAIMS, isEnabled)

    /**
     * Returns false when the flag was never written.
     */
    override fun isClaimsEnabled() =
        readBoolean(IS_ENABLED_CLAIMS, false)

    override fun setRalveNoEnabled(isEnabled: Boolean) =
        writeBoolean(IS_ENABLED_POCHTA_BANK, isEnabled)

    /**
     * Also returns false when the flag was never written.
     */
    override fun isRalveNoEnabled() =
        readBoolean(IS_ENABLED_POCHTA_BANK, false)

    override fun setShipmentWaysDescriptions(value: String) =
        writeString(SHIPMENT_WAYS_DESCRIPTIONS, value)

    fun getShipmentWaysDescriptionsRaw() =
        readString(SHIPMENT_WAYS_DESCRIPTIONS, "") ?: ""

    override fun getShipmentWaysDescriptions(): ShipmentWaysDescriptions =
        try {
            // The unset empty string follows the same null-to-asset path as the services page; if
            // the asset cannot be read, the result has all four fields null.
            gson.fromJson(getShipmentWaysDescriptionsRaw(), ShipmentWaysDescriptions::class.java)
                ?: loadShipmentWaysDescriptions()
        } catch (e: Exception) {
            loadShipmentWaysDescriptions()
        }

    override fun setInAppUpdate(value: String) =
        writeString(IN_APP_UPDATE, value)

    fun getInAppUpdateRaw() =
        readString(IN_APP_UPDATE, "") ?: ""

    override fun getInAppUpdate(): InAppUpdateConfig =
        try {
            gson.fromJson(getInAppUpdateRaw(), InAppUpdateConfig::class.java)
        } catch (e: Exception) {
            // A parse failure returns these fixed values rather than null.
            InAppUpdateConfig(0, emptyList(), 120, 2)
        }

    override fun setSplashScreen(value: String) {
        writeString(SPLASH_SCREEN_CONFIG, value)
    }

    /**
     * Returns null both for a parse exception and for the unset empty string, so callers must
     * handle a missing splash config.
     */
    override fun getSplashScreenConfig(): SplashScreenConfig? {
        return try {
            gson.fromJson(getSplashScreenRaw(), SplashScreenConfig::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun getSplashScreenRaw() =
        readString(SPLASH_SCREEN_CONFIG, "") ?: ""

    private fun loadServicesConfig(): ServicesScreen =
        fileHelper.readJson(SERVICES_CONFIG_FILE, ServicesScreen::class.java) ?: ServicesScreen(ArrayList(), 0)

    private fun loadShipmentWaysDescriptions(): ShipmentWaysDescriptions =
        fileHelper.readJson(SHIPMENT_WAYS_DESCRIPTION_FILE, ShipmentWaysDescriptions::class.java)
            ?: ShipmentWaysDescriptions(null, null, null, null)

    /**
     * The !! makes an unreadable more-items asset throw a NullPointerException instead of
     * returning a default.
     */
    private fun loadMoreItems(): MoreItems =
        fileHelper.readJson(MORE_ITEMS_FILE, MoreItems::class.java)!!

    private fun loadAboutApp(): AboutApp =
        fileHelper.readJson(ABOUT_APP_FILE, AboutApp::class.java)!!

    /**
     * Preference keys and asset paths under configs; renaming a key string leaves values already
     * stored under the old key unread.
     */
    companion object {
        private const val DICTIONARY = "key_dictionary"
        private const val FEATURE_LINKS_PAGE = "key_feature_links_page"
        private const val SERVICES_CONFIG_FILE = "configs/services_screen.json"
        private const val COURIER_CALL_DESCRIPTION = "courier_call_description"
        private const val CANCEL_BUTTON_STYLE = "key_cancel_button_style"
        private const val COURIER_CALL_MESSAGE = "key_courier_call_message"
        private const val MORE_ITEMS = "key_more_items"
        private const val MORE_ITEMS_FILE = "configs/more_items.json"
        private const val OPENID_CONFIG = "key_openid_config"
        private const val IS_ENABLED_CLAIMS = "key_is_enabled_claims"
        private const val IS_ENABLED_POCHTA_BANK = "key_is_enabled_pochta_bank"
        private const val SHIPMENT_WAYS_DESCRIPTIONS = "key_shipment_ways_descriptions"
        private const val SHIPMENT_WAYS_DESCRIPTION_FILE = "configs/shipment_ways_desriptions.json"
        private const val ABOUT_APP = "key_about_app"
        private const val ABOUT_APP_FILE = "configs/about_app.json"
        private const val TAB_ITEMS = "key_tab_items"
        private const val IN_APP_UPDATE = "key_in_app_update"
        private const val SPLASH_SCREEN_CONFIG = "splash_screen"
    }
}
