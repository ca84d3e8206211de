/*
 * Shows the user's tracked items in a RecyclerView and connects that list, a search field, a
 * group-selection action mode and several banners to TrackedItemListPm. PM state and commands are
 * bound in onBindPresentationModel and its three helper binders. User input from adapter
 * callbacks, the search widget, the action-mode callback and dialogs is turned into PM actions.
 * Navigation is started for result under the request codes in the companion, and onActivityResult
 * sends those results back into PM actions. Bottom navigation visibility depends on the keyboard,
 * the action mode and the search focus together. The group-mode callback is created, and injection
 * happens, in onCreate before anything else uses them.
 */
package com.norroria.welreza.client.android.ui.tracking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.view.ActionMode
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.FragmentTrackedItemListBinding
import com.norroria.welreza.client.android.di.HasComponent
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.auth.pep.PepActivity
import com.norroria.welreza.client.android.ui.auth.signin.SignInActivity
import com.norroria.welreza.client.android.ui.auth.userprofile.UserProfileActivity
import com.norroria.welreza.client.android.ui.main.BottomNavigationVisibilityController
import com.norroria.welreza.client.android.ui.main.DrawerSectionedFragment
import com.norroria.welreza.client.android.ui.main.MainActivity
import com.norroria.welreza.client.android.ui.main.MainComponent
import com.norroria.welreza.client.android.ui.main.ToolbarVisibilityController
import com.norroria.welreza.client.android.ui.po.services.PostServicesPm
import com.norroria.welreza.client.android.ui.po.services.PostServicesScreen
import com.norroria.welreza.client.android.ui.ralveno.RalveNoSdkManager
import com.norroria.welreza.client.android.ui.ralveno.RalveNoWidgetCallbackListener
import com.norroria.welreza.client.android.ui.qr.QrCodeScreen
import com.norroria.welreza.client.android.ui.qr.QrConnectScreen
import com.norroria.welreza.client.android.ui.qr.without.sms.SignInAndFeatureConnectActivity
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.shared.TextWatcherAdapter
import com.norroria.welreza.client.android.ui.shared.feedback.AppEvaluateManager
import com.norroria.welreza.client.android.ui.shared.selection.GroupActionModeCallback
import com.norroria.welreza.client.android.ui.shared.view.dialog.CSIDialog
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialogFree
import com.norroria.welreza.client.android.ui.shared.view.dialog.NPSDialog
import com.norroria.welreza.client.android.ui.shared.view.dialog.RoundCornerDialogFragment
import com.norroria.welreza.client.android.ui.shared.widget.TrackedItemListSearch
import com.norroria.welreza.client.android.ui.stories.details.StoryDetailsScreen
import com.norroria.welreza.client.android.ui.tracking.details.consolidate.ConsolidatedDeliveryScreen
import com.norroria.welreza.client.android.ui.tracking.registeredmail.RegisteredMailLoginActivity
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.ViewStateType
import com.norroria.welreza.client.android.ui.webview.WebViewActivity
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.welreza.android.data.http.getNetworkOnlineObservable
import ru.welreza.android.domain.model.ud.PollEntry
import ru.welreza.android.domain.model.ud.PollType
import ru.welreza.android.domain.safety.QrConnectLaunchType
import ru.welreza.android.domain.usecase.ud.NotificationStateModel.HeaderNotificationState
import ru.welreza.android.logger.Logger
import ru.welreza.android.utils.ActivityUtils
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.DoubleRunChecker
import ru.welreza.android.utils.IntentFactory
import ru.welreza.android.utils.PermissionUtils
import ru.welreza.android.utils.extensions.hideKeyboard
import ru.welreza.android.utils.extensions.isKeyboardVisible
import ru.welreza.android.utils.extensions.requestFocusAndShowKeyboard
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.ui.applyInsetsPadding
import ru.welreza.feature.mobileads.MobileAdsFeatureInjector
import ru.welreza.feature.qrAuth.ui.NavigationHelper

/**
 * @see TrackedItemListPm
 * @see TrackedItemAdapter
 *
 */
class TrackedItemListFragment : Screen<TrackedItemListPm, FragmentTrackedItemListBinding>(),
    DrawerSectionedFragment, TrackedItemListSearch.CallbackListener,
    GroupActionModeCallback.GroupModeListener, RoundCornerDialogFragment.BaseListener,
    RalveNoWidgetCallbackListener {

    /**
     * Returned unchanged by getSectionTitleResId.
     */
    private var navigationId: Int = 0

    /**
     * This and the other injected fields are filled by injectTrackedItemList in onCreate, and only
     * when the activity is a MainActivity; until then any access throws because they are lateinit.
     */
    @Inject
    lateinit var trackingNavigator: TrackingNavigator

    @Inject
    lateinit var permissionUtils: PermissionUtils

    /**
     * The list shows this placeholder adapter at first and again whenever emptyState is true or
     * concatAdapterCommand fires.
     */
    @Inject
    lateinit var shimmerAdapter: TrackedItemShimmerAdapter

    @Inject
    lateinit var appEvaluateManager: AppEvaluateManager

    /**
     * Builds the widget intent for showAlertCommand; when it returns null, nothing is started.
     */
    @Inject
    lateinit var ralveNoSdkManager: RalveNoSdkManager

    /**
     * Read when the lazy adapter is first built, to supply its ad delegate, so the adapter must
     * not be touched before injection.
     */
    @Inject
    lateinit var mobileAdsFeatureInjector: MobileAdsFeatureInjector

    /**
     * Set only by showPollDialog, to the CSI or NPS dialog it last showed.
     */
    private var currentDialog: AppCompatDialogFragment? = null
    /**
     * Non-null from onActionModeCreated until onActionModeFinished. While it is set,
     * groupModeState invalidates the running mode instead of starting a new one, and
     * onKeyboardLayoutChanged keeps bottom navigation hidden.
     */
    private var actionMode: ActionMode? = null
    /**
     * Created in onCreate and cleared in onDestroy; groupModeState dereferences it with !! when it
     * starts the action mode.
     */
    private var groupActionModeCallback: GroupActionModeCallback? = null
    /**
     * Kept so onDestroyView can remove the same listener instance that onViewCreated added.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Also passed as the screen id in every reportMetric call here.
     */
    override fun getAnalyticsId(): Int = R.string.ym_location_tracking_list

    /**
     * Resolved on first use from the activity's component, so the activity must implement
     * HasComponent<MainComponent>; otherwise the unchecked cast fails at that point.
     */
    @Suppress("UNCHECKED_CAST")
    private val presenter: TrackedItemListPm by lazy {
        (activity as HasComponent<MainComponent>).component.trackedItemListPm()
    }

    /**
     * One instance is shared by every runThrottled call in this fragment: the adapter callbacks
     * and onBarcodeScanRequested.
     */
    private val runChecker by lazy {
        DoubleRunChecker()
    }

    /**
     * Sends every text change to searchTextAction, including the programmatic setText("") in
     * clearCommand and onSearchClosed and the range deletion done by highlightRangeCommand.
     */
    private var textWatcher = object : TextWatcherAdapter() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            presentationModel.searchTextAction.consumer.accept(s.toString())
        }
    }

    /**
     * Reports list changes to scrollDebounceAction, where -1 means "no position to keep". It is
     * registered on the item adapter in onBindPresentationModel and unregistered in onDestroy.
     */
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {

        // Forwards positionStart only when it equals the position the layout manager's findFirstVisibleItemPosition()
        // reports; any other range sends -1. For example, a range starting at 0 while findFirstVisibleItemPosition() reports
        // 0 sends 0, and a range starting at 3 sends -1.
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            // Hard cast; it relies on the LinearLayoutManager set in onBindPresentationModel.
            val layoutManager = binding.recycler.layoutManager as LinearLayoutManager
            val firstPosition = layoutManager.findFirstVisibleItemPosition()
            if (firstPosition == positionStart) {
                presentationModel.scrollDebounceAction.consumer.accept(positionStart)
            } else {
                presentationModel.scrollDebounceAction.consumer.accept(-1)
            }
        }

        // Moves, and removals below, always send -1, whatever range changed.
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            presentationModel.scrollDebounceAction.consumer.accept(-1)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            presentationModel.scrollDebounceAction.consumer.accept(-1)
        }
    }

    /**
     * Built lazily on first access. Each lambda, in constructor order, forwards one row or banner
     * event either to a PM action or to a throttled navigation; the fragment itself is also passed
     * in as a listener.
     */
    private val adapter: TrackedItemAdapter by lazy {
        TrackedItemAdapter(
            {
                // The registration banner tap goes through the PM. The PM answers with
                // screenOpenedCommand, which bindNotificationStreams handles.
                runAction(presentationModel.registrationSection.screenOpenedAction)
            },
            { barcode ->
                runChecker.runThrottled {
                    // Adds from the list pass firstItem = false, so unlike scans and submitted
                    // searches they report no add-button success metric.
                    onBarcodeAdded(barcode, false)
                }
            },
            { barcode ->
                runActionWith(presentationModel.barcodeClickAction, barcode)
            },
            { selection ->
                presentationModel.selectionChangedAction.consumer.accept(selection)
            },
            {
                // Taps that arrive while the fragment is not resumed are dropped, so
                // requireActivity is only called while attached and in the foreground.
                if (isResumed) {
                    runChecker.runThrottled {
                        activity?.startActivity(
                            RegisteredMailLoginActivity.createIntent(requireActivity())
                        )
                    }
                }
            },
            {
                runChecker.runThrottled {
                    ErrorDialogFree.createWithArgs(
                        activity,
                        null,
                        R.string.tracking_items_gospochta_close_alert,
                        R.string.tracking_items_registered_enabled_ok,
                        false
                    ).show(childFragmentManager, NOTIFICATION_TAG_GOS_CONFIRM_CLOSE)
                    // The notification is dismissed right after the dialog is shown; the dialog's
                    // answer is not awaited.
                    presentationModel.dismissNotificationAction.consumer.accept(HeaderNotificationState.GOSPOCHTA_TO_ENABLE)
                }
            },
            {
                presentationModel.dismissNotificationAction.consumer.accept(HeaderNotificationState.GOSPOCHTA_CONFIRMED)
                // Confirming this banner both removes it and sends a positive poll confirmation.
                presentationModel.confirmPollAction.consumer.accept(true)
            },
            {
                if (isResumed) {
                    runChecker.runThrottled {
                        activity?.startActivity(SignInActivity.createSignUpIntent(requireActivity(), null))
                    }
                }
            },
            { state ->
                runChecker.runThrottled {
                    // The state comes from the adapter, so this one callback dismisses whichever
                    // registration banner the user closed.
                    ErrorDialogFree.createWithArgs(
                        activity,
                        null,
                        R.string.tracking_items_registration_close_alert,
                        R.string.tracking_items_registered_enabled_ok,
                        false
                    ).show(childFragmentManager, "item_register_close")

                    presentationModel.dismissNotificationAction.consumer.accept(state)
                }
            },
            {
                if (isResumed) {
                    runChecker.runThrottled {
                        activity?.startActivity(
                            UserProfileActivity.createRequiredFieldsIntent(
                                requireActivity(),
                                false
                            )
                        )
                    }
                }
            },
            {
                runChecker.runThrottled {
                    ErrorDialogFree.createWithArgs(
                        activity,
                        null,
                        R.string.tracking_items_add_email,
                        R.string.tracking_items_registered_enabled_ok,
                        false
                    ).show(childFragmentManager, NOTIFICATION_TAG_ADD_EMAIL)
                    presentationModel.dismissNotificationAction.consumer.accept(HeaderNotificationState.ADD_EMAIL)
                }
            },
            {
                // Closing the suggestion banner only dismisses it; no dialog is shown.
                presentationModel.dismissNotificationAction.consumer.accept(HeaderNotificationState.TRACK_LIST_SUGGESTION)
            },
            { storyItem ->
                runActionWith(presentationModel.storiesSection.storyClickAction, storyItem)
            },
            this,
            { ownerBarcode ->
                runActionWith(presentationModel.ownerBarcodeAction, ownerBarcode)
            },
            {
                // Starts the QR flow whose outcomes are handled in bindQrCodeStreams.
                runAction(presentationModel.qrCodeSection.generateButtonAction)
            },
            mobileAdsFeatureInjector.createYandexAdDelegate(),
        )
    }

    /**
     * Passes attachToParent = false; the fragment system attaches the root view.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTrackedItemListBinding {
        return FragmentTrackedItemListBinding.inflate(inflater, container, false)
    }

    /**
     * The first call triggers the lazy component lookup in presenter.
     */
    override fun providePresentationModel(): TrackedItemListPm = presenter

    /**
     * Called by the base screen to wire everything up. applyFilterArgument runs first, so a filter
     * passed in the arguments reaches the header section before the other streams are bound. The
     * three helper binders run last.
     */
    override fun onBindPresentationModel(pm: TrackedItemListPm) {
        applyFilterArgument()

        // loadedFilters also sets this image further down, so whichever stream emits last decides
        // the icon.
        bindState(pm.filterIconState) { filterIconState ->
            binding.filterIcon.setImageResource(filterIconState)
        }

        binding.recyclerSwipeContainer.setColorSchemeResources(
            R.color.common_xenon,
            R.color.common_sky_light
        )

        // The adapter is set only when the recycler has none, which keeps the current adapter
        // across rebinding. The hasObservers check keeps the data observer from being registered
        // twice.
        if (binding.recycler.adapter == null) binding.recycler.apply {

            layoutManager = LinearLayoutManager(context)
            adapter = shimmerAdapter
            if (!this@TrackedItemListFragment.adapter.hasObservers()) {
                this@TrackedItemListFragment.adapter.registerAdapterDataObserver(adapterDataObserver)
            }
        }

        // Debounced by 500 ms. For example, a load that turns true and then false within 300 ms
        // only delivers false, so the refresh spinner never appears.
        bindObservable(
            pm.loadingState.observable.debounce(500L, TimeUnit.MILLISECONDS)
        ) { isLoading ->
            binding.recyclerSwipeContainer.isRefreshing = isLoading
            adapter.setSecondaryFlag(isLoading)
        }

        // While empty, search is disabled and the shimmer adapter is shown. Adapters are swapped
        // only when the current one differs, so repeated emissions of the same value do not reset
        // the list.
        bindState(pm.emptyState) { isEmpty ->
            binding.apply {
                searchView.searchInputView.isClickable = isEmpty.not()
                searchView.searchInputView.isEnabled = isEmpty.not()
                if (recycler.adapter != shimmerAdapter && isEmpty) {
                    recycler.adapter = shimmerAdapter
                } else if (recycler.adapter != adapter && isEmpty.not()) {
                    recycler.adapter = adapter
                }
                recycler.setShimmerEnabled(isEmpty)
            }
        }

        // Each update submits a fresh copy of the items. Four seconds later, the default item
        // animator is installed, but only if the fragment is still visible then.
        bindState(pm.trackedItemsState) { items ->
            Logger.debug { "start calc items count = ${items.size}" }
            adapter.submitList(items.toMutableList())
            binding.recycler.postDelayed({
                if (isVisible) {
                    binding.recycler.itemAnimator = DefaultItemAnimator()
                }
            }, POST_ITEM_ANIMATION_DELAY)
        }

        // The callback is updated before actionMode?.invalidate(), so a running mode sees the new count and
        // visibility flags. When actionMode is still null, the callback goes to MainActivity's startSupportActionMode
        // and the keyboard and bottom navigation are hidden. actionMode itself is only set later,
        // in onActionModeCreated.
        bindState(pm.groupModeState) { params ->
            adapter.setAdapterFlag(params.count > 0)
            // Every emission with a positive count re-pushes the GROUP_MODE view state and
            // refreshes the action-mode title count and visible actions from params.
            if (params.count > 0) {
                pm.pushViewStateAction.consumer.accept(ViewStateType.GROUP_MODE)

                groupActionModeCallback?.apply {
                    setCount(params.count)
                    setArchiveVisible(params.selectOnly)
                    setUnarchiveVisible(params.unselectOnly)
                    setShareVisible(params.allSelectable)
                    setDeleteVisible(params.allCancelable)
                }

                actionMode?.invalidate()

                if (actionMode == null) {
                    (activity as? MainActivity)?.let {
                        // The !! holds between onCreate and onDestroy, when the callback is set.
                        it.startSupportActionMode(groupActionModeCallback!!)
                        it.hideKeyboard()
                        // Bottom navigation stays hidden for the whole group mode;
                        // onActionModeFinished decides whether to show it again.
                        setBottomNavVisible(false)
                    }
                }
            } else {
                // A count of zero ends the running mode; when no mode is running, the safe call
                // does nothing.
                actionMode?.finish()
            }

        }

        // Shares the selected barcodes together with a fixed site text. The chooser is opened only
        // when a context exists and some app can handle the intent; otherwise the command is
        // silently ignored.
        bindCommand(pm.copyBarcodesCommand) {
            val url = "www.pochta.ru"
            val intent = IntentFactory.newShareBarcodeIntent(url, *it)
            if (context != null && AppUtils.canHandleIntent(
                    requireContext(),
                    intent
                )
            ) {
                startActivity(Intent.createChooser(intent, ""))
            }
        }

        // Replacing from..to with an empty string deletes that range from the search field, and
        // the text watcher then sends the shortened text to searchTextAction.
        bindCommand(pm.highlightRangeCommand) {
            binding.searchView.searchInputView.editText.text.replace(
                it.from,
                it.to,
                "", 0, 0
            )
        }

        // Re-sends the current search text after a refresh so the filter is applied to the new
        // data; a null text is sent as "".
        bindCommand(pm.refreshDoneCommand) {
            (binding.searchView.searchInputView.editText.text?.toString() ?: "")
                .also { searchText -> pm.searchTextAction.consumer.accept(searchText) }
        }

        bindCommand(pm.pollEntryCommand) {
            showPollDialog(it)
        }

        // The open-search flag from newInstance is removed once it is used, so later data-ready
        // events do not focus the search field again.
        bindCommand(pm.dataReadyCommand) {
            if (arguments?.getBoolean(MainActivity.openSearchExtraKey) == true) {
                arguments?.remove(MainActivity.openSearchExtraKey)
                focusSearchInput()
            }
        }

        // A pull-to-refresh always starts a full load; onActionModeCreated disables it during
        // group mode.
        binding.recyclerSwipeContainer.setOnRefreshListener {
            pm.loadAction.consumer.accept(Unit)
        }

        // The Done key and capital-letter input suit barcode entry; submitting is reported through
        // onSearchSubmitted.
        binding.searchView.searchInputView.editText.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.searchView.searchInputView.editText.inputType = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS

        binding.searchView.searchInputView.editText.addTextChangedListener(textWatcher)

        // Scrolls to the position chosen by the PM, for example one restored through
        // scrollPositionAction.
        bindCommand(pm.scrollCommand) {
            binding.recycler.scrollToPosition(it)
        }

        // storyId wins when both ids are set; if neither is set, nothing is opened.
        bindCommand(pm.storiesSection.storyCommand) {
            if (it.storyId != null) startActivity(
                AppActivity.createIntent(
                    requireContext(),
                    StoryDetailsScreen.forStoryId(it.storyId!!)
                )
            )
            else if (it.sumkStoryId != null) startActivity(
                AppActivity.createIntent(
                    requireContext(),
                    StoryDetailsScreen.forSumkStory(it.sumkStoryId!!)
                )
            )
        }

        // Clicks are throttled. Each click sends the currently loaded filters, wrapped as
        // FilterItemVm, to listLoadedAction.
        bindObservable(binding.filterIcon.clicks().throttleUi()) {
            runActionWith(
                pm.headerSection.listLoadedAction,
                pm.loadedFilters.value.map { item -> HeaderSectionPm.FilterItemVm(item) }
            )
        }

        bindState(pm.ralveNoPm.isWidgetExpandedState) {
            binding.ralveNoIcon.isVisible = it
        }

        bindObservable(binding.ralveNoIcon.clicks().throttleUi()) {
            pm.ralveNoPm.widgetClickAction.consumer.accept(Unit)
        }

        // An empty filter list shows the plain icon; any loaded filter shows the selected one.
        bindState(pm.loadedFilters) {
            binding.filterIcon.setImageResource(
                if (it.isEmpty()) R.drawable.ic_24_filter_deprecated
                else R.drawable.ic_24_filter_selected_deprecated
            )
        }

        // Started under POCHTA_BANK_SIGN_IN_REQUEST, so any return from the widget, whatever its
        // result code, triggers openSettingsAction in onActivityResult.
        bindCommand(pm.ralveNoPm.showAlertCommand) { deepLink ->
            ralveNoSdkManager
                .createStartWidgetIntent(
                    requireActivity(),
                    deepLink
                )?.also { startActivityForResult(it, POCHTA_BANK_SIGN_IN_REQUEST) }
        }

        // Uses the same request code as the widget, so coming back from this settings page also
        // sends openSettingsAction.
        bindCommand(pm.ralveNoPm.navigateSettingsCommand) { link ->
            startActivityForResult(
                WebViewActivity.createIntent(
                    requireContext(),
                    "",
                    link,
                    true
                ),
                POCHTA_BANK_SIGN_IN_REQUEST
            )
        }

        // A RESULT_OK from this sign-in triggers ralveNoPm.retryAction in onActivityResult.
        bindCommand(pm.ralveNoPm.hideWidgetCommand) {
            startActivityForResult(
                SignInActivity.createIntent(requireContext(), null),
                LOGIN_REQUEST
            )
        }

        // Showing the widget reloads the stories section.
        bindCommand(pm.ralveNoPm.showWidgetCommand) {
            runAction(pm.storiesSection.loadAction)
        }

        // The only button dismisses the dialog through its dialog control.
        bindDialog(pm.ralveNoPm.dialogControl) { alertData, dialogControl ->
            AlertDialog.Builder(requireContext())
                .setTitle(alertData.title)
                .setMessage(alertData.message)
                .setPositiveButton(alertData.positiveButtonText) { _, _ ->
                    dialogControl.dismiss()
                }
                .create()
        }

        // Fed by the adapter's owner-barcode callback through ownerBarcodeAction.
        bindCommand(pm.ownerBarcodeCommand) {
            openConsolidatedScreen(it)
        }

        // If the PM is already in search mode when the view is bound, for example after the view
        // is recreated, focus and the keyboard are restored.
        if (pm.isSearchMode) {
            focusSearchInput()
        }

        bindCommand(pm.concatAdapterCommand) {
            binding.recycler.adapter = shimmerAdapter
        }

        // Yes sends true and No sends false back to the PM through dialogControl.
        bindDialog(pm.dialogControl) { _, dialogControl ->
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.you_need_delete_barcode)
                .setPositiveButton(R.string.yes) { _, _ -> dialogControl.sendResult(true) }
                .setNegativeButton(R.string.no) { _, _ -> dialogControl.sendResult(false) }
                .create()
        }

        // The Pair is destructured into title and text; onSearchSubmitted shows it for barcodes
        // the PM rejects.
        bindDialog(pm.rpoErrorDialogAction) { (title, text), _ ->
            AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(R.string.ok, null)
                .create()
        }

        bindListStreams()
        bindQrCodeStreams()
        bindNotificationStreams()
    }

    /**
     * Registration flow: the banner tap leads to screenOpenedCommand, which opens sign-in under
     * SIGN_IN_NO_MOBILE_REQUEST. A RESULT_OK there runs registrationSection.loadAction through
     * applyToolbarVisibilityChange, and loadCommand then reloads the whole list.
     */
    private fun bindNotificationStreams() {
        bindCommand(presentationModel.registrationSection.screenOpenedCommand) {
            startActivityForResult(
                SignInAndFeatureConnectActivity.createIntent(requireContext()),
                SIGN_IN_NO_MOBILE_REQUEST
            )
        }

        bindCommand(presentationModel.registrationSection.loadCommand) {
            runAction(presentationModel.loadAction)
        }
    }

    /**
     * The PM answers generateButtonAction with one of these commands. Results from the sign-in and
     * profile screens send loadingAction(false) in onActivityResult; a RESULT_OK from the QR
     * connect screen sends loadingAction(true).
     */
    private fun bindQrCodeStreams() {
        val qrCodePm = presentationModel.qrCodeSection

        bindCommand(qrCodePm.authRequiredCommand) {
            val activity = requireActivity()
            // The device credential result goes back to the PM, which decides the next QR step.
            NavigationHelper.openDeviceCredentialDialog(activity) {
                runActionWith(qrCodePm.deviceAuthResultAction, it)
            }
        }

        bindCommand(qrCodePm.authSuccessCommand) {
            AppActivity.start(requireContext(), QrCodeScreen.contract())
        }

        bindCommand(qrCodePm.qrGeneratedCommand) {
            AppActivity.startForResultFromFragment(
                this,
                QrConnectScreen.contractFor(QrConnectLaunchType.DEFAULT),
                QR_CODE_REQUEST
            )
        }

        bindCommand(qrCodePm.userInfoMissingCommand) {
            startActivityForResult(
                SignInActivity.createIntent(requireContext(), null),
                SIGN_IN_REQUEST
            )
        }

        bindCommand(qrCodePm.profileIncompleteCommand) {
            startActivityForResult(PepActivity.createIntent(requireContext()), USER_PROFILE_REQUEST)
        }
    }

    /**
     * hideCommand and onSearchClosed undo each other: one hides the filter icon and changes the
     * toolbar background, the other restores both.
     */
    private fun bindListStreams() {
        bindCommand(presentationModel.headerSection.hideCommand) {
            binding.filterIcon.visibility = View.GONE
            binding.searchToolbar.setBackgroundResource(R.color.grayscale_blanc)
        }

        bindCommand(presentationModel.headerSection.showCommand) {
            focusSearchInput()
        }

        bindCommand(presentationModel.headerSection.clearCommand) {
            // Clearing the text fires the watcher with "", moving focus to focusEater takes it off
            // the input, and then the search view collapses.
            binding.searchView.searchInputView.editText.setText("")
            binding.focusEater.requestFocus()
            binding.searchView.collapseSearch()
        }

        bindCommand(presentationModel.headerSection.authRequiredCommand) {
            val intent = SignInAndFeatureConnectActivity.createIntent(
                requireContext()
            )
            // Shares SIGN_IN_NO_MOBILE_REQUEST with the registration flow, so both produce the
            // same handling in onActivityResult.
            startActivityForResult(intent, SIGN_IN_NO_MOBILE_REQUEST)
        }

        // Sends filter ids and descriptions as two lists built from the same items in the same
        // order. On return, only the ids come back, through filtersSelectedAction; any other
        // outcome calls onSearchAborted.
        bindCommand(presentationModel.headerSection.listCommand) {
            PostServicesScreen.createIntent(
                requireActivity()
            ).apply {
                putStringArrayListExtra(
                    PostServicesScreen.getServicesFiltersKey(),
                    ArrayList(it.map { item -> item.filterId })
                )
                putStringArrayListExtra(
                    PostServicesScreen.getServicesFiltersDescriptionKey(),
                    ArrayList(it.map { item -> item.filterDescription })
                )
                putExtra(PostServicesScreen.getCallModeKey(), PostServicesPm.CallMode.TRACKED_ITEMS_FILTER)

                startActivityForResult(this, PostServicesScreen.getRequestCode())
            }
        }
    }

    private fun openConsolidatedScreen(ownerBarcode: String) {
        startActivity(
            AppActivity.createIntent(
                requireContext(),
                ConsolidatedDeliveryScreen.createContract(ownerBarcode)
            )
        )
    }

    /**
     * Returns null when the activity does not implement the controller; requireActivity throws if
     * the fragment is detached.
     */
    private fun findBottomNavigationController(): BottomNavigationVisibilityController? {
        return requireActivity() as? BottomNavigationVisibilityController
    }

    /**
     * Acts only inside MainActivity, and only when the requested state differs. For example,
     * visible = false while the bar is already hidden makes no call.
     */
    private fun setBottomNavVisible(visible: Boolean) {
        val mainActivity = activity as? MainActivity
        if (mainActivity != null) {
            if (visible && !mainActivity.isBottomNavigationVisible) {
                findBottomNavigationController()?.setVisibilityBottomNavigation(true)
            } else if (!visible && mainActivity.isBottomNavigationVisible) {
                findBottomNavigationController()?.setVisibilityBottomNavigation(false)
            }
        }
    }

    /**
     * Asks for focus and then shows the keyboard on the same field.
     */
    private fun focusSearchInput() {
        binding.searchView.searchInputView.editText.requestFocus()
        binding.searchView.searchInputView.editText.requestFocusAndShowKeyboard()
    }

    override fun getSectionTitleResId(): Int {
        return navigationId
    }

    /**
     * Bottom navigation starts hidden when the fragment is attached; later keyboard and
     * action-mode changes decide it.
     */
    override fun onAttached() {
        findBottomNavigationController()?.setVisibilityBottomNavigation(false)
    }

    /**
     * Poll dialogs never stack: any dialog fragment in this fragment's or its parent's manager
     * skips the poll. An entry without an id shows nothing. pollProgressAction(true) is sent
     * before the dialog appears.
     */
    private fun showPollDialog(pollEntry: PollEntry) {
        if (childFragmentManager.fragments.any { it is AppCompatDialogFragment }) return
        if (fragmentManager?.fragments?.any {
                it is AppCompatDialogFragment
            } == true
        ) return

        if (pollEntry.id != null) {
            presentationModel.pollProgressAction.consumer.accept(true)
            if (pollEntry.type == PollType.CSI) {
                currentDialog = CSIDialog.newInstance(
                    activity,
                    pollEntry.rates as HashMap<Float, String>?,
                    pollEntry.title,
                    null,
                    R.string.csi_send_rate,
                    true
                ).also {
                    it.show(childFragmentManager, "csi_dialog_fragment")
                }
            }
            if (pollEntry.type == PollType.NPS) {
                currentDialog = NPSDialog.newInstance(
                    activity,
                    pollEntry.rates as HashMap<Float, String?>?,
                    pollEntry.title,
                    null,
                    R.string.csi_send_rate,
                    true
                ).also {
                    it.show(childFragmentManager, "nps_dialog_fragment")
                }
            }
        }
    }

    /**
     * Request code 1 matches BARCODE_SCAN_REQUEST, and the scan is opened with the same code. The
     * metric is reported whether the permission is requested or the scanner is opened.
     */
    override fun onBarcodeScanRequested() {
        runChecker.runThrottled {
            if (permissionUtils.isRequired) {
                requestPermissions(permissionUtils.optionalPermissions, 1)
            } else {
                trackingNavigator.openTrackedItemScan(1)
            }
            presentationComponent.analyticsManager().reportMetric(
                getAnalyticsId(),
                R.string.ym_target_scan_barcode_button,
                R.string.ym_id_tap
            )
        }
    }

    /**
     * Re-checks permissionUtils.isRequired instead of reading grantResults. If a permission is
     * still required, a toast is shown; otherwise the scanner opens.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            if (permissionUtils.isRequired) {
                Toast.makeText(context, R.string.no_permission_for_camera, Toast.LENGTH_LONG)
                    .show()
            } else {
                trackingNavigator.openTrackedItemScan(1)
            }
        }
    }

    /**
     * Does nothing while hidden; otherwise it scrolls smoothly to the top and expands the app bar
     * with animation.
     */
    override fun resetSections() {
        if (!isVisible) return
        binding.recycler.apply {
            smoothScrollToPosition(0)
        }
        binding.appBar.setExpanded(true, true)
    }

    /**
     * firstItem controls both the success metric and the flag passed to the details screen. The
     * reset and search exit are posted to the calling thread's looper, so they run after the
     * navigation call, and only if the fragment is still visible then.
     */
    private fun onBarcodeAdded(barcode: String, firstItem: Boolean) {
        if (firstItem) {
            presentationComponent.analyticsManager().reportMetric(
                getAnalyticsId(),
                R.string.ym_target_add_button,
                R.string.ym_id_success
            )
        }
        trackingNavigator.startTrackingDetails(
            barcode,
            true,
            firstItem,
            requestCode = TRACKED_ITEM_PREVIEW_REQUEST
        )
        Handler().post {
            if (isVisible) {
                presentationModel.resetAction.consumer.accept(Unit)
                runAction(presentationModel.headerSection.exitSearchAction)
            }
        }
    }

    /**
     * Because && binds tighter than ||, this reads as (CSI and 5) or (NPS and 10). An NPS score of
     * 9.6 becomes 9 and does not update. The rejection below is always sent, with a null comment
     * turned into "".
     */
    override fun onRated(type: RoundCornerDialogFragment.Companion.RateType, score: Float, comment: String?) {
        Logger.debug({ "onRateConfirm %s, %s %f" }, type.name, comment, score)

        if (
            presentationModel.hasPollEntry(presentationModel.pollEntryState) &&
            (presentationModel.pollEntryState.value.type == PollType.CSI && score.toInt() == 5 ||
                presentationModel.pollEntryState.value.type == PollType.NPS && score.toInt() == 10)
        ) {
            presentationModel.pollUpdateAction.consumer.accept(true)
        }

        presentationModel.rejectPollAction.consumer.accept(Pair(score, comment.orEmpty()))
    }

    /**
     * Each request code is checked separately with no else, so every branch whose conditions match
     * runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == SIGN_IN_NO_MOBILE_REQUEST && resultCode == Activity.RESULT_OK) {
            applyToolbarVisibilityChange()
        }

        if (requestCode == BARCODE_SCAN_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            val outBarcode = data.getStringExtra("EXTRA_OUTPUT_BARCODE")
            // A RESULT_OK scan with data is expected to carry the barcode extra; the !! throws if
            // it is missing.
            onBarcodeAdded(outBarcode!!, true)
        }

        if (requestCode == PostServicesScreen.getRequestCode()) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                presentationModel.headerSection.filtersSelectedAction.consumer.accept(
                    data.getStringArrayListExtra(
                        PostServicesScreen.getServicesFiltersKey()
                    )
                )
            } else {
                presentationModel.onSearchAborted()
            }
        }

        // Only this exact result code from the preview screen reloads the list.
        if (requestCode == TRACKED_ITEM_PREVIEW_REQUEST && resultCode == 100004) {
            runActionWith(presenter.reloadAction, Unit)
        }

        if (
            resultCode == Activity.RESULT_OK &&
            requestCode == LOGIN_REQUEST
        ) {
            presentationModel.ralveNoPm.retryAction.consumer.accept(Unit)
        }

        // Runs for any result code, including a cancel.
        if (requestCode == POCHTA_BANK_SIGN_IN_REQUEST) {
            presentationModel.ralveNoPm.openSettingsAction.consumer.accept(Unit)
        }

        if (requestCode == SIGN_IN_REQUEST && resultCode == Activity.RESULT_OK) {
            runActionWith(presentationModel.qrCodeSection.loadingAction, false)
        }

        if (requestCode == USER_PROFILE_REQUEST && resultCode == Activity.RESULT_OK) {
            runActionWith(presentationModel.qrCodeSection.loadingAction, false)
        }

        if (requestCode == QR_CODE_REQUEST && resultCode == Activity.RESULT_OK) {
            runActionWith(presentationModel.qrCodeSection.loadingAction, true)
        }
    }

    /**
     * Only starts the registration section reload.
     */
    private fun applyToolbarVisibilityChange() {
        runAction(presentationModel.registrationSection.loadAction)
    }

    /**
     * This and the other GroupModeListener overrides below only forward the chosen group action to
     * the PM.
     */
    override fun onDeleteSelected() {
        presentationModel.deleteAction.consumer.accept(Unit)
    }

    /**
     * Called when a rating dialog closes. The app-evaluation prompt and pollUpdateAction(false)
     * happen only while onlineState is true.
     */
    override fun onDismissed() {
        (activity as? MainActivity)?.stopBottomNavigationSlide()

        presentationModel.dismissHeaderAction.consumer.accept(Unit)
        if (presentationModel.onlineState.value) {
            appEvaluateManager
                .promptEvaluation(requireContext())
            presentationModel.pollUpdateAction.consumer.accept(false)
        }
    }

    override fun onArchiveSelected() {
        runAction(presentationModel.archiveAction)
    }

    override fun onUnarchiveSelected() {
        runAction(presentationModel.unarchiveAction)
    }

    override fun onShareSelected() {
        presentationModel.shareAction.consumer.accept(Unit)
    }

    override fun onSearchFocused() {
        runActionWith(presentationModel.headerSection.searchFocusAction, true)
    }

    /**
     * The barcode is sent to clearSearchAction before isBarcodeValid is read. A valid barcode
     * opens details as a first item; an invalid one shows the RPO error dialog.
     */
    override fun onSearchSubmitted(barcode: String) {
        presentationModel.clearSearchAction.consumer.accept(barcode)
        if (presentationModel.isBarcodeValid) {
            onBarcodeAdded(barcode, true)
            return
        }
        presentationModel.rpoErrorDialogAction.show(
            Pair(
                getString(R.string.tracking_rpo_error_dialog_title),
                getString(R.string.tracking_rpo_error_dialog_text)
            )
        )
    }

    /**
     * Restores what hideCommand changed. The setText fires the watcher with "", and the keyboard
     * is hidden before the PM reset.
     */
    override fun onSearchClosed() {
        runActionWith(presentationModel.headerSection.searchFocusAction, false)
        binding.recycler.layoutAnimation = null
        binding.searchView.searchInputView.editText.setText("")
        binding.filterIcon.visibility = View.VISIBLE
        binding.searchToolbar.setBackgroundResource(R.color.common_fantome)
        activity?.let {
            it.hideKeyboard()
        }
        runActionWith(presentationModel.resetAction, Unit)
    }

    /**
     * Swipe refresh stays off for the whole group mode. Storing the mode makes later
     * groupModeState emissions invalidate it instead of starting a second one.
     */
    override fun onActionModeCreated(actionMode: ActionMode) {
        binding.recyclerSwipeContainer.isEnabled = false
        binding.searchView.setGroupMode(true)
        this.actionMode = actionMode
    }

    /**
     * Bottom navigation comes back only if the search input is not focused. The selection is then
     * cleared, and the search field is focused again if search mode is still on.
     */
    override fun onActionModeFinished() {
        actionMode = null
        binding.recyclerSwipeContainer.isEnabled = true
        binding.searchView.apply {
            isVisible = true
            setGroupMode(false)
        }

        setBottomNavVisible(!binding.searchView.searchInputView.isFocused)
        presentationModel.clearSelectionAction.consumer.accept(Unit)
        if (presentationModel.isSearchMode) {
            focusSearchInput()
        }
    }

    /**
     * onStart and onResume both ask the activity to hide its toolbar for this fragment.
     */
    override fun onStart() {
        super.onStart()
        applyToolbarVisibility()
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume and unregistered in onDestroy.
        getNetworkOnlineObservable().register(requireContext())
        applyToolbarVisibility()

        // The search-mode argument is used once: search is entered and the key removed, so later
        // resumes do not enter search again.
        arguments?.apply {
            if (getBoolean(IS_SEARCH_MODE)) {
                runAction(presentationModel.headerSection.enterSearchAction)
                remove(IS_SEARCH_MODE)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.applyInsetsPadding(top = true, bottom = true)

        // Every global layout pass re-checks the keyboard, which is how keyboard show and hide are
        // detected here.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            onKeyboardLayoutChanged()
        }

        this.view?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
        layoutListener = listener
    }

    /**
     * Requires an AppCompatActivity and an attached view.
     */
    private fun isKeyboardVisible() = (requireActivity() as AppCompatActivity).isKeyboardVisible(requireView())

    /**
     * Hard cast: the hosting activity must implement ToolbarVisibilityController.
     */
    private fun applyToolbarVisibility() {
        (activity as ToolbarVisibilityController).setToolbarVisible(this, false)
    }

    /**
     * Bottom navigation is shown only with no action mode and no keyboard. For example, with the
     * keyboard up and no action mode, it is hidden; once the keyboard closes, it is shown again.
     * Passes while hidden are ignored.
     */
    private fun onKeyboardLayoutChanged() {
        if (!isVisible) {
            return
        }

        val isKeyboardVisible = isKeyboardVisible()

        Logger.debug {
            "isKeyboardVisible: $isKeyboardVisible"
        }

        setBottomNavVisible(actionMode == null && !isKeyboardVisible)
    }

    /**
     * The observer is unregistered only if the adapter has observers, so this is skipped if
     * registration never happened.
     */
    override fun onDestroy() {
        super.onDestroy()
        groupActionModeCallback = null
        getNetworkOnlineObservable().unregister(requireContext())
        if (adapter.hasObservers()) adapter.unregisterAdapterDataObserver(adapterDataObserver)
    }

    /**
     * The first visible position, which is -1 for an empty list, is saved to the PM before the
     * view goes. The layout listener is removed before super tears the view down.
     */
    override fun onDestroyView() {
        (binding.recycler.layoutManager as? LinearLayoutManager)?.let {
            val index = it.findFirstVisibleItemPosition()
            presentationModel.scrollPositionAction.consumer.accept(index)
        }

        layoutListener?.let {
            view?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        super.onDestroyView()
    }

    /**
     * The group-mode callback and injection come before super.onCreate, so they are ready for
     * anything the base class starts there. Injection happens only when the activity is a
     * MainActivity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.debug { "debug fragments onCreate PostOfficeFragment: $this" }
        groupActionModeCallback = GroupActionModeCallback(
            requireActivity(),
            this
        )
        (activity as? MainActivity)?.component?.injectTrackedItemList(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Back is consumed only in search mode with the keyboard hidden, where it exits search; in
     * every other case it returns false and the back press is not handled here.
     */
    override fun handleBackPress(): Boolean {
        if (presentationModel.isSearchMode) {
            if (!isKeyboardVisible()) {
                runAction(presentationModel.headerSection.exitSearchAction)
                return true
            }
        }
        return false
    }

    /**
     * A non-empty filter name from the arguments is applied once and then removed. The title
     * resource, if resolved, is turned into a string; otherwise the title is null. An empty name
     * is ignored and left in place.
     */
    private fun applyFilterArgument() {
        arguments?.getString(FILTER_NAME_KEY)?.apply {
            Logger.debug { "filterName: $this" }
            if (isNotEmpty()) {
                arguments?.remove(FILTER_NAME_KEY)
                runActionWith(
                    presentationModel.headerSection.listLoadedAction,
                    listOf(
                        HeaderSectionPm.FilterItemVm(
                            this,
                            presentationModel.resolveFilterTitle(this)
                                ?.let(this@TrackedItemListFragment::getString)
                        )
                    )
                )
            }
        }
    }

    /**
     * These request codes keep apart the results handled in onActivityResult; each value appears
     * once here.
     */
    companion object {
        const val SIGN_IN_NO_MOBILE_REQUEST: Int = 7
        const val LOGIN_REQUEST: Int = 2
        const val SIGN_IN_REQUEST: Int = 4
        const val USER_PROFILE_REQUEST: Int = 5
        const val QR_CODE_REQUEST: Int = 6

        const val BARCODE_SCAN_REQUEST: Int = 1
        const val TRACKED_ITEM_PREVIEW_REQUEST: Int = 1002

        /**
         * Delay in milliseconds before the item animator is installed after a list update.
         */
        private const val POST_ITEM_ANIMATION_DELAY: Long = 4000

        private const val POCHTA_BANK_SIGN_IN_REQUEST = 3

        private const val NOTIFICATION_TAG_GOS_CONFIRM_CLOSE = "item_gospochta_suggest_close"
        private const val NOTIFICATION_TAG_ADD_EMAIL = "item_gospochta_add_mail"

        /**
         * Both argument keys get the package prefix from ActivityUtils.
         */
        private val FILTER_NAME_KEY: String = ActivityUtils.withPackagePrefix("EXTRA_FILTER_NAME")
        private val IS_SEARCH_MODE: String = ActivityUtils.withPackagePrefix("IS_SEARCH_MODE")

        /**
         * Creates fragment arguments with filter to apply
         * @see [FILTER_NAME_KEY]
         */
        fun createFilterArguments(filterName: String): Bundle = Bundle().apply {
            putString(FILTER_NAME_KEY, filterName)
        }

        /**
         * Creates fragment arguments for enabling search mode
         * @see [IS_SEARCH_MODE]
         */
        fun createSearchModeArguments(searchMode: Boolean): Bundle = Bundle().apply {
            putBoolean(IS_SEARCH_MODE, searchMode)
        }

        /**
         * The flag is stored under MainActivity's open-search key and read once, on the first
         * dataReadyCommand.
         */
        fun newInstance(openSearchFirst: Boolean) = TrackedItemListFragment().apply {
            val bundle = Bundle().apply {
                putSerializable(
                    MainActivity.openSearchExtraKey,
                    openSearchFirst
                )
            }
            this.arguments = bundle
        }
    }
}
