/*
 * Hosts the detail view for one tracked barcode, keeping that barcode, the list of neighbouring
 * barcodes and the screen flags in the activity's own intent extras, so every method reads the
 * current state from there. onCreate sends the barcode to the presentation model. The model's
 * detailState picks one of three fragments, and the resulting detail is handed to that fragment
 * once its lifecycle has started. The toolbar menu is rebuilt by refreshToolbar after each
 * navigation or state change: up/down arrows step through the stored list by calling
 * showBarcodeItem, which clears the current fragment, shows the loading skeleton and requests the
 * new barcode. Fragments that implement MenuTrackedItemDetails or MenuCopyBarcode receive the
 * share, copy, declaration and back actions.
 */
package com.norroria.welreza.client.android.ui.tracking.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.activity.ToolbarOwner
import com.norroria.welreza.client.android.databinding.ActivityTrackedItemDetailsBinding
import com.norroria.welreza.client.android.di.component.getPresentationComponent
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.qr.without.sms.SignInAndFeatureConnectActivity
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen
import com.norroria.welreza.client.android.ui.setting.geofence.createSettingsDialog
import com.norroria.welreza.client.android.ui.shared.feedback.AppEvaluateDialog
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar
import com.norroria.welreza.client.android.ui.tracking.DaggerTrackingComponent
import com.norroria.welreza.client.android.ui.tracking.TrackingComponent
import com.norroria.welreza.client.android.ui.tracking.TrackingNavigator
import com.norroria.welreza.client.android.ui.tracking.details.consolidate.ConsolidatedDeliveryScreen
import com.norroria.welreza.client.android.ui.tracking.details.consolidate.DeliveryNavigatorProvider
import com.norroria.welreza.client.android.ui.tracking.details.detailscreen.MenuCopyBarcode
import com.norroria.welreza.client.android.ui.tracking.details.detailscreen.MenuTrackedItemDetails
import com.norroria.welreza.client.android.ui.tracking.details.detailscreen.TrackedItemDetailsScreen
import com.norroria.welreza.client.android.ui.tracking.details.multiplace.MultiPlaceTrackListFragment
import com.norroria.welreza.client.android.ui.tracking.details.multiplace.MultiPlaceTrackListPm
import com.norroria.welreza.client.android.ui.tracking.details.multiplace.MultiPlaceTrackListPmProvider
import com.norroria.welreza.client.android.ui.tracking.details.multiplace.TrackingNavigatorProvider
import com.norroria.welreza.client.android.ui.tracking.viewmodel.NavigationItem
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.logger.Logger
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.IntentFactory
import ru.welreza.android.utils.ToastFactory
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.core.common.di.provider.TrackingStatusesDependenciesProvider
import ru.welreza.core.ui.applyWindowInsets
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.mobileapp.widget.Snackbar

/**
 * Activity for one tracked item. It also serves as the toolbar owner, skeleton controller,
 * navigator provider and geofence dialog listener for the fragments it hosts.
 */
class TrackedItemDetailsActivity : ActivityScreen<TrackedItemDetailsActivityPm, ActivityTrackedItemDetailsBinding>(),
    Toolbar.OnMenuItemClickListener, ToolbarOwner,
    AppEvaluateDialog.AppEvaluateDialogListener,
    MultiPlaceTrackListPmProvider,
    SkeletonAnimationController,
    ToolbarTitleController,
    TrackingNavigatorProvider, DeliveryNavigatorProvider,
    GeofencesTrackingDialog.GeofenceTrackingDialogListener {

    companion object {
        /**
         * Builds a details intent with evaluating and addition both set to true, plus the
         * consolidate flag. onCreate passes that flag to consolidateAction.
         */
        fun createConsolidateIntent(context: Context, barcode: String): Intent {
            val intent = createDetailsIntent(context, barcode, true, true)
            intent.putExtra(IS_CONSOLIDATE_KEY, true)
            return intent
        }

        /**
         * Leaves both the DISABLE_MMO and HIDE_NAVIGATION_ARROWS extras false.
         */
        fun createDetailsIntent(
            context: Context,
            barcode: String,
            enableEvaluating: Boolean,
            isAddition: Boolean,
            error: Boolean = false
        ): Intent {
            return createIntentWithExtras(context, barcode, enableEvaluating, isAddition, error, false)
        }

        /**
         * Writes every extra that onCreate, refreshToolbar and the fragment factories read later.
         * Those extras are the only input this activity takes from its caller.
         */
        fun createIntentWithExtras(
            context: Context,
            barcode: String,
            enableEvaluating: Boolean,
            isAddition: Boolean,
            error: Boolean = false,
            hideMMO: Boolean = false,
            hideNavigationArrows: Boolean = false
        ): Intent {
            return Intent(context, TrackedItemDetailsActivity::class.java).apply {
                putExtra(EXTRA_BARCODE, barcode)
                putExtra(EXTRA_ENABLE_EVALUATING, enableEvaluating)
                putExtra(EXTRA_ADDITION, isAddition)
                putExtra(EXTRA_ERROR, error)
                putExtra(DISABLE_MMO, hideMMO)
                putExtra(HIDE_NAVIGATION_ARROWS, hideNavigationArrows)
            }
        }

        private const val LOCATION_PERMISSION_REQUEST_CODE = 3
        private const val EXTRA_ENABLE_EVALUATING = "EXTRA_ENABLE_EVALUATING"
        const val EXTRA_ADDITION = "EXTRA_ADDITION"
        const val EXTRA_BARCODE = "EXTRA_BARCODE"
        /**
         * Never set by the intent factories. onNavigationListReceived writes it once the
         * presentation model delivers the list, and getNavigationList reads it back.
         */
        const val EXTRA_NAVIGATION_LIST = "EXTRA_NAVIGATION_LIST"
        const val EXTRA_ERROR = "EXTRA_ERROR"
        const val DISABLE_MMO = "EXTRA_DISABLE_MMO_VIEW"
        const val HIDE_NAVIGATION_ARROWS = "HIDE_TOOLBAR_ARROWS"
        const val IS_CONSOLIDATE_KEY = "EXTRA_IS_CONSOLIDATE"
        /**
         * The request code that onActivityResult intercepts to re-request details after sign-in
         * instead of forwarding the result.
         */
        const val SIGN_IN_REQUEST_CODE = 100005
    }

    /**
     * Built in onCreate and returned by getComponent. Reading it before assignment throws, as with
     * any lateinit.
     */
    lateinit var trackingComponent: TrackingComponent
    private val titleResId: Int = R.string.ym_location_ti_details

    /**
     * Observer still waiting for a fragment to start. onUiStateChanged keeps it here so the next
     * state can unregister it.
     */
    private var lifecycleObserver: LifecycleObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so that getComponent and createPresentationModel find
        // the component ready if the base class calls them during its own setup.
        trackingComponent = DaggerTrackingComponent.builder()
            .presentationComponent(presentationComponent)
            .trackingStatusesDependencies((application as TrackingStatusesDependenciesProvider).trackingStatusesDependencies)
            .activityModule(ActivityModule(this))
            .build()
        super.onCreate(savedInstanceState)
        binding.root.applyWindowInsets(left = true, right = true, consumeInsets = false)
        // A missing or empty barcode closes the screen at once, because every later step keys on
        // this value.
        val barcode = intent.getStringExtra(EXTRA_BARCODE).orEmpty()
        if (TextUtils.isEmpty(barcode)) {
            finish()
            return
        }
        // Sends the consolidate flag along with the barcode. The presentation model may answer
        // through consolidateCommand, which opens the consolidated screen and finishes this one.
        runAction(
            presentationModel.consolidateAction,
            TrackedItemDetailsActivityPm.ConsolidateIntentExtras(
                barcode,
                intent.getBooleanExtra(IS_CONSOLIDATE_KEY, false)
            )
        )
        showLoading()
        refreshToolbar()
        // Runs only on first creation. After recreation the FragmentManager restores the fragment,
        // and re-adding it or re-requesting would duplicate it.
        if (savedInstanceState == null) {
            val error = intent.getBooleanExtra(EXTRA_ERROR, false)
            if (intent.getBooleanExtra(EXTRA_ADDITION, false)) {
                // an item added: the old screen adds it (AddTrackedItem), then hands on (showBarcodeItem)
                showDetailsFragment()
            } else {
                // The answer comes back through detailState, and onUiStateChanged then picks and
                // fills the fragment.
                runAction(presentationModel.detailsRequestAction, barcode)
            }
            if (error) {
                ErrorDialog.showErrorMessageRes(
                    this,
                    R.string.customs_payment_failed
                )
            }
        }
        with(binding) {
            toolbarTitle.text = barcode
            toolbarTitle.isVisible = true
        }
    }

    override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
        when (menuItem?.itemId) {
            R.id.miActionShowBarcode -> {
                // The barcode image opens only when the extra is present. The analytics event is
                // logged either way.
                val barcode = intent.getStringExtra(EXTRA_BARCODE)
                barcode?.let {
                    getTrackingNavigator().openBarcodeImage(barcode)
                }
                getAnalyticsManager().logEvent(
                    analyticsScreenId,
                    R.string.ym_target_ti_barcode_button, R.string.ym_id_tap
                )
                return true
            }
            R.id.miActionShare -> {
                val shareIntent =
                    IntentFactory.newShareBarcodeIntent("www.parcels.example", getIntent().getStringExtra(EXTRA_BARCODE))
                // When no installed app can handle the share intent, the method returns false
                // without showing a chooser.
                if (!AppUtils.canHandleIntent(this, shareIntent)) {
                    return false
                }
                startActivity(Intent.createChooser(shareIntent, ""))

                getAnalyticsManager().logEvent(
                    analyticsScreenId,
                    R.string.ym_target_ti_share_button, R.string.ym_id_tap
                )
            }
            // Moves to the next barcode in the stored list. For example, in [A, B, C] with B
            // current the index is 1, so C is shown. When the current barcode is last or missing
            // (index -1), only the toolbar is refreshed. If no list is stored, the method falls
            // through to return false.
            R.id.mi_action_down_item -> {
                presentationModel.trackingDownAction.consumer.accept(Unit)
                val barcode = intent.getStringExtra(EXTRA_BARCODE)
                val barcodesList = getNavigationList()
                barcodesList?.let {
                    val index = barcodesList.indexOfFirst { it.barcode == barcode }
                    if(index!=-1 && index != barcodesList.lastIndex){
                        showBarcodeItem(barcodesList[index + 1].barcode)
                    } else {
                        refreshToolbar()
                    }
                    return true
                }
            }
            // Moves to the previous barcode. An index of 0 or -1 fails the check, so only the
            // toolbar is refreshed.
            R.id.mi_action_up_item -> {
                presentationModel.trackingUpAction.consumer.accept(Unit)
                val barcode = intent.getStringExtra(EXTRA_BARCODE)
                val barcodesList = getNavigationList()
                barcodesList?.let {
                    val index = barcodesList.indexOfFirst { it.barcode == barcode }
                    if(index > 0){
                        showBarcodeItem(barcodesList[index - 1].barcode)
                    } else {
                        refreshToolbar()
                    }
                    return true
                }
            }
            // Handled only when the first fragment implements MenuTrackedItemDetails. Otherwise
            // the click is consumed and nothing happens.
            R.id.actionComplete -> {
                val view =
                    supportFragmentManager.fragments.firstOrNull() as? MenuTrackedItemDetails
                view?.shareDetails()
                return true
            }
            R.id.miActionCopyBarcode -> {
                val view =
                    supportFragmentManager.fragments.firstOrNull() as? MenuCopyBarcode
                view?.copyBarcode()

                getAnalyticsManager().logEvent(
                    analyticsScreenId,
                    R.string.ym_target_ti_copy_barcode_button, R.string.ym_id_tap
                )
                return true
            }
            R.id.miActionShowQr -> {
                val view =
                    supportFragmentManager.fragments.firstOrNull() as? MenuTrackedItemDetails
                view?.openDeclaration()
                getAnalyticsManager().logEvent(
                    analyticsScreenId,
                    R.string.ym_target_ti_qr_button, R.string.ym_id_tap
                )
                return true
            }
        }
        return false
    }

    override fun setSubtitle(subtitle: CharSequence) {
        binding.toolbarTitle.text = subtitle
    }

    override fun setTitle2(title: CharSequence) {
        binding.toolbarTitle.text = title
    }

    override fun getToolbar(): TypefaceToolbar = binding.toolbar


    /**
     * A null barcode keeps the current EXTRA_BARCODE, which is how onRetry reloads the same item.
     * EXTRA_ADDITION is cleared so that a later showDetailsFragment builds a plain details
     * fragment instead of an addition. Removing the current fragment makes the next
     * onUiStateChanged find no tagged fragment and create a fresh one for the new barcode.
     */
    fun showBarcodeItem(barcode: String?) {
        if (!barcode.isNullOrBlank()) {
            binding.toolbarTitle.text = barcode
            binding.toolbarTitle.isVisible = true
        }
        barcode?.let {
            intent.putExtra(EXTRA_BARCODE, barcode)
        }
        intent.putExtra(EXTRA_ADDITION, false)
        // Reads back from the intent so that the null case still resolves to the stored barcode.
        // If no barcode exists at all, the activity finishes.
        val barCode = intent.getStringExtra(EXTRA_BARCODE).orEmpty()
        if (TextUtils.isEmpty(barCode)) {
            finish()
            return
        }
        showLoading()

        supportFragmentManager.fragments.firstOrNull()?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
        presentationModel.detailsRequestAction.consumer.accept(barCode)
    }

    /**
     * Passing true to showDetailsFragment forces a new fragment even if the removal has not yet
     * been committed. The same true value also goes in as both the addition flag and the third
     * builder argument.
     */
    fun reloadBarcode(barcode: String) {

        if (barcode.isNotBlank()) {
            binding.toolbarTitle.text = barcode
            binding.toolbarTitle.isVisible = true
        }
        intent.putExtra(EXTRA_BARCODE, barcode)
        supportFragmentManager.fragments.firstOrNull()?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
        showDetailsFragment(true)
    }

    /**
     * Hides the content and shows the shimmering skeleton. startAnimation, the
     * SkeletonAnimationController callback, reverses this once a fragment is ready.
     */
    fun showLoading() {
        binding.primaryContentContainer.setVisibleOrGone(false)
        binding.skeleton.root?.let {
            it.setShimmerEnabled(true)
            it.setVisibleOrGone(true)
        }
    }

    override fun startAnimation() {
        binding.primaryContentContainer.setVisibleOrGone(true)
        binding.skeleton.root?.let {
            it.setShimmerEnabled(false)
            it.setVisibleOrGone(false)
        }
    }

    fun showSnackbarResource(resourceId: Int, snackbarStyle: Snackbar.Style) {
        val container = binding.primaryContentContainer ?: return
        val snackbar = Snackbar.makeWithResource(container, resourceId, snackbarStyle)
        snackbar.show()
    }

    /**
     * Null or empty text shows nothing. When anchorId is given, the snackbar is anchored to that
     * view.
     */
    fun showSnackbarText(text: String?, anchorId: Int?, snackbarStyle: Snackbar.Style) {
        if (text.isNullOrEmpty()) return

        val container = binding.primaryContentContainer ?: return
        val snackbar = Snackbar.makeWithText(container, text, snackbarStyle)
        anchorId?.let { snackbar.setAnchorView(it) }
        snackbar.show()
    }

    override fun onEvaluate() {
        presentationComponent.appEvaluateManager().rateApp(this)
    }

    override fun createBinding(inflater: LayoutInflater): ActivityTrackedItemDetailsBinding =
        ActivityTrackedItemDetailsBinding.inflate(inflater)

    override fun createPresentationModel(): TrackedItemDetailsActivityPm = TrackedItemDetailsActivityPm(
        presentationComponent.getLocalTrackedItemList(),
        getComponent().detailedTrackedItemViewModelMapper(),
        presentationComponent.enableGeofences(),
        presentationComponent.updateHasGeofencesSuggestionShown(),
        presentationComponent.permissionUtils(),
        presentationComponent.resources(),
        presentationComponent.analyticsManager(),
        presentationComponent.hideTrackingService(),
        presentationComponent.trackedItemRepository()
    ).also {
        // The value of the DISABLE_MMO extra is passed straight to setShowGeofenceSuggestion.
        it.setShowGeofenceSuggestion(intent.getBooleanExtra(DISABLE_MMO, false))
    }

    /**
     * Connects every presentation model command to its handler. detailState drives fragment
     * selection, trackedItemsCommand supplies the arrow navigation list, and both hideCommand and
     * closeCommand finish the activity.
     */
    override fun bindPresentationModel(presentationModel: TrackedItemDetailsActivityPm) {
        presentationModel.consolidateCommand bindTo ::openConsolidatedBarcode
        presentationModel.trackedItemsCommand bindTo ::onNavigationListReceived
        presentationModel.detailState bindTo ::onUiStateChanged
        // The command payload is cast to Array<String> before the permission request is made.
        presentationModel.permissionsCommand bindTo { requestLocationPermissions(it as Array<String>) }
        presentationModel.locationEnabledCommand bindTo ::showSubscriptionResult
        presentationModel.hideTrackingSection.hideCommand bindTo ::closeActivity
        bindEvents()
    }

    private fun bindEvents() {
        presentationModel.closeCommand bindTo { finishActivity(it) }
    }

    /**
     * Returns null when no list has been stored yet. refreshToolbar treats null as a reason to
     * hide the arrows, and the up/down handlers then do nothing.
     */
    private fun getNavigationList(): ArrayList<NavigationItem>? {
        return if (intent.hasExtra(EXTRA_NAVIGATION_LIST)) {
            intent.getParcelableArrayListExtra(EXTRA_NAVIGATION_LIST)
        } else {
            null
        }
    }

    override val analyticsScreenId: Int
        get() = titleResId

    fun onDeliveryNotFound() {
        runAction(presentationModel.navigateBackAction)
    }

    override fun onEnableConfirmed() {
        runAction(presentationModel.refreshAction)
    }

    override fun onEnableDeclined() {
        runAction(presentationModel.dismissAction)
    }

    /**
     * The menu is inflated only when the down item is missing, which guards against duplicate
     * items and re-registered listeners on repeated calls. The arrows are styled from the current
     * barcode's position in the stored list. The menu is then reduced to the complete action while
     * the fragment reports details as visible.
     */
    fun refreshToolbar() {
        val toolbar: Toolbar = getToolbar()
        val menu = toolbar.menu
        if (menu.findItem(R.id.mi_action_down_item) == null) {
            toolbar.inflateMenu(R.menu.m_screen_tracking_details)
            toolbar.setOnMenuItemClickListener(this)
            toolbar.setNavigationOnClickListener(::onNavigateBack)
        }
        val barcode = intent.getStringExtra(EXTRA_BARCODE).orEmpty()
        val hideNavigationArrows = intent.getBooleanExtra(HIDE_NAVIGATION_ARROWS, false)
        val view =
            supportFragmentManager.fragments.firstOrNull() as? MenuTrackedItemDetails
        val details = view?.isDetailsVisible() ?: false

        toolbar.menu?.let { toolbarMenu ->
            val upMenuItem = toolbarMenu.findItem(R.id.mi_action_up_item)
            val downMenuItem = toolbarMenu.findItem(R.id.mi_action_down_item)

            val navigationList = getNavigationList()
            val hideArrows = navigationList == null
            if (navigationList != null) {
                // Arrows are styled only when the list has at least two entries and contains the
                // current barcode. Otherwise both are hidden.
                if (navigationList.size > 1 && navigationList.firstOrNull { packageItem -> packageItem.barcode == barcode } != null) {
                    val index = navigationList.indexOfFirst { packageItem -> packageItem.barcode == barcode }
                    when {
                        // For example, with three items and the current barcode at index 2, up is
                        // enabled and down is shown but disabled. At index 0 the opposite applies,
                        // and a middle index enables both.
                        index == navigationList.lastIndex -> {
                            styleMenuItemEnabled(upMenuItem!!)
                            styleMenuItemDisabled(downMenuItem!!)
                        }
                        index == 0 -> {
                            styleMenuItemDisabled(upMenuItem!!)
                            styleMenuItemEnabled(downMenuItem!!)
                        }
                        else -> {
                            styleMenuItemEnabled(upMenuItem!!)
                            styleMenuItemEnabled(downMenuItem!!)
                        }
                    }
                } else {
                    hideMenuItem(upMenuItem!!)
                    hideMenuItem(downMenuItem!!)
                }
            }

            // Overrides the styling above: no list, details mode or the HIDE_NAVIGATION_ARROWS
            // extra hides both arrows regardless of position.
            if (hideArrows || details || hideNavigationArrows) {
                hideMenuItem(upMenuItem!!)
                hideMenuItem(downMenuItem!!)
            }
        }

        // In details mode every item is hidden except actionComplete, and the navigation icon
        // becomes a close icon. The other branch restores the back arrow and hides actionComplete.
        if(details){
            with(toolbar) {
                repeat(menu.size()) {
                    menu.getItem(it).isVisible = false
                }
                with(menu.findItem(R.id.actionComplete)) {
                    isVisible = true
                }
                setNavigationIcon(
                    R.drawable.ic_close_blue_24dp
                )
            }
        }else{
            toolbar.menu.findItem(R.id.actionComplete)?.isVisible = false
            toolbar.setNavigationIcon(
                R.drawable.ic_arrow_back_blue_24dp
            )
        }
    }

    private fun openConsolidatedBarcode(barcode: String) {
        openConsolidatedScreen(barcode, null)
    }

    private fun onNavigationListReceived(navigationList: List<NavigationItem>) {
        // Stored as an ArrayList of parcelables in the intent, so that getNavigationList can read
        // it back with getParcelableArrayListExtra.
        intent.putParcelableArrayListExtra(EXTRA_NAVIGATION_LIST, ArrayList(navigationList))
        refreshToolbar()
    }

    /**
     * Opens or reuses the fragment for the state's screen type, then delivers the detail to it.
     * Delivery is immediate when the fragment's lifecycle is STARTED or RESUMED. Otherwise an
     * observer waits for the fragment to start.
     */
    private fun onUiStateChanged(state: TrackedItemDetailsActivityPm.UiState) {
        val detail = state.trackedItemDetail
        val fragmentLifecycle = when (state.screenType) {
            // A grouped item opens by its group's complexCode and falls back to its own barcode.
            // The item's barcode is always passed as the sub-barcode.
            TrackDetailsScreenType.MULTI_PLACE -> openMultiPlaceScreen(
                detail.groupInfo?.complexCode ?: detail.barcode!!,
                detail.barcode)
            TrackDetailsScreenType.OLD -> showDetailsFragment()
            TrackDetailsScreenType.NEW -> openDetailsScreen()
        }
        // Removes the observer from an earlier state so that it cannot push an outdated detail
        // into this lifecycle.
        lifecycleObserver?.let { fragmentLifecycle.removeObserver(it) }
        if (fragmentLifecycle.currentState == Lifecycle.State.STARTED
            || fragmentLifecycle.currentState == Lifecycle.State.RESUMED
        ) {
            // Delivery targets the first fragment in the manager, and only if it implements
            // MenuTrackedItemDetails.
            supportFragmentManager.fragments.firstOrNull()?.let {
                if (it is MenuTrackedItemDetails) it.showDetail(detail)
            }
        } else {
            // Delivers the detail once the fragment reaches the started state
            val observer = object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_START)
                fun connect() {
                    supportFragmentManager.fragments.firstOrNull()?.let {
                        if (it is MenuTrackedItemDetails) it.showDetail(detail)
                    }
                    // Unregisters itself after delivering, through getObserver, which returns the
                    // most recently stored observer.
                    getObserver()?.let { fragmentLifecycle.removeObserver(it) }
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun connected() {
                    connect()
                }
            }
            lifecycleObserver = observer
            fragmentLifecycle.addObserver(observer)
        }
    }

    /**
     * Replaces EXTRA_BARCODE with the group code, so later sharing, navigation and re-requests use
     * that code. An existing fragment with the same tag is reused rather than added again.
     */
    private fun openMultiPlaceScreen(barcode: String, subBarcode: String?): Lifecycle {
        refreshToolbar()
        val tag = MultiPlaceTrackListFragment.tag
        intent.putExtra(EXTRA_BARCODE, barcode)
        Logger.debug { "open track info screen: MultiPlaceScreen" }
        val multiPlaceFragment = supportFragmentManager.findFragmentByTag(tag)
            ?: MultiPlaceTrackListFragment.newInstance(barcode, subBarcode).also {
                supportFragmentManager
                    .beginTransaction()
                    .add(R.id.primaryContentContainer, it, MultiPlaceTrackListFragment.tag)
                    .commit()
            }
        return multiPlaceFragment.lifecycle
    }

    /**
     * An existing tagged fragment is reused. A new one gets the evaluating flag from the extras,
     * defaulting to false here.
     */
    private fun openDetailsScreen(): Lifecycle {
        refreshToolbar()
        Logger.debug { "open track info screen: NewFragment" }
        val tag = TrackedItemDetailsScreen.screenTag
        val fragment = supportFragmentManager.findFragmentByTag(tag) ?: TrackedItemDetailsScreen().apply {
            arguments = Bundle().apply {
                putBoolean("arg_is_evaluating", intent.getBooleanExtra(EXTRA_ENABLE_EVALUATING, false))
            }
            supportFragmentManager.beginTransaction()
                .add(R.id.primaryContentContainer, this, tag)
                .commit()
        }
        return fragment.lifecycle
    }

    /**
     * Creates a new fragment when none is tagged or when addedToFavorites is given, and otherwise
     * returns the existing one. A non-null addedToFavorites replaces both the EXTRA_ADDITION and
     * DISABLE_MMO values. The evaluating flag defaults to true here, unlike in openDetailsScreen.
     */
    private fun showDetailsFragment(addedToFavorites: Boolean? = null): Lifecycle {
        Logger.debug { "open track info screen: OldFragment" }
        refreshToolbar()
        val existingFragment = supportFragmentManager
            .findFragmentByTag(TrackedItemDetailsFragment.TAG)
        val fragment = if (existingFragment == null || addedToFavorites != null) {
            TrackedItemDetailsFragmentBuilder(
                addedToFavorites ?: intent.getBooleanExtra(EXTRA_ADDITION, false),
                intent.getStringExtra(EXTRA_BARCODE).orEmpty(),
                addedToFavorites ?: intent.getBooleanExtra(DISABLE_MMO, false),
                intent.getBooleanExtra(EXTRA_ENABLE_EVALUATING, true)
            ).build().apply {
                supportFragmentManager.beginTransaction()
                    .add(R.id.primaryContentContainer, this, TrackedItemDetailsFragment.TAG)
                    .commit()
            }
        } else {
            existingFragment
        }
        return fragment.lifecycle
    }

    private fun requestLocationPermissions(permissions: Array<String>) {
        requestPermissions(permissions, LOCATION_PERMISSION_REQUEST_CODE)
    }

    /**
     * Shows a success toast when the location setting is enabled and a permission-denied toast
     * when it is not. A null toast from the factory is skipped.
     */
    private fun showSubscriptionResult(isEnabled: Boolean) {
        val subscriptionMsgRes = if (isEnabled)
            R.string.notification_setup_success
        else
            R.string.subscription_failed_location_permission_is_denied
        val message = ToastFactory.createShortToast(this, subscriptionMsgRes)
        message?.show()
    }

    private fun closeActivity(unit: Unit) {
        finish()
    }

    /**
     * Declining sets location tracking off in the presentation model. The other choice opens
     * system settings through openSupportScreen.
     */
    private fun showGeofenceDialog(unit: Unit) {
        createSettingsDialog(
            this,
            {
                presentationModel.setLocationEnabled(false)
            },
            ::openSupportScreen
        )
            .show()
    }

    private fun openSupportScreen() {
        // Resets the background-location check state before leaving for system settings.
        presentationModel.resetNeedCheckBackgroundLocationPermissionState()
        startActivity(IntentFactory.newSystemSettingsIntent(this))
    }

    /**
     * The toolbar's navigation click goes through onBackPressed, so it follows the same
     * fragment-first handling.
     */
    private fun onNavigateBack(view: View) {
        onBackPressed()
    }

    /**
     * Handles only the location request. A permission still not granted shows the geofence
     * settings dialog, and a granted one re-runs refreshAction.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            if (!getPresentationComponent(applicationContext).permissionUtils().isGranted()) {
                showGeofenceDialog(Unit)
            } else {
                runAction(presentationModel.refreshAction)
            }
        }
    }

    private fun styleMenuItemEnabled(menuItem: MenuItem) {
        menuItem.isVisible = true
        menuItem.isEnabled= true
        MenuItemCompat.setIconTintList(menuItem, ContextCompat.getColorStateList(this, R.color.common_xenon))
    }

    private fun styleMenuItemDisabled(menuItem: MenuItem) {
        menuItem.isVisible = true
        menuItem.isEnabled = false
        MenuItemCompat.setIconTintList(menuItem, ContextCompat.getColorStateList(this, R.color.grayscale_stone))
    }

    private fun hideMenuItem(menuItem: MenuItem) {
        menuItem.isVisible = false
    }

    override fun getComponent(): TrackingComponent = trackingComponent

    override fun getMultiPlaceTrackListPm(): MultiPlaceTrackListPm =
        trackingComponent.multiPlaceTrackListPm()

    override fun getTrackingNavigator(): TrackingNavigator =
        trackingComponent.trackingNavigator()

    fun onRetry() {
        showBarcodeItem(null)
    }

    fun openConsolidatedScreen(barcode: String, deliveryType: DeliveryType?) {
        startActivity(AppActivity.createIntent(this, ConsolidatedDeliveryScreen.createContract(barcode, deliveryType)))
        finish()
    }

    fun getObserver(): LifecycleObserver? = lifecycleObserver

    /**
     * With a null link, a link is built from the dl_link string and the current barcode. The
     * method returns false when no app can handle the share intent, and true after the chooser
     * starts.
     */
    fun shareTrackedItem(link: String?): Boolean {
        val barcode = intent.getStringExtra(EXTRA_BARCODE)
        val shareLink = link ?: getString(R.string.dl_link, "www.parcels.example", barcode)
        val shareText = getString(R.string.share_pay_text, barcode, shareLink)
        val shareIntent = IntentFactory.newShareTextIntent(shareText, null)
        if (!AppUtils.canHandleIntent(this, shareIntent)) {
            return false
        }
        startActivity(Intent.createChooser(shareIntent, ""))
        return true
    }

    /**
     * A sign-in result reloads the current barcode whatever the result code. Any other result goes
     * to super and then to the last fragment in the manager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == SIGN_IN_REQUEST_CODE) {
            runAction(presentationModel.detailsRequestAction, intent.getStringExtra(EXTRA_BARCODE).orEmpty())
        } else {
            super.onActivityResult(requestCode, resultCode, data)
            supportFragmentManager.fragments.lastOrNull()?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * When the first fragment implements MenuTrackedItemDetails, that fragment handles back
     * through copyDetails and the activity stays open. Any other fragment, or none, finishes the
     * activity.
     */
    override fun onBackPressed() {
        when (val fragment = supportFragmentManager.fragments.firstOrNull()) {
            is MenuTrackedItemDetails -> fragment.copyDetails()
            else -> finish()
        }
    }

    private fun startSignIn(unit: Unit) {
        startActivityForResult(
            SignInAndFeatureConnectActivity.createIntent(this),
            SIGN_IN_REQUEST_CODE
        )
    }

    private fun openLegacyScreen(unit: Unit) {
        showDetailsFragment()
    }

    private fun finishActivity(unit: Unit) {
        finish()
    }

    /**
     * Looked up from the application's presentation component on every call instead of being
     * cached.
     */
    fun getAnalyticsManager(): AnalyticsManager =
        getPresentationComponent(applicationContext).analyticsManager()

}
