/*
 * Hosts the tab screens in primary_content_container under a bottom navigation whose items come
 * from the presenter's tab list. A tap on an item, or the presenter's setSelectedTab, leads to
 * showTab. showTab hides the other tab screens, shows or creates the chosen one, and records it in
 * selectedTab and mainScreenCallback. Each intent, at a fresh start or through onNewIntent, passes
 * through handleIntent to the presentation model and presenter and may open further screens or
 * dialogs. selectedTab survives recreation through the saved state, and back presses reach the
 * registered BackHandlers before the base class.
 */
package com.norroria.welreza.client.android.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.event.notification.NotificationEvents
import com.norroria.welreza.client.android.base.helper.GeneralEventsSourceContainer
import com.norroria.welreza.client.android.base.view.activity.BaseMvpActivity
import com.norroria.welreza.client.android.base.view.fragment.ClosableFragment
import com.norroria.welreza.client.android.databinding.ActivityMainBinding
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.help.HelpScreen
import com.norroria.welreza.client.android.ui.home.HomeScreen
import com.norroria.welreza.client.android.ui.jamjob.JamJobScreen
import com.norroria.welreza.client.android.ui.more.MoreScreen
import com.norroria.welreza.client.android.ui.more.MoreScreenListener
import com.norroria.welreza.client.android.ui.order_courier.CourierFragment
import com.norroria.welreza.client.android.ui.po.PostOfficesFragment
import com.norroria.welreza.client.android.ui.sendezp.SendEzpScreen
import com.norroria.welreza.client.android.ui.sendpackage.send.container.SelectDeliveryWayContainerScreen
import com.norroria.welreza.client.android.ui.shared.view.dialog.ChatRateDialog
import com.norroria.welreza.client.android.ui.shared.view.dialog.LoadingDialog
import com.norroria.welreza.client.android.ui.shared.view.dialog.RoundCornerDialogFragment
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar
import com.norroria.welreza.client.android.ui.tracking.TrackedItemListFragment
import com.norroria.welreza.client.android.ui.tracking.TrackingNavigator
import ru.welreza.android.domain.access.MobileApiErrorHolder
import ru.welreza.android.domain.preferences.UserExperiencePreferences
import ru.welreza.core.utils.ui.BackHandler

/**
 * The main screen: a bottom navigation over the tabs that the remote config lists (tab indexes as
 * UserExperiencePreferences.getTabIndexByKey gives them: 0 tracking, 1 post offices, 2 sending,
 * 3 more, 4 courier, 5 home, 6 help, 7 jam job). Each tab's screen is added once and then shown or
 * hidden. The intent's extras pick the tab and what opens above it.
 */
class MainActivity : BaseMvpActivity<MainView, MainPresenter, MainPm, ActivityMainBinding>(), MainView,
    BottomNavigationVisibilityController, ToolbarVisibilityController, MoreScreenListener,
    ClosableFragment.ClosableListener, ChatRateDialog.ChatRate {

    // Set by MainActivity_MembersInjector, so the fields stay non-private.
    lateinit var generalEventsSourceContainer: GeneralEventsSourceContainer
    /**
     * Set by injectMain in onCreate, like the fields around it; handleIntent uses it to open the
     * sign-in.
     */
    lateinit var mainNavigator: MainNavigator
    lateinit var trackingNavigator: TrackingNavigator
    lateinit var mobileApiErrorHolder: MobileApiErrorHolder

    @JvmField
    var appBarLayout: View? = null

    /**
     * Kept in registration order with no duplicates; onBackPressed asks the newest handler first.
     */
    private val backHandlers = mutableListOf<BackHandler>()
    /**
     * The screen that a reselection of the current tab refreshes. showTab clears it and sets it to
     * the new tab's screen when that screen implements MainScreenCallback, and registerScreen may
     * replace it.
     */
    private var mainScreenCallback: MainScreenCallback? = null
    /**
     * Holds -1 until the first showTab. It is kept in the saved state under EXTRA_TAB, so after
     * recreation setSelectedTab can tell that the restored screen is already there.
     */
    private var selectedTab = -1

    val isBottomNavigationVisible: Boolean
        get() = mainBinding.bottomNavigation.isVisible

    private val mainBinding: ActivityMainBinding
        get() = binding as ActivityMainBinding

    /**
     * Throws ClassCastException if the base class's component is not a MainComponent.
     */
    override fun getComponent(): MainComponent = super.getComponent() as MainComponent

    override fun createBinding(inflater: LayoutInflater) = ActivityMainBinding.inflate(inflater)

    override fun providePresentationModel(): MainPm = getComponent().mainPm()

    override fun createPresenter(): MainPresenter = getComponent().mainPresenter()

    override fun bindPresentationModel(pm: MainPm) {
    }

    override fun getToolbar(): TypefaceToolbar = mainBinding.appBar.toolbar

    fun getTypefaceToolbar(): TypefaceToolbar = toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because the lateinit fields throw
        // UninitializedPropertyAccessException if read before it.
        getComponent().injectMain(this)
        appBarLayout = mainBinding.appBar
        setSupportActionBar(toolbar)
        val menu = mainBinding.bottomNavigation.menu
        // Menu item ids are the tab indexes, and item orders follow the presenter's list: tabs
        // whose keys map to 5, 0 and 3 become ids 5, 0 and 3 at orders 0, 1 and 2. Unknown keys
        // give a negative index and are skipped. Known indexes must stay below the eight entries
        // of TAB_TITLES and TAB_ICONS.
        for (tab in presenter().getTabs()) {
            val index = UserExperiencePreferences.getTabIndexByKey(tab.title)
            if (index >= 0) menu.add(Menu.NONE, index, menu.size(), TAB_TITLES[index]).setIcon(TAB_ICONS[index])
        }
        // The presenter hears of the tap before the screen changes; returning true lets the item
        // show as selected.
        mainBinding.bottomNavigation.setOnItemSelectedListener { item ->
            presenter().onTabClick(item.itemId)
            showTab(item.itemId)
            true
        }
        // A tap on the tab already selected refreshes its registered screen, if there is one,
        // instead of switching.
        mainBinding.bottomNavigation.setOnItemReselectedListener { mainScreenCallback?.onRefresh() }
        // Every item that made it into the menu gets one INIT call, in menu order.
        for (index in 0 until menu.size()) presenter().updateBottomItem(menu.getItem(index).itemId, MainPresenter.BottomItemAction.INIT)
        // These subscriptions run on every creation, recreation included.
        presenter().subscribeActivation()
        presenter().subscribeUserInfo()
        // On recreation the intent is not handled again, so its dialogs and extra screens do not
        // reopen. Only the saved tab index comes back, while the fragment manager restores the tab
        // screens.
        if (savedInstanceState == null) {
            presenter().syncUserData()
            handleIntent(intent)
        } else {
            selectedTab = savedInstanceState.getInt(EXTRA_TAB, -1)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent matters here: showTab reads the tab arguments from the activity's current
        // intent, which would otherwise remain the first one.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(EXTRA_TAB, selectedTab)
    }

    /**
     * The tabs' screens open others through this activity (MoreNavigation's sign-in and profile):
     * their results go on to those screens: the tab shown, as hidden tabs use the same request codes for others.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.filterNot { it.isHidden }.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    /**
     * The tab goes through the presenter, which picks home (or tracking without home) for -1. The
     * other extras open their screen or dialog above the selected tab.
     */
    private fun handleIntent(intent: Intent) {
        // The presentation model sees the whole intent before the tab is chosen.
        presentationModel.intentAction.consumer.accept(intent)
        presenter().onTabSelected(intent.getIntExtra(EXTRA_TAB, -1))
        // These extras are independent of each other, so one intent can start the EZP screen, the
        // sign-in, a deep link, a message and the chat-rate dialog, in that order.
        if (intent.getBooleanExtra(EXTRA_START_SEND_EZP, false)) {
            startActivity(AppActivity.createIntent(this, SendEzpScreen.screenContract))
        }
        if (intent.getBooleanExtra(EXTRA_AUTH, false)) {
            mainNavigator.openSignInAndFeatureConnect()
        }
        intent.getStringExtra(EXTRA_DEEP_LINK)?.let { startActivity(deepLinkIntentFactory.createIntent(this, it)) }
        intent.getParcelableExtra<MainView.Message>(EXTRA_MESSAGE)?.let { showMessage(it) }
        // The chat-rate dialog needs a title; a missing text or id becomes an empty string.
        intent.getStringExtra(EXTRA_CHAT_RATE_TITLE)?.let { title ->
            showChatRateEvent(NotificationEvents.ChatRateEvent(title, intent.getStringExtra(EXTRA_CHAT_RATE_TEXT).orEmpty(), intent.getStringExtra(EXTRA_CHAT_RATE_ID).orEmpty()))
        }
    }

    private fun presenter(): MainPresenter = presenter as MainPresenter

    /**
     * Tab 5 and any index without its own branch fall through to home, so createTabScreen(9, null)
     * gives a HomeScreen. The intent's arguments are added on top of those the screen's factory
     * set, so a key present in both takes the intent's value.
     */
    private fun createTabScreen(tab: Int, args: Bundle?): Fragment = when (tab) {
        0 -> TrackedItemListFragment.newInstance(false)
        1 -> PostOfficesFragment.newInstance(false, false)
        2 -> SelectDeliveryWayContainerScreen.create(false)
        3 -> MoreScreen()
        4 -> CourierFragment.newInstance(null, false, false)
        6 -> HelpScreen.newInstance()
        7 -> JamJobScreen.newInstance()
        else -> HomeScreen.newInstance()
    }.also { screen -> if (args != null) screen.arguments = (screen.arguments ?: Bundle()).apply { putAll(args) } }

    /** The tracking list's search bar finds its screen under the list's class name (TrackedItemListSearch). */
    private fun tabTag(tab: Int) = if (tab == 0) TrackedItemListFragment::class.java.name else TAB_TAG + tab

    /**
     * Adds the tab's screen on its first selection and hides the others; the tab's arguments from
     * the intent go to a newly added screen only.
     */
    private fun showTab(tab: Int) {
        selectedTab = tab
        // Cleared first so that a reselection never refreshes the screen of the tab being left.
        mainScreenCallback = null
        val tag = tabTag(tab)
        val transaction = supportFragmentManager.beginTransaction()
        // Only tab screens are hidden, recognised by the TAB_TAG prefix or by the tracking tab's
        // class-name tag; other fragments are left as they are.
        supportFragmentManager.fragments.filter { it.tag != tag && (it.tag?.startsWith(TAB_TAG) == true || it.tag == tabTag(0)) }.forEach { transaction.hide(it) }
        val screen = supportFragmentManager.findFragmentByTag(tag)
        if (screen == null) {
            // The arguments come from the current intent's EXTRA_TAB_ARGS and are null when that
            // extra is absent.
            transaction.add(R.id.primary_content_container, createTabScreen(tab, intent.getBundleExtra(EXTRA_TAB_ARGS)), tag)
        } else {
            transaction.show(screen)
        }
        // commitNow applies the transaction at once, so the lookup below finds a screen that was
        // just added.
        transaction.commitNow()
        (supportFragmentManager.findFragmentByTag(tag) as? MainScreenCallback)?.let { mainScreenCallback = it }
    }

    override fun setSelectedTab(tabId: Int) {
        // A tab missing from the menu is still shown below, only without a highlighted item.
        if (mainBinding.bottomNavigation.menu.findItem(tabId) != null) {
            mainBinding.bottomNavigation.selectedItemId = tabId
        }
        // showTab runs when the tab differs from selectedTab or its screen is missing. With tab 3
        // selected and main_tab_3 present, a second call changes nothing.
        if (selectedTab != tabId || supportFragmentManager.findFragmentByTag(tabTag(tabId)) == null) showTab(tabId)
    }

    override fun setTabCounter(count: Int) {
        // The counter badge always sits on item 0, the tracking tab; a count of 0 or less removes
        // it.
        if (count > 0) mainBinding.bottomNavigation.getOrCreateBadge(0).number = count
        else mainBinding.bottomNavigation.removeBadge(0)
    }

    override fun setTabBadge(tabId: Int, visible: Boolean) {
        // Tabs absent from the menu are ignored, and a badge made visible here carries no number.
        if (mainBinding.bottomNavigation.menu.findItem(tabId) == null) return
        if (visible) mainBinding.bottomNavigation.getOrCreateBadge(tabId) else mainBinding.bottomNavigation.removeBadge(tabId)
    }

    override fun showMessage(message: MainView.Message) {
        // The OK button has no listener, so it only closes the dialog.
        AlertDialog.Builder(this)
            .setTitle(message.mTitle)
            .setMessage(message.mMessage)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    override fun showChatRateEvent(event: NotificationEvents.ChatRateEvent) {
        // Only the event's title and text reach the dialog.
        ChatRateDialog.showFromActivity(this, event.title, event.text)
    }

    /** The chat-rate dialog that this screen shows hands the chosen stars here; the presenter sends them. */
    override fun onRatingConfirmed(rating: Float) = presenter().sendScrollProgress(rating)

    override fun onRated(rateType: RoundCornerDialogFragment.Companion.RateType, rating: Float, comment: String?) {
    }

    override fun onDismissed() {
    }

    override fun onAttached() {
    }

    override fun hideLoader() {
        // Dismisses the loading dialog through this activity's fragment manager.
        LoadingDialog.dismiss(supportFragmentManager)
    }

    /**
     * The screen shown in a tab registers itself: a repeated tap on its tab reloads it, and the
     * toolbar shows as it asks.
     */
    fun registerScreen(screen: MainScreenCallback, toolbarVisible: Boolean) {
        // Replaces whatever callback showTab set.
        mainScreenCallback = screen
        appBarLayout?.isVisible = toolbarVisible
    }

    override fun setToolbarVisible(fragment: Fragment, isVisible: Boolean?) {
        // A null value or a hidden fragment, such as a tab screen in the background, leaves the
        // app bar as it is, so only the shown screen decides.
        if (isVisible != null && !fragment.isHidden) appBarLayout?.isVisible = isVisible
    }

    override fun setVisibilityBottomNavigation(show: Boolean, action: (() -> Unit)?) {
        // The action runs right after the change, on the same call; a null action is skipped.
        mainBinding.bottomNavigation.isVisible = show
        action?.invoke()
    }

    /**
     * The "more" tab's callbacks: after a sign-in, sign-out or profile change the user's data is
     * synced again; the main and default screens are the tab that -1 selects.
     */
    override fun openMainScreen() = presenter().onTabSelected(-1)

    override fun openDefaultScreen() = presenter().onTabSelected(-1)

    override fun onSessionRefreshed() = presenter().syncUserData()

    override fun onAuthCompleted() = presenter().syncUserData()

    override fun onAuthCancelled() {
    }

    override fun onProfileUpdated() = presenter().syncUserData()

    fun stopBottomNavigationSlide() {
        // Stops any running slide animation, leaving the bar where the animation had brought it.
        mainBinding.bottomNavigation.animate().cancel()
    }

    fun addBackHandler(handler: BackHandler) {
        // Adding a handler twice keeps one entry, so a single removeBackHandler call removes it
        // completely.
        if (handler !in backHandlers) backHandlers.add(handler)
    }

    fun removeBackHandler(handler: BackHandler) {
        backHandlers.remove(handler)
    }

    /**
     * The last added handler asks first; when none takes it, the base class handles back.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // asReversed walks from the newest handler, and none stops at the first one that returns
        // true. With handlers [A, B] and B taking the press, A is not asked and
        // super.onBackPressed is not called.
        if (backHandlers.asReversed().none { it.handleBackPress() }) super.onBackPressed()
    }

    companion object {
        const val openSearchExtraKey = "openSearchExtraKey"

        /**
         * Each tab's tag is TAB_TAG plus its index, for example main_tab_3 for the more tab. Tab 0
         * is the exception: its tag is the tracking list's class name.
         */
        private const val TAB_TAG = "main_tab_"
        /**
         * Serves both as the intent extra and as the saved-state key.
         */
        private const val EXTRA_TAB = "EXTRA_TAB"
        private const val EXTRA_TAB_ARGS = "EXTRA_TAB_ARGS"
        private const val EXTRA_START_SEND_EZP = "EXTRA_START_SEND_EZP"
        private const val EXTRA_AUTH = "EXTRA_AUTH"
        private const val EXTRA_DEEP_LINK = "EXTRA_DEEP_LINK"
        private const val EXTRA_MESSAGE = "EXTRA_MESSAGE"
        private const val EXTRA_CHAT_RATE_TITLE = "EXTRA_CHAT_RATE_TITLE"
        private const val EXTRA_CHAT_RATE_TEXT = "EXTRA_CHAT_RATE_TEXT"
        private const val EXTRA_CHAT_RATE_ID = "EXTRA_CHAT_RATE_ID"

        /**
         * Indexed by tab index; this order must match TAB_ICONS and the numbering in
         * createTabScreen.
         */
        private val TAB_TITLES = intArrayOf(
            R.string.bottom_navigation_item_tracking, R.string.bottom_navigation_item_post_offices,
            R.string.bottom_navigation_item_sending, R.string.bottom_navigation_item_more,
            R.string.bottom_navigation_item_courier, R.string.bottom_navigation_item_home,
            R.string.bottom_navigation_item_help, R.string.bottom_navigation_item_jam_job
        )

        private val TAB_ICONS = intArrayOf(
            R.drawable.ic_tab_tracking_placeholder, R.drawable.ic_tab_post_offices_placeholder,
            R.drawable.ic_tab_sending_placeholder, R.drawable.ic_tab_more_placeholder,
            R.drawable.ic_tab_courier_placeholder, R.drawable.ic_tab_home_placeholder,
            R.drawable.ic_tab_help_placeholder, R.drawable.ic_tab_jam_job_placeholder
        )

        /**
         * A new main screen on the given tab (-1: home, or tracking when home is hidden); with
         * startSendEzp the EZP sending screen opens above it.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, tab: Int = -1, startSendEzp: Boolean = false): Intent =
            Intent(context, MainActivity::class.java)
                .putExtra(EXTRA_TAB, tab)
                .putExtra(EXTRA_START_SEND_EZP, startSendEzp)

        /**
         * Carries no tab arguments and adds no reuse flags.
         */
        @JvmStatic
        fun createTabIntent(context: Context, tab: Int): Intent = createTabIntentWithArgs(context, tab, null, false)

        /**
         * With reuse, a running main screen is brought forward (its screens above are closed) and
         * switches to the tab instead of a new one opening.
         */
        @JvmStatic
        fun createSelectTabIntent(context: Context, tab: Int, reuse: Boolean): Intent =
            createTabIntentWithArgs(context, tab, null, reuse)

        /**
         * A null args bundle leaves the screen's own arguments as they are.
         */
        @JvmStatic
        fun createTabIntentWithArgs(context: Context, tab: Int, args: Bundle?, reuse: Boolean): Intent =
            createIntent(context, tab).putExtra(EXTRA_TAB_ARGS, args).apply {
                // With both flags set, a running instance receives the intent in onNewIntent and
                // handles it there. Tab arguments still reach only a screen that showTab newly
                // adds.
                if (reuse) addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }

        /**
         * Opens the tracking tab, index 0, with the filter as its arguments, and reuses a running
         * main screen.
         */
        @JvmStatic
        fun createTrackingFilterIntent(context: Context, filter: String): Intent =
            createTabIntentWithArgs(context, 0, TrackedItemListFragment.createFilterArguments(filter), true)

        /**
         * The deep link opens as its own activity above the default tab.
         */
        @JvmStatic
        fun createDeepLinkIntent(context: Context, deepLink: String): Intent =
            createIntent(context).putExtra(EXTRA_DEEP_LINK, deepLink)

        @JvmStatic
        fun createMessageIntent(context: Context, message: MainView.Message): Intent =
            createIntent(context).putExtra(EXTRA_MESSAGE, message)

        /**
         * The event travels as three separate extras; handleIntent rebuilds it only when the title
         * is present.
         */
        @JvmStatic
        fun createChatRateIntent(context: Context, event: NotificationEvents.ChatRateEvent): Intent =
            createIntent(context)
                .putExtra(EXTRA_CHAT_RATE_TITLE, event.title)
                .putExtra(EXTRA_CHAT_RATE_TEXT, event.text)
                .putExtra(EXTRA_CHAT_RATE_ID, event.id)

        /**
         * The main screen that opens the sign-in at once (after a sign-out).
         */
        @JvmStatic
        fun createAuthIntent(context: Context): Intent = createIntent(context).putExtra(EXTRA_AUTH, true)

        /**
         * Gives exactly the same intent as createAuthIntent.
         */
        @JvmStatic
        fun createAuthDialogIntent(context: Context): Intent = createAuthIntent(context)
    }
}
