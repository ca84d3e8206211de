/*
 * Hosts the "More" tab. It forwards taps, banner events, scroll position and activity results to
 * the presentation model (MorePm), and renders what the model emits back: the items list, the
 * login label, banner data and navigation commands. Navigation goes through the injected
 * MoreNavigation or, for sign-in and booking flows, through startActivityForResult, with results
 * coming back to onActivityResult. Authentication outcomes are reported to the host activity,
 * which must implement MoreScreenListener and ToolbarOwner. A registration-success dialog that
 * arrives while the screen is not resumed is held in pendingSuccess until onResume.
 */
package com.norroria.welreza.client.android.ui.more

import com.norroria.welreza.client.android.databinding.ItemAdvBannerSectionBinding
import ru.welreza.entities.po.booking.OpsBookingInfoEntity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.activity.ToolbarOwner
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader
import com.norroria.welreza.client.android.databinding.FragmentMoreNavigationBinding
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.home.AdvBannerDelegate
import com.norroria.welreza.client.android.ui.main.DrawerSectionedFragment
import com.norroria.welreza.client.android.ui.main.ToolbarVisibilityController
import com.norroria.welreza.client.android.ui.more.items.AdvBannerListItem
import com.norroria.welreza.client.android.ui.more.items.MoreItemsAdapter
import com.norroria.welreza.client.android.ui.qr.without.sms.SignInAndFeatureConnectActivity
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.shared.view.dialog.SuccessFragment
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar
import ru.welreza.android.domain.model.moreitems.TypeLink
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.core.rx.throttleFirstMillis
import ru.welreza.core.ui.applyInsetsPadding
import ru.welreza.mobileapp.widget.adapterdelegates.SingleAdapter
import javax.inject.Inject

/**
 * Request codes that onActivityResult uses to tell apart results from the profile or sign-in flow
 * and from the booking flow.
 */
private const val REQUEST_PROFILE = 1
private const val REQUEST_SIGN_IN_AND_FEATURE_CONNECT = 2
private const val REQUEST_OPERATION_BOOKING = 20

class MoreScreen :
    Screen<MorePm, FragmentMoreNavigationBinding>(), DrawerSectionedFragment {
    override fun providePresentationModel(): MorePm = presentationComponent.morePm()

    @Inject
    lateinit var navigation: MoreNavigation

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var imageLoader: GlideImageLoader

    /**
     * Set when registration success must be shown but the fragment is not resumed; onResume shows
     * the dialog and clears the flag.
     */
    private var pendingSuccess: Boolean = false

    /**
     * Assigned on each moreItems emission; routeDeeplink reads it, so it must have been set by
     * then or the lateinit access throws.
     */
    private lateinit var itemsAdapter: MoreItemsAdapter

    /**
     * Lazy so the adapter, which needs the injected imageLoader, is built on first use in
     * onViewCreated, after injection.
     */
    private val bannerAdapter by lazy { createBannerAdapter() }

    override fun getSectionTitleResId(): Int = 3

    override fun getAnalyticsId() = R.string.ym_location_more

    private val onMoreItemClickListener = object : MoreItemsAdapter.OnChildClickListener {
        override fun onChildClick(moreItemVm: MoreItemsAdapter.Companion.MoreItemVm) {
            presentationModel.itemClick.runActionWith(moreItemVm)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMoreNavigationBinding {
        return FragmentMoreNavigationBinding.inflate(inflater, container, false)
    }

    override fun handleBackPress(): Boolean {
        return false
    }

    /**
     * The two result checks are independent, so the booking check still runs after the profile or
     * sign-in branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK &&
            (requestCode == REQUEST_PROFILE || requestCode == REQUEST_SIGN_IN_AND_FEATURE_CONNECT)
        ) {
            // The three notifications fire for every successful profile or sign-in result,
            // including the null-intent case that then also reports onAuthCancelled.
            val listener: MoreScreenListener = screenListener

            listener.onAuthCompleted()
            listener.onSessionRefreshed()
            listener.onProfileUpdated()

            if (intent != null) {
                (intent.getSerializableExtra("EXTRA_USER_INFO") as? UserInfo)?.let {
                    presentationModel.userInfo.consumer.accept(it)
                    if (intent.getBooleanExtra("EXTRA_REGISTERED", false)) {
                        showRegistrationSuccess()
                    }
                }

                if (requestCode == REQUEST_PROFILE) {
                    onSignInSucceeded()
                } else {
                    // A missing deeplink extra becomes an empty string, which sends the user to
                    // the listener's default screen.
                    val deeplink = intent.getStringExtra("EXTRA_DEEPLINK").orEmpty()
                    if (deeplink.isNotEmpty()) {
                        // Routed with logged = true so routeDeeplink does not start the sign-in
                        // flow again.
                        routeDeeplink(deeplink, logged = true)
                    } else {
                        listener.openDefaultScreen()
                    }
                }
            } else {
                listener.onAuthCancelled()
            }
        }

        if (requestCode == REQUEST_OPERATION_BOOKING &&
            resultCode == Activity.RESULT_OK && intent != null
        ) {
            // Either extra may be null and is passed to the model unchanged.
            presentationModel.activityResult.runActionWith(MorePm.OnActivityResultFromBookingData(
                    intent.getStringExtra("EXTRA_DEEPLINK"),
                    intent.getStringExtra("EXTRA_POSTAL_CODE")
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before the base
        // class continues its creation.
        DaggerMoreComponent.builder()
            .presentationComponent(presentationComponent)
            .activityModule(ActivityModule(requireActivity()))
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; the argument is removed after reading, so later resumes send an
        // empty string.
        consumeDeeplinkArgument()
        if (pendingSuccess) {
            // The fragment is resumed at this point, so showRegistrationSuccess shows the dialog
            // instead of deferring it again.
            showRegistrationSuccess()
            pendingSuccess = false
        }
        updateToolbarVisibility()
    }

    override fun onStart() {
        super.onStart()

        val toolbar = toolbar
        toolbar.setTitle(R.string.bottom_navigation_item_more)
        // The toolbar belongs to the activity, so its menu is cleared before this screen uses it.
        toolbar.menu.clear()
        updateToolbarVisibility()
    }

    override fun resetSections() {}

    override fun bindModel(pm: MorePm) {
        // Dismisses any success dialog still showing from an earlier binding.
        SuccessFragment.dismiss(requireFragmentManager())

        // throttleFirstMillis keeps the first click of a rapid burst and drops the rest.
        binding.drawerAuthLayout.clicks().throttleFirstMillis() bindTo {
            onAuthClick(pm)
        }

        binding.bottomNavigationMorePostalCodesBook.clicks().throttleFirstMillis() bindTo {
            onPostalCodesBookClick()
        }

        binding.bottomNavigationMoreFeedback.clicks().throttleFirstMillis() bindTo {
            onFeedbackClick()
        }

        binding.bottomNavigationMoreNotifications.clicks().throttleFirstMillis() bindTo {
            onNotificationsClick()
        }

        binding.bottomNavigationMoreAboutApp.clicks().throttleFirstMillis() bindTo {
            openAboutApp(it)
        }

        // Each emission asks navigation to open the profile or sign-in with REQUEST_PROFILE, so
        // its result lands in onActivityResult.
        pm.loginVisibility bindTo {
            updateUserState(it)
        }

        pm.moreItems bindTo {
            showMoreItems(it)
        }

        pm.deeplinkCommand bindTo {
            onDeeplinkData(it)
        }

        // The emitted value is used directly as the enabled state of the auth row.
        pm.bookingLoading bindTo {
            setDrawerAuthEnabled(it)
        }

        pm.guestState bindTo {
            setAuthButtonText(it)
        }

        pm.bookingCommand bindTo {
            handleBooking(it)
        }

        pm.openDeeplinkCommand bindTo {
            openDeepLink(it)
        }

        pm.openWebViewCommand bindTo {
            openWebView(it)
        }

        // Banner bindings are made last, after all the other model outputs are bound.
        bindBannerState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyInsetsPadding(false, false, true)
        binding.advBannerSection.setAdapter(bannerAdapter)
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
                onScrollChanged(nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        )
    }

    private fun setupItemsAdapter(items: List<MoreItemsAdapter.Companion.MoreItemVm>) {
        // A new adapter replaces the previous one each time, so the list always shows the latest
        // emitted items.
        itemsAdapter = MoreItemsAdapter(items, onMoreItemClickListener)
        binding.itemsList
            .setAdapter(R.layout.linear_layout_item, itemsAdapter)
    }

    private fun updateToolbarVisibility() {
        (activity as? ToolbarVisibilityController)?.setToolbarVisible(this, true)
    }

    private fun routeDeeplink(deeplink: String, logged: Boolean) {
        val moreItem = itemsAdapter.items.firstOrNull {
            it.moreItem?.deeplink == deeplink
        }?.moreItem

        if (moreItem?.type == TypeLink.TYPE_URL) {
            // A URL-type item must carry a push URL and a screen title; either being null throws
            // here.
            navigation.openWebView(
                moreItem.urls!!.pushUrl!!,
                moreItem.screenTitle!!
            )
            return
        }

        if (deeplink == "mobileapp://payments") {
            analyticsManager.reportTimedEvent(
                "Экран \"Платежи\"",
                "self", "открытие_экрана"
            )
            navigation.openPayments()
            return
        }

        if (deeplink == "mobileapp://transfers") {
            analyticsManager.reportTimedEvent(
                "Экран модуля \"Переводы\"",
                "self", "открытие_экрана"
            )
            navigation.openTransfers()
            return
        }

        if (deeplink == "mobileapp://courier/summoning") {
            navigation.handleDeeplink(deeplink)
            return
        }

        if (deeplink == "mobileapp://more/ops/booking") {
            // The booking link goes through the model, which keeps the logged flag and later emits
            // bookingCommand or other commands.
            presentationModel.deeplinkClick.runActionWith(MorePm.DeeplinkData(deeplink, logged))
            return
        }

        // Not-logged users go through sign-in first, except for the statemail connect link, which
        // goes straight to navigation; the sign-in result re-routes the deeplink as logged.
        if (!logged && deeplink != "mobileapp://statemail/connect") {
            startActivityForResult(
                SignInAndFeatureConnectActivity.createIntentForScenario(
                    requireContext(),
                    deeplink
                ),
                REQUEST_SIGN_IN_AND_FEATURE_CONNECT
            )
        } else {
            navigation.handleDeeplink(deeplink)
        }
    }

    private fun onSignInSucceeded() {
        screenListener.openMainScreen()
    }

    /**
     * Re-read from the current activity on each access; an activity that does not implement the
     * interface throws IllegalStateException.
     */
    private val screenListener: MoreScreenListener
        get() {
            val activity = activity
            return activity as? MoreScreenListener
                ?: throw IllegalStateException(
                    "Activity " + activity + " does not implement MoreScreenListener."
                )
        }

    private val toolbar: TypefaceToolbar
        get() {
            val activity = activity
            val owner = activity as? ToolbarOwner ?: throw IllegalStateException(
                "Activity " + activity + " does not implement ToolbarOwner."
            )
            // Throws if the owner's toolbar is null.
            return owner.toolbar!!
        }

    private fun consumeDeeplinkArgument() {
        val deeplink = arguments?.getString("ARG_DEEPLINK", "") ?: ""
        presentationModel.deeplinkNavigate.runActionWith(deeplink)
        arguments?.remove("ARG_DEEPLINK")
    }

    private fun showRegistrationSuccess() {
        // Showing the dialog needs a resumed fragment; otherwise the request is deferred to
        // onResume.
        if (isResumed) {
            SuccessFragment.show(R.string.auth_registered_successful, requireFragmentManager())
        } else {
            pendingSuccess = true
        }
    }

    private fun onAuthClick(pm: MorePm) {
        pm.accountClick.runAction()
    }

    private fun onPostalCodesBookClick() {
        navigation.openPostalCode()
    }

    private fun onFeedbackClick() {
        navigation.openFeedback()
    }

    private fun onNotificationsClick() {
        navigation.openSettings()
    }

    private fun openAboutApp(unit: Unit) {
        navigation.openAboutApp()
    }

    private fun updateUserState(isLogged: Boolean) {
        navigation.openUserProfileOrSignIn(isLogged, REQUEST_PROFILE)
    }

    private fun showMoreItems(items: List<MoreItemsAdapter.Companion.MoreItemVm>) {
        setupItemsAdapter(items)
    }

    private fun onDeeplinkData(data: MorePm.DeeplinkData) {
        routeDeeplink(data.deeplink, data.isLogged)
    }

    private fun setDrawerAuthEnabled(isEnabled: Boolean) {
        binding.drawerAuthLayout.isEnabled = isEnabled
    }

    private fun setAuthButtonText(isLogged: Boolean) {
        // true shows the "my profile" label, false shows the sign-in label.
        val titleResId = if (isLogged) R.string.bottom_navigation_other_item_my_profile
        else R.string.bottom_navigation_more_auth

        binding.drawerAuthLabel.setText(titleResId)
    }

    private fun handleBooking(it: MorePm.BookingData) {
        if (it.postalCode != null) {
            // The postal code is stored on the host activity's intent, so it stays available from
            // that intent after this call.
            requireActivity().intent.putExtra("EXTRA_POSTAL_CODE", it.postalCode)
        }
        // Only OpsBookingInfoEntity entries are kept; bookings of any other type are dropped
        // before navigation.
        openBooking(it.deeplink, it.bookings.filterIsInstance<OpsBookingInfoEntity>())
    }

    private fun openDeepLink(deepLink: String) {
        navigation.handleDeeplink(deepLink)
    }

    private fun openWebView(it: MorePm.OpenWebViewData) {
        navigation.openWebView(it.url, it.webViewTitle)
    }

    // Adv
    private fun createBannerAdapter(): SingleAdapter<AdvBannerDelegate.Data, ItemAdvBannerSectionBinding> {
        return SingleAdapter(
            AdvBannerDelegate(
                ::onBannerClick,
                ::onBannerClose,
                { onBannerIndexSelected(it.toInt()) },
                imageLoader
            )
        )
    }

    private fun onBannerClick(item: AdvBannerListItem) {
        presentationModel.advBannerControl.bannerClickAction.runActionWith(item)
    }

    private fun onBannerClose(item: AdvBannerListItem) {
        presentationModel.advBannerControl.bannerCloseAction.runActionWith(item)
    }

    private fun onBannerIndexSelected(index: Int) {
        presentationModel.advBannerControl.bannerPageSelectedAction.runActionWith(index)
    }

    private fun bindBannerState() {
        // All three outputs are subscribed before bannerBindAction runs, so state emitted in
        // response to it reaches these consumers.
        presentationModel.advBannerControl.bannerData bindTo { data ->
            showBannerData(data)
        }
        presentationModel.advBannerControl.openUrlCommand bindTo { url ->
            openUrl(url)
        }
        presentationModel.advBannerControl.openDeeplinkCommand bindTo { url ->
            openNavigationTarget(url)
        }
        // Fired once the banner state is bound
        presentationModel.advBannerControl.bannerBindAction.runAction()
    }

    private fun showBannerData(data: AdvBannerDelegate.Data) {
        // Hidden data clears the adapter with null and hides the section, so no stale banner
        // remains.
        bannerAdapter.setItem(data.takeIf { it.isVisible })
        binding.advBannerSection.isVisible = data.isVisible
    }

    private fun openUrl(url: String) {
        // Banner URLs open in the web view with an empty title.
        navigation.openWebView(url, "")
    }

    private fun openNavigationTarget(target: String) {
        navigation.openDeeplink(target)
    }

    // Reports whether the scroll position is still above the banner section
    private fun onScrollChanged(
        nestedScrollView: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // For example, scrollY 200 with the banner top at 500 reports true, and scrollY 600
        // reports false.
        presentationModel.advBannerControl.scrollPositionAction.runActionWith(scrollY < binding.advBannerSection.top
        )
    }

    private fun openBooking(url: String, params: List<OpsBookingInfoEntity>) {
        navigation.openBookingInfoOrDeeplink(url, params)
    }

    companion object
}
