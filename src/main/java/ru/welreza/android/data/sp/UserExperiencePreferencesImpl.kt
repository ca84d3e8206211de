package ru.welreza.android.data.sp

import android.content.Context

import javax.inject.Singleton

import ru.welreza.android.domain.preferences.UserExperiencePreferences

@Singleton
class UserExperiencePreferencesImpl(
    context: Context
) : BasePreferences(context), UserExperiencePreferences {

    override val preferencesName: String = PREFERENCES_NAME

    override var numberRegisterSuggestionDetails: Int by PreferencesDelegate(PREF_KEY_SUGGESTION_DETAILS, 0)

    override var notNowRegister: Boolean by PreferencesDelegate(PREF_KEY_NOT_NOW_REGISTER, false)

    /**
     * This default is 9999 rather than the 0 the other counters use, and it holds until the first
     * write.
     */
    override var lastShowFeatureDiscoverySplash: Int by PreferencesDelegate(
        PREF_KEY_LAST_SHOW_FEATURE_DISCOVERY_SPLASH,
        9999
    )

    override var appearingSplashScreenCount: Int by PreferencesDelegate(
        PREF_KEY_APPEARING_SPLASH_SCREEN_COUNT,
        0
    )

    override var tapsFeatureLinksScreenCount: Int by PreferencesDelegate(
        PREF_KEY_TAPS_FEATURE_LINKS_SCREEN_COUNT,
        0
    )

    override var appearingFeatureLinksScreenCount: Int by PreferencesDelegate(
        PREF_KEY_APPEARING_FEATURE_LINKS_SCREEN_COUNT,
        0
    )

    /**
     * This and the next two properties are not interface overrides, so callers reach them only
     * through this concrete class.
     */
    var inAppUpdateOfferCount: Int by PreferencesDelegate(
        PREF_KEY_IN_APP_UPDATE_COUNT,
        0
    )

    var inAppUpdateLastAppVersionCode: Int by PreferencesDelegate(
        PREF_KEY_IN_APP_UPDATE_LAST_APP_VERSION_CODE,
        0
    )

    var inAppUpdateOfferLastShowTime: Long by PreferencesDelegate(
        PREF_KEY_IN_APP_UPDATE_OFFER_LAST_SHOW_TIME,
        0L
    )

    override var currentFeatureLinksItemsSetVersion: Int by PreferencesDelegate(
        PREF_KEY_CURRENT_FEATURE_LINKS_ITEMS_SET_VERSION,
        0
    )

    /**
     * Stays null until a value is written; callers must handle the null case.
     */
    override var authBrowserPackageName: String? by PreferencesDelegate<String?>(
        PREF_KEY_AUTH_BROWSER_PACKAGE_NAME,
        null
    )

    override var flavorServerType: String? by PreferencesDelegate<String?>(
        PREF_KEY_FLAVOR_SERVER_TYPE,
        null
    )

    override var flavorServiceType: String? by PreferencesDelegate<String?>(
        PREF_KEY_FLAVOR_SERVICE_TYPE,
        null
    )

    override var sbpSubscriptionPaymentInfoDialogAppearingCount: Int by PreferencesDelegate(
        PREF_KEY_SBP_SUBSCRIPTION_PAYMENT_INFO_DIALOG_APPEARING_COUNT,
        0
    )

    override var unreadableNotificationsCount: Int by PreferencesDelegate(
        PREF_KEY_UNREADABLE_NOTIFICATIONS_COUNT,
        0
    )

    override var isSbpSubscriptionFeatureDialogShown: Boolean by PreferencesDelegate(
        PREF_KEY_IS_SBP_SUBSCRIPTION_FEATURE_DIALOG_SHOWN,
        false
    )

    override var isNotificationCenterOnboardingShown: Boolean by PreferencesDelegate(
        PREF_KEY_IS_NOTIFICATION_CENTER_ONBOARDING_SHOWN,
        false
    )

    override var isProfileBadgeShown: Boolean by PreferencesDelegate(
        PREF_KEY_IS_PROFILE_BADGE_SHOWN,
        false
    )

    /**
     * Stays null until a splash id is written.
     */
    override var lastFeatureDiscoverySplashId: String? by PreferencesDelegate<String?>(
        PREF_KEY_LAST_FEATURE_DISCOVERY_SPLASH_ID,
        null
    )

    override fun setShowGospochtaSuggestion(value: Boolean) {
        putBoolean2(PREF_KEY_SHOW_GOSPOCHTA_SUGGESTION, value)
    }

    /**
     * Defaults to true, so the suggestion counts as enabled until false is written explicitly.
     */
    override fun isShowGospochtaSuggestion(): Boolean = getBoolean2(
        PREF_KEY_SHOW_GOSPOCHTA_SUGGESTION,
        true
    )

    override fun setShowGospochtaConfirmed(value: Boolean) {
        putBoolean2(PREF_KEY_SHOW_GOSPOCHTA_CONFIRMED, value)
    }

    /**
     * Defaults to true until false is written.
     */
    override fun isShowGospochtaConfirmed(): Boolean = getBoolean2(
        PREF_KEY_SHOW_GOSPOCHTA_CONFIRMED,
        true
    )

    override fun setShowEmailSuggestion(value: Boolean) {
        putBoolean2(PREF_KEY_SHOW_EMAIL_SUGGESTION, value)
    }

    /**
     * Defaults to true until false is written.
     */
    override fun isShowEmailSuggestion(): Boolean = getBoolean2(
        PREF_KEY_SHOW_EMAIL_SUGGESTION,
        true
    )

    override fun setShowGospochtaForUserSuggestion(value: Boolean) {
        putBoolean2(PREF_KEY_SHOW_GOSPOCHTA_FORUSER_SUGGESTION, value)
    }

    /**
     * Defaults to true until false is written.
     */
    override fun isShowGospochtaForUserSuggestion(): Boolean = getBoolean2(
        PREF_KEY_SHOW_GOSPOCHTA_FORUSER_SUGGESTION,
        true
    )

    override fun setGospochtaInfoConfirmed(value: Boolean) {
        putBoolean2(PREF_KEY_IS_GOSPOCHTA_INFO_CONFIRMED, value)
    }

    /**
     * Defaults to true, so this reports confirmed before anything has been stored.
     */
    override fun isGospochtaInfoConfirmed(): Boolean = getBoolean2(
        PREF_KEY_IS_GOSPOCHTA_INFO_CONFIRMED,
        true
    )

    override fun isEmailSubscriptionDialogShown(): Boolean = getBoolean2(
        PREF_KEY_EMAIL_SUBSCRIPTION_DIALOG_SHOWN,
        false
    )

    /**
     * One-way flag: this class only ever writes true to this key and has no call that clears it.
     */
    override fun markUserSigned() {
        putBoolean2(PREF_KEY_USER_SIGNED, true)
    }

    override fun isUserSigned(): Boolean = getBoolean2(
        PREF_KEY_USER_SIGNED,
        false
    )

    override fun setUserInSignUpProcess(value: Boolean) {
        putBoolean2(PREF_KEY_USER_IN_SIGN_UP_PROCCESS, value)
    }

    override fun setUserChanged(value: Boolean) {
        putBoolean2(PREF_KEY_USER_CHANGED, value)
    }

    override fun isUserChanged(): Boolean = getBoolean2(
        PREF_KEY_USER_CHANGED,
        false
    )

    override fun getClickedFeatureTabs(): MutableSet<String> =
        getStringSet(PREF_KEY_FEATURE_TAB_IS_CLICKED, HashSet<String>())

    /**
     * Reads the whole stored set, adds the id and writes it back, so each call rewrites every id
     * under this key. Adding an id already present leaves the stored set unchanged.
     */
    override fun addClickedFeatureTab(splashId: String) {
        val clickedTabs = getClickedFeatureTabs()
        clickedTabs.add(splashId)
        putStringSet(PREF_KEY_FEATURE_TAB_IS_CLICKED, clickedTabs)
    }

    override fun getNotShowSplashAgainIds(): MutableSet<String> =
        getStringSet(PREF_KEY_LIST_NOW_SHOW_SPLASH_AGAIN, HashSet<String>())

    /**
     * Same read, add and write-back as addClickedFeatureTab. Ids here are only ever added, because
     * this class has no call that removes one.
     */
    override fun addNotShowSplashAgainId(splashId: String) {
        val splashIds = getNotShowSplashAgainIds()
        splashIds.add(splashId)
        putStringSet(PREF_KEY_LIST_NOW_SHOW_SPLASH_AGAIN, splashIds)
    }

    companion object {
        /**
         * This is the preferences file name. Changing it drops every value below at once.
         */
        private const val PREFERENCES_NAME = "user_experience_preferences"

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
        /**
         * The stored key text differs from the constant's name; the string is what must match data
         * already saved.
         */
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
         * Every string in this block is a key already stored on devices. Renaming one leaves the
         * saved value unread, and the property falls back to its default.
         */
        private const val PREF_KEY_LIST_NOW_SHOW_SPLASH_AGAIN = "KEY_LIST_NOW_SHOW_SPLASH_AGAIN"
        private const val PREF_KEY_SHOW_GOSPOCHTA_FORUSER_SUGGESTION =
            "KEY_SHOW_GOSPOCHTA_FORUSER_SUGGESTION"
        private const val PREF_KEY_USER_IN_SIGN_UP_PROCCESS = "KEY_USER_IN_SIGN_UP_PROCCESS"
        private const val PREF_KEY_USER_CHANGED = "KEY_USER_CHANGED"
    }
}
