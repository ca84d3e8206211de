/*
 * Declares the store for per-user interface state. It covers session, launch and visit counters;
 * banner, rating, hint and onboarding flags; tab choices; and feature discovery splash data. Most
 * values come as a getter and setter pair, some as Kotlin properties, and clearUserExperience is
 * the one call for clearing them. The companion maps the titles of RemoteConfigPreferences.Tabs to
 * tab indexes and back. The Section annotation can be put on functions, fields, local variables
 * and parameters.
 */
package ru.welreza.android.domain.preferences

import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences.Tabs

interface UserExperiencePreferences {

    fun getSessionCount(): Int
    fun setSessionCount(count: Int)

    var userId: String

    fun isFirstSession(): Boolean
    fun setFirstSession(isFirst: Boolean)

    fun getLaunchCount(): Int
    fun setLaunchCount(count: Int)

    fun getVisitCount(): Int
    fun setVisitCount(count: Int)

    // Banner
    fun getBannerVersion(): Int
    fun setBannerVersion(version: Int)

    fun getLastBannerId(): String
    fun setLastBannerId(id: String)

    fun isBannerDismissed(): Boolean
    fun setBannerDismissed(isDismissed: Boolean)

    val isCarouselShown: Boolean
    fun setCarouselShown(isShown: Boolean)

    // Tab selection
    fun getTabSelectionCount(): Int
    fun setTabSelectionCount(count: Int)

    val lastTabKey: String?
    fun setLastTabKey(key: String)
    /**
     * This is a second setter beside setLastTabKey; the interface reads back only lastTabKey.
     */
    fun setLastTabKeyName(name: String)

    // Search
    val isSearchShown: Boolean
    fun setSearchShown(isShown: Boolean)

    // Scroll
    fun getScrollDepth(): Int
    fun setScrollDepth(depth: Int)

    /**
     * Both the set and its items are nullable, so callers must check for null before reading or
     * adding.
     */
    val dismissedBanners: MutableSet<String?>?

    fun isRatingPromptShown(): Boolean
    fun setRatingPromptShown(isShown: Boolean)

    fun isRatingDismissed(): Boolean
    fun setRatingDismissed(isDismissed: Boolean)

    fun isSwipeEnabled(): Boolean
    fun setSwipeEnabled(isEnabled: Boolean)

    fun setTabsHintShown(isShown: Boolean)

    fun isTipDismissed(): Boolean
    fun setTipDismissed(isShown: Boolean)

    fun setSearchHintShown(isShown: Boolean)

    fun isSearchHintShown(): Boolean
    fun isTabsHintShown(): Boolean
    fun isUserSigned(): Boolean
    fun isOnboardingComplete(): Boolean
    fun setOnboardingComplete(isComplete: Boolean)

    /**
     * Like dismissedBanners, this is a nullable set of nullable strings.
     */
    val favouriteTabs: MutableSet<String?>?
    fun setTabOrder(order: Int)
    fun getTabOrder(): Int

    fun isOnboardingShown(): Boolean
    fun setOnboardingShown(isShown: Boolean)

    var selectedTabIndex: Int

    /** Whether the user last chose the EZP way on the sending tab. */
    var ezpSelected: Boolean

    val lastScreenName: String?
    fun setLastScreenName(name: String)

    fun clearUserExperience()

    // Feature discovery splash: the main screen's tab badge
    val joinedExperiment: String?
    val splashScreenVersion: Int
    fun getShownSplashScreenIds(): MutableSet<String>
    fun getClickedFeatureTabs(): MutableSet<String>
    /**
     * The parameter is a splash id, added to the set that getClickedFeatureTabs returns.
     */
    fun addClickedFeatureTab(splashId: String)
    var isAppInBackground: Boolean
    var isMainScreenOpened: Boolean

    companion object {
        /**
         * It compares the key with each tab title in turn. For example, the TAB_HOME title gives 5
         * and the TAB_TRACKING_ITEMS title gives 0, while null or any unmatched key gives -1.
         */
        fun getTabIndexByKey(key: String?): Int {
            return when (key) {
                Tabs.TAB_HOME.title -> 5
                Tabs.TAB_POST_OFFICES.title -> 1
                Tabs.TAB_SHIPMENT.title -> 2
                Tabs.TAB_MORE.title -> 3
                Tabs.TAB_COURIER.title -> 4
                Tabs.TAB_TRACKING_ITEMS.title -> 0
                Tabs.TAB_HELP.title -> 6
                Tabs.TAB_JAM_JOB.title -> 7
                else -> -1
            }
        }

        /**
         * Indexes 1 to 7 give back the titles that getTabIndexByKey maps to them. Every other
         * index, 0 and -1 included, falls to else and gives the TAB_HOME title.
         */
        fun getTabKeyByIndex(index: Int): String {
            return when (index) {
                1 -> Tabs.TAB_POST_OFFICES.title
                2 -> Tabs.TAB_SHIPMENT.title
                3 -> Tabs.TAB_MORE.title
                4 -> Tabs.TAB_COURIER.title
                5 -> Tabs.TAB_HOME.title
                6 -> Tabs.TAB_HELP.title
                7 -> Tabs.TAB_JAM_JOB.title
                else -> Tabs.TAB_HOME.title
            }
        }
    }

    /**
     * Section has no members. RUNTIME retention keeps it readable through reflection while the app
     * runs.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(
        AnnotationTarget.FUNCTION,
        AnnotationTarget.FIELD,
        AnnotationTarget.LOCAL_VARIABLE,
        AnnotationTarget.VALUE_PARAMETER
    )
    annotation class Section
}
