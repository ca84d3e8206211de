/*
 * Keeps user-experience state (flags, counters, ids and id sets for splashes, dialogs, onboarding,
 * tabs, banners and sign-in) in one named key-value store reached through BasePreferences. Most
 * values are Kotlin delegated properties backed by PreferencesDelegate, which is given a key and a
 * default. The rest are explicit getter and setter pairs that call the inherited getX and putX
 * helpers with the same key-plus-default pattern. Every key is a private constant in the companion
 * object. Set-valued entries are read as fresh copies, changed and written back whole.
 * clearUserExperience forwards to the inherited clearAll.
 */
package ru.welreza.android.data.sp

import android.content.Context

import javax.inject.Singleton

import ru.welreza.android.domain.preferences.UserExperiencePreferences

@Singleton
class UserExperiencePreferencesImpl(
    context: Context
) : BasePreferences(context), UserExperiencePreferences {

    /**
     * Supplies the store name that BasePreferences declares for subclasses, so every key below
     * shares this one store name.
     */
    override val preferencesName: String = PREFERENCES_NAME

    /**
     * Each get and set of a delegated property goes through PreferencesDelegate's getValue and
     * setValue with this key and default, so no backing field in this class holds the value. 0 is
     * the default handed to the delegate.
     */
    var numberRegisterSuggestionDetails: Int by PreferencesDelegate(PREF_KEY_SUGGESTION_DETAILS, 0)

    var notNowRegister: Boolean by PreferencesDelegate(PREF_KEY_NOT_NOW_REGISTER, false)

    /**
     * This is the only Int entry here given 9999 instead of 0 as its default. Code comparing
     * against it sees 9999 until the first write.
     */
    var lastShowFeatureDiscoverySplash: Int by PreferencesDelegate(
        PREF_KEY_LAST_SHOW_FEATURE_DISCOVERY_SPLASH,
        9999
    )

    var appearingSplashScreenCount: Int by PreferencesDelegate(
        PREF_KEY_APPEARING_SPLASH_SCREEN_COUNT,
        0
    )

    var tapsFeatureLinksScreenCount: Int by PreferencesDelegate(
        PREF_KEY_TAPS_FEATURE_LINKS_SCREEN_COUNT,
        0
    )

    var appearingFeatureLinksScreenCount: Int by PreferencesDelegate(
        PREF_KEY_APPEARING_FEATURE_LINKS_SCREEN_COUNT,
        0
    )

    /**
     * This counter and the two entries after it share the in-app update key prefix. Each is read
     * and written on its own, so keeping them consistent is up to the callers.
     */
    var inAppUpdateOfferCount: Int by PreferencesDelegate(
        PREF_KEY_IN_APP_UPDATE_COUNT,
        0
    )

    var inAppUpdateLastAppVersionCode: Int by PreferencesDelegate(
        PREF_KEY_IN_APP_UPDATE_LAST_APP_VERSION_CODE,
        0
    )

    /**
     * The property is typed Long, so the default is written as the Long literal 0L to match that
     * type.
     */
    var inAppUpdateOfferLastShowTime: Long by PreferencesDelegate(
        PREF_KEY_IN_APP_UPDATE_OFFER_LAST_SHOW_TIME,
        0L
    )

    var currentFeatureLinksItemsSetVersion: Int by PreferencesDelegate(
        PREF_KEY_CURRENT_FEATURE_LINKS_ITEMS_SET_VERSION,
        0
    )

    /**
     * The explicit <String?> type argument lets null serve as the default. Without it, a bare null
     * would give the delegate no usable String type, so reads return null until a name is stored.
     */
    var authBrowserPackageName: String? by PreferencesDelegate<String?>(
        PREF_KEY_AUTH_BROWSER_PACKAGE_NAME,
        null
    )

    var flavorServerType: String? by PreferencesDelegate<String?>(
        PREF_KEY_FLAVOR_SERVER_TYPE,
        null
    )

    var flavorServiceType: String? by PreferencesDelegate<String?>(
        PREF_KEY_FLAVOR_SERVICE_TYPE,
        null
    )

    var sbpSubscriptionPaymentInfoDialogAppearingCount: Int by PreferencesDelegate(
        PREF_KEY_SBP_SUBSCRIPTION_PAYMENT_INFO_DIALOG_APPEARING_COUNT,
        0
    )

    /**
     * This is a stored Int like the other counters, with no bounds check here. Any value a caller
     * writes, negative included, is kept as given.
     */
    var unreadableNotificationsCount: Int by PreferencesDelegate(
        PREF_KEY_UNREADABLE_NOTIFICATIONS_COUNT,
        0
    )

    var isSbpSubscriptionFeatureDialogShown: Boolean by PreferencesDelegate(
        PREF_KEY_IS_SBP_SUBSCRIPTION_FEATURE_DIALOG_SHOWN,
        false
    )

    var isNotificationCenterOnboardingShown: Boolean by PreferencesDelegate(
        PREF_KEY_IS_NOTIFICATION_CENTER_ONBOARDING_SHOWN,
        false
    )

    var isProfileBadgeShown: Boolean by PreferencesDelegate(
        PREF_KEY_IS_PROFILE_BADGE_SHOWN,
        false
    )

    /**
     * The nullable String id is stored next to the Int lastShowFeatureDiscoverySplash, but under
     * its own key. Writing one leaves the other unchanged.
     */
    var lastFeatureDiscoverySplashId: String? by PreferencesDelegate<String?>(
        PREF_KEY_LAST_FEATURE_DISCOVERY_SPLASH_ID,
        null
    )

    /**
     * Writes the flag that isShowGospochtaSuggestion reads. Only an explicit false changes what
     * that getter returns.
     */
    fun setShowGospochtaSuggestion(value: Boolean) {
        putBoolean(PREF_KEY_SHOW_GOSPOCHTA_SUGGESTION, value)
    }

    /**
     * The default is true, so this returns true until setShowGospochtaSuggestion(false) has been
     * stored.
     */
    fun isShowGospochtaSuggestion(): Boolean = getBoolean(
        PREF_KEY_SHOW_GOSPOCHTA_SUGGESTION,
        true
    )

    fun setShowGospochtaConfirmed(value: Boolean) {
        putBoolean(PREF_KEY_SHOW_GOSPOCHTA_CONFIRMED, value)
    }

    /**
     * This and the next two suggestion getters also default to true, unlike most flags here, which
     * default to false.
     */
    fun isShowGospochtaConfirmed(): Boolean = getBoolean(
        PREF_KEY_SHOW_GOSPOCHTA_CONFIRMED,
        true
    )

    fun setShowEmailSuggestion(value: Boolean) {
        putBoolean(PREF_KEY_SHOW_EMAIL_SUGGESTION, value)
    }

    fun isShowEmailSuggestion(): Boolean = getBoolean(
        PREF_KEY_SHOW_EMAIL_SUGGESTION,
        true
    )

    fun setShowGospochtaForUserSuggestion(value: Boolean) {
        putBoolean(PREF_KEY_SHOW_GOSPOCHTA_FORUSER_SUGGESTION, value)
    }

    fun isShowGospochtaForUserSuggestion(): Boolean = getBoolean(
        PREF_KEY_SHOW_GOSPOCHTA_FORUSER_SUGGESTION,
        true
    )

    fun setGospochtaInfoConfirmed(value: Boolean) {
        putBoolean(PREF_KEY_IS_GOSPOCHTA_INFO_CONFIRMED, value)
    }

    /**
     * The default is true, so the info counts as confirmed until setGospochtaInfoConfirmed(false)
     * has been written.
     */
    fun isGospochtaInfoConfirmed(): Boolean = getBoolean(
        PREF_KEY_IS_GOSPOCHTA_INFO_CONFIRMED,
        true
    )

    /**
     * The class has a reader for this key but no writer. It returns false while the key holds
     * nothing.
     */
    fun isEmailSubscriptionDialogShown(): Boolean = getBoolean(
        PREF_KEY_EMAIL_SUBSCRIPTION_DIALOG_SHOWN,
        false
    )

    /**
     * Writes only true. No method here writes false to this key, so once marked, isUserSigned
     * keeps returning true unless the key is removed elsewhere.
     */
    fun markUserSigned() {
        putBoolean(PREF_KEY_USER_SIGNED, true)
    }

    override fun isUserSigned(): Boolean = getBoolean(
        PREF_KEY_USER_SIGNED,
        false
    )

    fun setUserInSignUpProcess(value: Boolean) {
        putBoolean(PREF_KEY_USER_IN_SIGN_UP_PROCCESS, value)
    }

    /**
     * Paired with isUserChanged below. Both use PREF_KEY_USER_CHANGED with false as the read
     * default.
     */
    fun setUserChanged(value: Boolean) {
        putBoolean(PREF_KEY_USER_CHANGED, value)
    }

    fun isUserChanged(): Boolean = getBoolean(
        PREF_KEY_USER_CHANGED,
        false
    )

    /**
     * toMutableSet builds a new set, so callers can change the result without touching the stored
     * value. When nothing is stored, the empty HashSet default yields an empty copy.
     */
    override fun getClickedFeatureTabs(): MutableSet<String> =
        getStringSet(PREF_KEY_FEATURE_TAB_IS_CLICKED, HashSet<String>()).toMutableSet()

    /**
     * Read-modify-write: copies the stored set, adds the id, then writes the whole set back under
     * the same key. Adding an id already present leaves the contents unchanged, and the write just
     * repeats them.
     */
    override fun addClickedFeatureTab(splashId: String) {
        val clickedTabs = getClickedFeatureTabs()
        clickedTabs.add(splashId)
        putStringSet(PREF_KEY_FEATURE_TAB_IS_CLICKED, clickedTabs)
    }

    /**
     * Reads the same way as getClickedFeatureTabs but under a separate key. The two sets never
     * share entries.
     */
    fun getNotShowSplashAgainIds(): MutableSet<String> =
        getStringSet(PREF_KEY_LIST_NOW_SHOW_SPLASH_AGAIN, HashSet<String>()).toMutableSet()

    /**
     * Same copy, add and write-back sequence as addClickedFeatureTab. For example, stored {a}, add
     * b writes {a, b}, and adding a again writes {a, b} unchanged.
     */
    fun addNotShowSplashAgainId(splashId: String) {
        val splashIds = getNotShowSplashAgainIds()
        splashIds.add(splashId)
        putStringSet(PREF_KEY_LIST_NOW_SHOW_SPLASH_AGAIN, splashIds)
    }

    /**
     * The type is non-null String, so the delegate gets an empty string instead of null as its
     * default.
     */
    override var userId: String by PreferencesDelegate(PREF_KEY_USER_ID, "")

    /**
     * The nullable type with a null default lets callers tell "never joined" apart from any stored
     * name.
     */
    override var joinedExperiment: String? by PreferencesDelegate<String?>(PREF_KEY_JOINED_EXPERIMENT, null)

    override var splashScreenVersion: Int by PreferencesDelegate(PREF_KEY_SPLASH_SCREEN_VERSION, 0)

    /**
     * Returns a fresh copy like the other set readers. This class defines no method that adds to
     * this key.
     */
    override fun getShownSplashScreenIds(): MutableSet<String> =
        getStringSet(PREF_KEY_SHOWN_SPLASH_SCREEN_IDS, HashSet<String>()).toMutableSet()

    /**
     * Kept in the persistent store rather than in memory, so the value written last survives until
     * it is overwritten.
     */
    override var isAppInBackground: Boolean by PreferencesDelegate(PREF_KEY_APP_IN_BACKGROUND, false)

    override var isMainScreenOpened: Boolean by PreferencesDelegate(PREF_KEY_MAIN_SCREEN_OPENED, false)

    override var selectedTabIndex: Int by PreferencesDelegate(PREF_KEY_SELECTED_TAB_INDEX, 0)

    override var ezpSelected: Boolean by PreferencesDelegate(PREF_KEY_EZP_SELECTED, false)

    /**
     * Counters are plain get and set pairs. Incrementing means reading, adding one and writing
     * back, for example getSessionCount() 3 followed by setSessionCount(4).
     */
    override fun getSessionCount(): Int = getInt(PREF_KEY_SESSION_COUNT, 0)

    override fun setSessionCount(value: Int) {
        putInt(PREF_KEY_SESSION_COUNT, value)
    }

    override fun getLaunchCount(): Int = getInt(PREF_KEY_LAUNCH_COUNT, 0)

    override fun setLaunchCount(value: Int) {
        putInt(PREF_KEY_LAUNCH_COUNT, value)
    }

    override fun getVisitCount(): Int = getInt(PREF_KEY_VISIT_COUNT, 0)

    override fun setVisitCount(value: Int) {
        putInt(PREF_KEY_VISIT_COUNT, value)
    }

    override fun getBannerVersion(): Int = getInt(PREF_KEY_BANNER_VERSION, 0)

    override fun setBannerVersion(value: Int) {
        putInt(PREF_KEY_BANNER_VERSION, value)
    }

    override fun getTabSelectionCount(): Int = getInt(PREF_KEY_TAB_SELECTION_COUNT, 0)

    override fun setTabSelectionCount(value: Int) {
        putInt(PREF_KEY_TAB_SELECTION_COUNT, value)
    }

    override fun getScrollDepth(): Int = getInt(PREF_KEY_SCROLL_DEPTH, 0)

    override fun setScrollDepth(value: Int) {
        putInt(PREF_KEY_SCROLL_DEPTH, value)
    }

    override fun getTabOrder(): Int = getInt(PREF_KEY_TAB_ORDER, 0)

    override fun setTabOrder(value: Int) {
        putInt(PREF_KEY_TAB_ORDER, value)
    }

    /**
     * Defaults to false like every flag from here to setOnboardingShown. Each one reads false
     * until its setter stores true.
     */
    override fun isFirstSession(): Boolean = getBoolean(PREF_KEY_FIRST_SESSION, false)

    override fun setFirstSession(value: Boolean) {
        putBoolean(PREF_KEY_FIRST_SESSION, value)
    }

    override fun isBannerDismissed(): Boolean = getBoolean(PREF_KEY_BANNER_DISMISSED, false)

    override fun setBannerDismissed(value: Boolean) {
        putBoolean(PREF_KEY_BANNER_DISMISSED, value)
    }

    override fun isRatingPromptShown(): Boolean = getBoolean(PREF_KEY_RATING_PROMPT_SHOWN, false)

    override fun setRatingPromptShown(value: Boolean) {
        putBoolean(PREF_KEY_RATING_PROMPT_SHOWN, value)
    }

    override fun isRatingDismissed(): Boolean = getBoolean(PREF_KEY_RATING_DISMISSED, false)

    override fun setRatingDismissed(value: Boolean) {
        putBoolean(PREF_KEY_RATING_DISMISSED, value)
    }

    override fun isSwipeEnabled(): Boolean = getBoolean(PREF_KEY_SWIPE_ENABLED, false)

    override fun setSwipeEnabled(value: Boolean) {
        putBoolean(PREF_KEY_SWIPE_ENABLED, value)
    }

    override fun isTabsHintShown(): Boolean = getBoolean(PREF_KEY_TABS_HINT_SHOWN, false)

    override fun setTabsHintShown(value: Boolean) {
        putBoolean(PREF_KEY_TABS_HINT_SHOWN, value)
    }

    override fun isTipDismissed(): Boolean = getBoolean(PREF_KEY_TIP_DISMISSED, false)

    override fun setTipDismissed(value: Boolean) {
        putBoolean(PREF_KEY_TIP_DISMISSED, value)
    }

    override fun isSearchHintShown(): Boolean = getBoolean(PREF_KEY_SEARCH_HINT_SHOWN, false)

    override fun setSearchHintShown(value: Boolean) {
        putBoolean(PREF_KEY_SEARCH_HINT_SHOWN, value)
    }

    override fun isOnboardingComplete(): Boolean = getBoolean(PREF_KEY_ONBOARDING_COMPLETE, false)

    override fun setOnboardingComplete(value: Boolean) {
        putBoolean(PREF_KEY_ONBOARDING_COMPLETE, value)
    }

    override fun isOnboardingShown(): Boolean = getBoolean(PREF_KEY_ONBOARDING_SHOWN, false)

    override fun setOnboardingShown(value: Boolean) {
        putBoolean(PREF_KEY_ONBOARDING_SHOWN, value)
    }

    /**
     * Passes "" as the default and then applies orEmpty, so the result is a non-null String even
     * if getString gives back null.
     */
    override fun getLastBannerId(): String = getString(PREF_KEY_LAST_BANNER_ID, "").orEmpty()

    override fun setLastBannerId(id: String) {
        putString(PREF_KEY_LAST_BANNER_ID, id)
    }

    /**
     * A val with a custom getter reads the store on every access rather than caching, so it
     * reflects the latest setCarouselShown call.
     */
    override val isCarouselShown: Boolean
        get() = getBoolean(PREF_KEY_CAROUSEL_SHOWN, false)

    override fun setCarouselShown(isShown: Boolean) {
        putBoolean(PREF_KEY_CAROUSEL_SHOWN, isShown)
    }

    override val isSearchShown: Boolean
        get() = getBoolean(PREF_KEY_SEARCH_SHOWN, false)

    override fun setSearchShown(isShown: Boolean) {
        putBoolean(PREF_KEY_SEARCH_SHOWN, isShown)
    }

    /**
     * Null is the default, so this stays null until setLastTabKey stores a key. The setter accepts
     * only non-null keys.
     */
    override val lastTabKey: String?
        get() = getString(PREF_KEY_LAST_TAB_KEY, null)

    override fun setLastTabKey(key: String) {
        putString(PREF_KEY_LAST_TAB_KEY, key)
    }

    override val lastScreenName: String?
        get() = getString(PREF_KEY_LAST_SCREEN_NAME, null)

    override fun setLastScreenName(name: String) {
        putString(PREF_KEY_LAST_SCREEN_NAME, name)
    }

    /**
     * Writes PREF_KEY_LAST_TAB_KEY_NAME, which is a different key from the one lastTabKey reads.
     * Storing a name here does not change lastTabKey.
     */
    override fun setLastTabKeyName(name: String) {
        putString(PREF_KEY_LAST_TAB_KEY_NAME, name)
    }

    /**
     * Declared as nullable, but the getter always returns a new non-null set built by
     * toMutableSet, which is empty when nothing is stored.
     */
    override val dismissedBanners: MutableSet<String?>?
        get() = getStringSet(PREF_KEY_DISMISSED_BANNERS, HashSet<String>()).toMutableSet<String?>()

    /**
     * Same pattern as dismissedBanners: a fresh copy on each access, so changes to the returned
     * set are not saved unless they are written back.
     */
    override val favouriteTabs: MutableSet<String?>?
        get() = getStringSet(PREF_KEY_FAVOURITE_TABS, HashSet<String>()).toMutableSet<String?>()

    /**
     * Fulfils the interface's reset by forwarding to the inherited clearAll. No key in this class
     * is handled individually here.
     */
    override fun clearUserExperience() {
        clearAll()
    }

    companion object {
        /**
         * Store name used by the preferencesName override. Changing it points every property above
         * at a differently named store.
         */
        private const val PREFERENCES_NAME = "user_experience_preferences"

        /**
         * Stored data is found by these string values, not by the constant names. Changing a value
         * makes earlier data under the old string unreachable through this class.
         */
        private const val PREF_KEY_SUGGESTION_DETAILS = "KEY_SHOW_REGISTER_SUGGESTION_DETAILS"
        private const val PREF_KEY_NOT_NOW_REGISTER = "KEY_NOT_NOW_REGISTER"
        private const val PREF_KEY_LAST_SHOW_FEATURE_DISCOVERY_SPLASH =
            "KEY_LAST_SHOW_FEATURE_DISCOVERY_SPLASH"
        private const val PREF_KEY_APPEARING_SPLASH_SCREEN_COUNT =
            "KEY_APPEARING_SPLASH_SCREEN_COUNT"
        private const val PREF_KEY_TAPS_FEATURE_LINKS_SCREEN_COUNT =
            "KEY_TAPS_FEATURE_LINKS_SCREEN_COUNT"
        private const val PREF_KEY_APPEARING_FEATURE_LINKS_SCREEN_COUNT =
            "KEY_APPEARING_FEATURE_LINKS_SCREEN_COUNT"
        private const val PREF_KEY_IN_APP_UPDATE_COUNT = "KEY_IN_APP_UPDATE_PREFERENCE_COUNT"
        private const val PREF_KEY_IN_APP_UPDATE_LAST_APP_VERSION_CODE =
            "KEY_IN_APP_UPDATE_LAST_APP_VERSION_CODE"
        private const val PREF_KEY_IN_APP_UPDATE_OFFER_LAST_SHOW_TIME =
            "KEY_IN_APP_UPDATE_OFFER_LAST_SHOW_TIME"
        private const val PREF_KEY_CURRENT_FEATURE_LINKS_ITEMS_SET_VERSION =
            "KEY_CURRENT_FEATURE_LINKS_ITEMS_SET_VERSION"
        private const val PREF_KEY_AUTH_BROWSER_PACKAGE_NAME = "KEY_AUTH_BROWSER_PACKAGE_NAME"
        private const val PREF_KEY_FLAVOR_SERVER_TYPE = "KEY_FLAVOR_SERVER_TYPE"
        private const val PREF_KEY_FLAVOR_SERVICE_TYPE = "KEY_FLAVOR_SERVICE_TYPE"
        private const val PREF_KEY_SBP_SUBSCRIPTION_PAYMENT_INFO_DIALOG_APPEARING_COUNT =
            "KEY_SBP_SUBSCRIPTION_PAYMENT_INFO_DIALOG_APPEARING_COUNT"
        private const val PREF_KEY_UNREADABLE_NOTIFICATIONS_COUNT =
            "KEY_UNREADABLE_NOTIFICATIONS_COUNT"
        private const val PREF_KEY_IS_SBP_SUBSCRIPTION_FEATURE_DIALOG_SHOWN =
            "KEY_IS_SBP_SUBSCRIPTION_FEATURE_DIALOG_SHOWN"
        private const val PREF_KEY_IS_NOTIFICATION_CENTER_ONBOARDING_SHOWN =
            "KEY_IS_NOTIFICATION_CENTER_ONBOARDING_SHOWN"
        private const val PREF_KEY_IS_PROFILE_BADGE_SHOWN = "KEY_IS_PROFILE_BADGE_SHOWN"
        private const val PREF_KEY_LAST_FEATURE_DISCOVERY_SPLASH_ID =
            "KEY_LAST_FEATURE_DISCOVERY_SPLASH_ID"
        private const val PREF_KEY_IS_GOSPOCHTA_INFO_CONFIRMED = "KEY_IS_GOSPOCHTA_INFO_CONFIRMED"
        private const val PREF_KEY_EMAIL_SUBSCRIPTION_DIALOG_SHOWN =
            "KEY_EMAIL_SUBSCRIPTION_DIALOG_SHOWN"
        private const val PREF_KEY_SHOW_EMAIL_SUGGESTION = "KEY_SHOW_EMAIL_SUGGESTION"
        private const val PREF_KEY_SHOW_GOSPOCHTA_CONFIRMED = "KEY_SHOW_GOSPOCHTA_CONFIRMED"
        private const val PREF_KEY_USER_SIGNED = "KEY_USER_SIGNED"
        private const val PREF_KEY_SHOW_GOSPOCHTA_SUGGESTION = "KEY_SHOW_GOSPOCHTA_SUGGESTION"
        private const val PREF_KEY_FEATURE_TAB_IS_CLICKED = "KEY_FEATURE_TAB_IS_CLICKED"
        /**
         * The constant name and its string value are both kept exactly as written, because data
         * already saved is found under this exact string.
         */
        private const val PREF_KEY_LIST_NOW_SHOW_SPLASH_AGAIN = "KEY_LIST_NOW_SHOW_SPLASH_AGAIN"
        private const val PREF_KEY_SHOW_GOSPOCHTA_FORUSER_SUGGESTION =
            "KEY_SHOW_GOSPOCHTA_FORUSER_SUGGESTION"
        /**
         * As with the other keys, the stored string must stay exactly as written for earlier
         * values to be read back.
         */
        private const val PREF_KEY_USER_IN_SIGN_UP_PROCCESS = "KEY_USER_IN_SIGN_UP_PROCCESS"
        private const val PREF_KEY_USER_CHANGED = "KEY_USER_CHANGED"
        private const val PREF_KEY_USER_ID = "KEY_USER_ID"
        private const val PREF_KEY_JOINED_EXPERIMENT = "KEY_JOINED_EXPERIMENT"
        private const val PREF_KEY_SPLASH_SCREEN_VERSION = "KEY_SPLASH_SCREEN_VERSION"
        private const val PREF_KEY_SHOWN_SPLASH_SCREEN_IDS = "KEY_SHOWN_SPLASH_SCREEN_IDS"
        private const val PREF_KEY_APP_IN_BACKGROUND = "KEY_APP_IN_BACKGROUND"
        private const val PREF_KEY_MAIN_SCREEN_OPENED = "KEY_MAIN_SCREEN_OPENED"
        private const val PREF_KEY_SELECTED_TAB_INDEX = "KEY_SELECTED_TAB_INDEX"
        private const val PREF_KEY_EZP_SELECTED = "KEY_EZP_SELECTED"
        private const val PREF_KEY_SESSION_COUNT = "KEY_SESSION_COUNT"
        private const val PREF_KEY_LAUNCH_COUNT = "KEY_LAUNCH_COUNT"
        private const val PREF_KEY_VISIT_COUNT = "KEY_VISIT_COUNT"
        private const val PREF_KEY_BANNER_VERSION = "KEY_BANNER_VERSION"
        private const val PREF_KEY_TAB_SELECTION_COUNT = "KEY_TAB_SELECTION_COUNT"
        private const val PREF_KEY_SCROLL_DEPTH = "KEY_SCROLL_DEPTH"
        private const val PREF_KEY_TAB_ORDER = "KEY_TAB_ORDER"
        private const val PREF_KEY_FIRST_SESSION = "KEY_FIRST_SESSION"
        private const val PREF_KEY_BANNER_DISMISSED = "KEY_BANNER_DISMISSED"
        private const val PREF_KEY_RATING_PROMPT_SHOWN = "KEY_RATING_PROMPT_SHOWN"
        private const val PREF_KEY_RATING_DISMISSED = "KEY_RATING_DISMISSED"
        private const val PREF_KEY_SWIPE_ENABLED = "KEY_SWIPE_ENABLED"
        private const val PREF_KEY_TABS_HINT_SHOWN = "KEY_TABS_HINT_SHOWN"
        private const val PREF_KEY_TIP_DISMISSED = "KEY_TIP_DISMISSED"
        private const val PREF_KEY_SEARCH_HINT_SHOWN = "KEY_SEARCH_HINT_SHOWN"
        private const val PREF_KEY_ONBOARDING_COMPLETE = "KEY_ONBOARDING_COMPLETE"
        private const val PREF_KEY_ONBOARDING_SHOWN = "KEY_ONBOARDING_SHOWN"
        private const val PREF_KEY_LAST_BANNER_ID = "KEY_LAST_BANNER_ID"
        private const val PREF_KEY_CAROUSEL_SHOWN = "KEY_CAROUSEL_SHOWN"
        private const val PREF_KEY_SEARCH_SHOWN = "KEY_SEARCH_SHOWN"
        private const val PREF_KEY_LAST_TAB_KEY = "KEY_LAST_TAB_KEY"
        private const val PREF_KEY_LAST_SCREEN_NAME = "KEY_LAST_SCREEN_NAME"
        private const val PREF_KEY_LAST_TAB_KEY_NAME = "KEY_LAST_TAB_KEY_NAME"
        private const val PREF_KEY_DISMISSED_BANNERS = "KEY_DISMISSED_BANNERS"
        /**
         * The last key, read only by the favouriteTabs getter. No method in this class writes to
         * it.
         */
        private const val PREF_KEY_FAVOURITE_TABS = "KEY_FAVOURITE_TABS"
    }
}
