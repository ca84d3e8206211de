/*
 * Shows the user's bonus programme as one scrolling list. Seven section adapters are chained in a
 * ConcatAdapter: six single-item sections and a sectioned operation history with header, rows and
 * footer. MyBonusPm publishes the screen data and the activation progress as states, which are
 * rendered into those adapters. Its commands open other screens, hide the refresh spinner or show
 * a snackbar. Taps, pull-to-refresh and reaching the list's end go back to the model as actions.
 * An address picked on the address suggestion screen returns through onActivityResult under
 * request code 1001 and is passed to the model.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.mybonus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.FragmentBonusBinding
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.aboutbonus.AboutBonusScreen
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.bonuslevel.BonusLevelScreen
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.viewholderdelegate.AboutBonusProgramViewHolderDelegate
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.viewholderdelegate.BonusHistoryErrorViewHolderDelegate
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.viewholderdelegate.BonusHistoryFooterViewHolderDelegate
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.viewholderdelegate.BonusHistoryHeaderViewHolderDelegate
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.viewholderdelegate.BonusHistoryOperationsViewHolderDelegate
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.viewholderdelegate.BonusHistorySummaryViewHolderDelegate
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.viewholderdelegate.BonusLevelConditionsViewHolderDelegate
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.viewholderdelegate.BonusProgramActivationData
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.viewholderdelegate.BonusProgramActivationViewHolderDelegate
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.viewholderdelegate.BonusProgramAddressViewHolderDelegate
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.viewholderdelegate.BonusSummaryViewHolderDelegate
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.viewholderdelegate.C2CProfViewHolderDelegate
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.c2cprof.onboarding.C2CProfOnboardingScreen
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.address.AddressSuggestScreen
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.SendPackagePm
import com.norroria.welreza.client.android.ui.tracking.TrackingNavigator
import com.norroria.welreza.client.android.ui.webview.WebViewActivity
import ru.welreza.android.domain.model.sendpackage.AddressSuggestionResult
import ru.welreza.android.utils.extensions.ContextExtensions
import ru.welreza.android.utils.extensions.setSystemBarsAppearance
import ru.welreza.core.ui.applyInsetsPadding
import ru.welreza.core.ui.delegates.PaginationProgressBarViewHolderDelegate
import ru.welreza.mobileapp.widget.Snackbar
import ru.welreza.mobileapp.widget.adapterdelegates.SectionAdapter
import ru.welreza.mobileapp.widget.adapterdelegates.SingleAdapter
import ru.welreza.mobileapp.widget.custom.placeAtTop
import ru.welreza.mobileapp.widget.custom.vibrate

class MyBonusScreen : Screen<MyBonusPm, FragmentBonusBinding>() {

    override fun getAnalyticsId(): Int = 0

    /**
     * The first callback runs screenShownAction and the second runs discountClickAction. The
     * model's answer to the first, screenShownCommand, is handled in bindViewModel, which opens
     * the C2C onboarding screen.
     */
    private val c2cProfAdapter by lazy {
        SingleAdapter(C2CProfViewHolderDelegate(
            { runAction(presentationModel.c2cProfPm.screenShownAction) },
            { runAction(presentationModel.c2cProfPm.discountClickAction) }
        ))
    }

    private val summaryAdapter by lazy {
        SingleAdapter(BonusSummaryViewHolderDelegate(presentationComponent.stringProvider()))
    }

    /**
     * The link callback leads to rulesUrlCommand and a web view, and the button callback starts
     * activation. Activation progress then reaches this section through renderActivation.
     */
    private val activationAdapter by lazy {
        SingleAdapter(BonusProgramActivationViewHolderDelegate(
            onLinkClick = { runAction(presentationModel.openRulesAction) },
            onButtonClick = { runAction(presentationModel.agreeAction) }
        ))
    }

    private val addressAdapter by lazy {
        SingleAdapter(BonusProgramAddressViewHolderDelegate(
            onButtonClick = { runAction(presentationModel.addAddressAction) }
        ))
    }

    private val levelConditionsAdapter by lazy {
        SingleAdapter(BonusLevelConditionsViewHolderDelegate(
            onMoreClick = { runAction(presentationModel.bonusLevelScreenAction) }
        ))
    }

    private val aboutAdapter by lazy {
        SingleAdapter(AboutBonusProgramViewHolderDelegate(
            onAboutClick = { openAboutBonus() }
        ))
    }

    /**
     * The header is a String, and the children and footer are untyped. Tapping an operation opens
     * tracking only when it has a barcode; operations without one do nothing.
     */
    private val historyAdapter by lazy {
        SectionAdapter<String, Any, Any>(
            BonusHistoryErrorViewHolderDelegate(),
            BonusHistorySummaryViewHolderDelegate(),
            BonusHistoryOperationsViewHolderDelegate(
                onBonusOperationClick = { item -> item.barcode?.let { openTracking(it) } }
            ),
            PaginationProgressBarViewHolderDelegate()
        ).apply {
            // The header and footer delegates are set on the adapter itself rather than passed
            // with the row delegates.
            headerDelegate = BonusHistoryHeaderViewHolderDelegate()
            footerDelegate = BonusHistoryFooterViewHolderDelegate()
        }
    }

    /**
     * The order of the adapters is the top-to-bottom order of the sections. The history sits last,
     * so the bottom-of-list check in scrollListener is about the end of the history.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(
            c2cProfAdapter,
            summaryAdapter,
            activationAdapter,
            addressAdapter,
            levelConditionsAdapter,
            aboutAdapter,
            historyAdapter
        )
    }

    // Requests the next history page once the list has stopped at its bottom
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // A false canScrollVertically(1) means nothing is left below. Requiring
            // SCROLL_STATE_IDLE makes the request fire once, when scrolling settles at the end,
            // not on each state change of a drag or fling.
            if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                runAction(presentationModel.bonusHistoryAction)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBonusBinding =
        FragmentBonusBinding.inflate(inflater, container, false)

    override fun createPresentationModel(): MyBonusPm {
        return with(presentationComponent) {
            MyBonusPm(
                profileRepository(),
                getCachedUser(),
                updateUserInfo(),
                networkStateManager(),
                stringProvider(),
                analyticsManager(),
                settingsRepository(),
                c2cProfService()
            )
        }
    }

    override fun bindPresentationModel(pm: MyBonusPm) {
        // Pull-to-refresh reloads the user info. In this class the spinner is only turned off by
        // screenErrorCommand.
        binding.refreshLayout.setOnRefreshListener { onRefresh(pm) }

        // Screen data rebuilds every section at once, while activation state only touches the
        // activation section.
        bindState(pm.screenDataState, ::renderBonusScreen)
        bindState(pm.bonusProgramActivationState, ::renderActivation)

        bindCommand(pm.bonusLevelScreenCommand) { openBonusLevel(it) }
        bindCommand(pm.rulesUrlCommand) { openWebView(it) }
        bindCommand(pm.screenErrorCommand) { hideRefreshing() }
        bindCommand(pm.addressCommand) { openAddressSuggest(it) }
        bindCommand(pm.bonusHistoryRetryCommand) { finishScreen() }
        bindCommand(pm.updateAddressCommand) { showAddressSuccess() }

        bindViewModel()
    }

    /**
     * Request code 1001 is the one openAddressSuggest uses. The result is dropped when the user
     * did not confirm, when data is null, or when the extra is missing or not an
     * AddressSuggestionResult. Any other request code goes to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1001 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val result = data.getSerializableExtra(
                        "addressSuggestionResult") as? AddressSuggestionResult
                    if (result != null) {
                        // The indexed address is pushed straight into the action's consumer. The
                        // model is expected to answer with updateAddressCommand, which shows the
                        // success snackbar.
                        presentationModel.addressSuggestionAction.consumer.accept(
                            result.address.getIndexedAddress()
                        )
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
        // This is reapplied on every resume, so the bar appearance is restored after returning
        // from the screens this one opens. Light navigation bars are used only when system gesture
        // navigation is off.
        activity?.setSystemBarsAppearance(
            lightStatusBars = false,
            lightNavigationBars = !ContextExtensions.isSystemGestureEnabled(requireActivity())
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root takes the top system bar inset. Because it does not consume it, the list can
        // still pad itself for the bottom system bar.
        binding.root.applyInsetsPadding(
            top = true,
            consume = false
        )
        binding.recyclerView.applyInsetsPadding(
            bottom = true
        )

        binding.backButton.setOnClickListener { onBackClick(it) }

        // Every data emission rewrites all adapters, so the list is configured once here, and only
        // the items change later.
        binding.recyclerView.apply {
            addOnScrollListener(scrollListener)
            adapter = concatAdapter
            // The month decorator is given the RecyclerView itself, not just a context.
            addItemDecoration(BonusMonthItemDecorator(requireContext(), this))
            addItemDecoration(BonusHistoryFooterItemDecorator())
            // With no item animator, item swaps such as the activation section toggling its
            // loading flag are applied without change animations.
            itemAnimator = null
        }

        binding.refreshLayout.setColorSchemeResources(
            R.color.common_xenon, R.color.common_sky_light
        )
    }

    private fun onRefresh(pm: MyBonusPm) {
        runAction(pm.userInfoAction)
    }

    /**
     * Every section is set from the same snapshot, so a missing value hides only its own section.
     * The C2C section is shown only when its data exists and reports some visible UI. The address
     * banner has no data of its own, so a placeholder object stands for visible and null for
     * hidden. The about section always gets an item, and the history header always shows the
     * operations-history title.
     */
    private fun renderBonusScreen(it: MyBonusPm.BonusScreenData) {
        c2cProfAdapter.setItem(
            it.c2cProfUiData?.takeIf { uiData -> uiData.isAnyC2CProfUiVisible }
        )
        summaryAdapter.setItem(it.bonusSummaryAdapterData)
        activationAdapter.setItem(it.bonusProgramActivationAdapterData)
        addressAdapter.setItem(if (it.isBonusProgramAddressBannerVisible) Any() else null)
        levelConditionsAdapter.setItem(it.bonusLevelConditionsAdapterData)
        aboutAdapter.setItem(Any())
        historyAdapter.setHeader(getString(R.string.operations_history))
        historyAdapter.setChildren(it.bonusHistoryAdapterData)
        historyAdapter.setFooter(if (it.isBonusHistoryFooterVisible) Any() else null)
    }

    private fun renderActivation(isLoading: Boolean) {
        // Only a shown activation section follows the request's progress.
        if (activationAdapter.getItem() != null) {
            // The previous item is replaced by one that carries only the loading flag.
            activationAdapter.setItem(BonusProgramActivationData(isLoading))
        }
    }

    private fun bindViewModel() {
        // The C2C data also reaches the list through the screen data; this takes its errors and the
        // section's tap.
        bindCommand(presentationModel.c2cProfPm.screenShownCommand) {
            val context = requireContext()
            AppActivity.start(context, C2CProfOnboardingScreen.create())
        }
    }

    private fun openTracking(trackingId: String) {
        TrackingNavigator(requireActivity()).openTrackingDetails(trackingId)
    }

    /**
     * The level data from the model is handed unchanged to the level screen's contract.
     */
    private fun openBonusLevel(data: BonusLevelScreen.Companion.BonusLevelScreenData) {
        val context = requireContext()
        AppActivity.start(context, BonusLevelScreen.createContract(data))
    }

    private fun openWebView(url: String) {
        val context = requireContext()
        startActivity(
            WebViewActivity.createIntent(context, "", url)
        )
    }

    private fun openAboutBonus(){
        val context = requireContext()
        AppActivity.start(context, AboutBonusScreen.getScreenContract())
    }

    private fun hideRefreshing() {
        binding.refreshLayout.isRefreshing = false
    }

    /**
     * PROFILE is passed as the screen type. The result comes back in onActivityResult under the
     * same 1001 code.
     */
    private fun openAddressSuggest(data: SendPackagePm.AddressData) {
        startActivityForResult(
            AddressSuggestScreen.buildIntent(
                requireContext(),
                data,
                AddressSuggestScreen.ScreenType.PROFILE
            ),
            1001
        )
    }

    /**
     * This finishes the whole hosting activity, not just this screen.
     */
    private fun finishScreen() {
        activity?.finish()
    }

    /**
     * The success message is placed at the top with a done icon, and the device vibrates as it
     * appears.
     */
    private fun showAddressSuccess() {
        Snackbar.makeWithText(
            binding.root,
            getString(R.string.delivery_add_address_success_text),
            Snackbar.Style.SUCCESS
        )
            .setIconRes(R.drawable.ic24_action_done)
            .placeAtTop()
            .show()
        requireContext().vibrate()
    }

    /**
     * The clicked view is not used; the tap is treated exactly like a system back press.
     */
    private fun onBackClick(view: View) {
        handleBackPress()
    }

    companion object {

        /**
         * A new contract pointing at this class is built on each read.
         */
        val screenContract: ScreenContract
            get() = ScreenContract(MyBonusScreen::class.java)
    }
}
