/*
 * Shows the tracked items of one multi-place shipment and binds them to a presentation model that
 * the host activity supplies. When the model is bound, the fragment runs a refresh with the
 * complex code from its arguments, and a search when a target barcode was given. Each list state
 * fills three adapters, chained in a fixed order inside a ConcatAdapter: banner, create-blank
 * button, then item sections. The error state swaps the list for an empty or error view, and
 * pull-to-refresh reloads with the same code. The host activity must implement
 * MultiPlaceTrackListPmProvider and TrackingNavigatorProvider; toolbar, title and skeleton support
 * are used only if the activity provides them.
 */
package com.norroria.welreza.client.android.ui.tracking.details.multiplace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.activity.ToolbarOwner
import com.norroria.welreza.client.android.databinding.FragmentMultiplaceTrackListBinding
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.tracking.TrackingNavigator
import com.norroria.welreza.client.android.ui.tracking.details.SkeletonAnimationController
import com.norroria.welreza.client.android.ui.tracking.details.ToolbarTitleController
import com.norroria.welreza.client.android.ui.tracking.details.detailscreen.MenuCopyBarcode
import com.norroria.welreza.client.android.ui.tracking.details.multiplace.delegate.MultiPlaceCreateBlankButtonViewHolderDelegate
import com.norroria.welreza.client.android.ui.tracking.details.multiplace.delegate.MultiPlaceViewHolderDelegate
import com.norroria.welreza.client.android.ui.tracking.details.multiplace.delegate.MultiplaceBannerViewHolderDelegate
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.ShortTrackedItemViewModel
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.mobileapp.widget.Snackbar
import ru.welreza.mobileapp.widget.adapterdelegates.SectionAdapter
import ru.welreza.mobileapp.widget.adapterdelegates.SingleAdapter

class MultiPlaceTrackListFragment : Screen<MultiPlaceTrackListPm, FragmentMultiplaceTrackListBinding>(),
    MenuCopyBarcode {

    /**
     * Chooses the icon and subtitle in showError: a CONNECTION error maps to NETWORK, and every
     * other error except NO_ERROR maps to COMMON.
     */
    enum class ErrorType { COMMON, NETWORK }

    override fun getAnalyticsId() = R.string.ym_multi_place_track_screen

    /**
     * The first access, from onViewCreated, builds the three child adapters through their own lazy
     * properties. They belong to the fragment instance, so a recreated view reuses the same
     * adapters.
     */
    private val concatAdapter by lazy { createConcatAdapter() }

    private val bannerAdapter by lazy { createBannerAdapter() }

    private val createButtonAdapter by lazy { createCreateButtonAdapter() }

    private val sectionAdapter by lazy { createSectionAdapter() }

    /**
     * Resolved from the activity at the first barcode open, and throws if the activity is not a
     * TrackingNavigatorProvider.
     */
    private val trackingNavigator by lazy { provideTrackingNavigator() }

    override fun createPresentationModel(): MultiPlaceTrackListPm {
        // Throws IllegalArgumentException when the host activity does not implement
        // MultiPlaceTrackListPmProvider.
        return (activity as? MultiPlaceTrackListPmProvider)
            ?.getMultiPlaceTrackListPm()
            ?: throw IllegalArgumentException("Parent activity must be implement MultiPlaceTrackListPmProvider interface")
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMultiplaceTrackListBinding {
        return FragmentMultiplaceTrackListBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestInsetsUpdate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerSwipeContainer.setColorSchemeResources(
            R.color.common_xenon,
            R.color.common_sky_light
        )
        // The spinner is switched off only in the trackListState handler, when a new list state
        // arrives.
        binding.recyclerSwipeContainer.setOnRefreshListener(this::onRefresh)

        with(binding.tracksList) {
            layoutManager = LinearLayoutManager(context)
            adapter = concatAdapter
            // With no item animator, replacing the section children does not animate the rows.
            itemAnimator = null
        }
    }

    private fun showError(type: ErrorType) {
        setEmptyViewVisible(true)
        // For example, ERROR.CONNECTION gives the no-signal icon with the connection-error
        // subtitle; every other error gets the stack-error icon.
        val (icon, text) = when (type) {
            ErrorType.COMMON -> Pair(
                R.drawable.ic24_action_stack_error,
                R.string.multi_place_common_error
            )

            ErrorType.NETWORK -> Pair(
                R.drawable.ic24_device_no_signal,
                R.string.multi_place_connection_error
            )
        }
        binding.emptyErrorView.run {
            setIconResource(icon)
            setIconTint(
                ContextCompat.getColorStateList(requireContext(), R.color.grayscale_stone))
            setTitle(R.string.failed_to_load_track_list)
            setSubtitle(text)
        }
    }


    /**
     * Keeps the list and the empty/error view mutually exclusive, and clears the view's action
     * text each time.
     */
    private fun setEmptyViewVisible(visible: Boolean) {
        binding.emptyErrorView.apply {
            binding.tracksList.setVisibleOrGone(!visible)
            isVisible = visible
            setActionText(null)
        }
    }

    override fun bindPresentationModel(pm: MultiPlaceTrackListPm) {
        // The argument is expected from newInstance; if it is missing, the !! throws a
        // NullPointerException.
        pm.refreshAction.runActionWith(requireArguments().getString(ARG_COMPLEX_CODE)!!)
        // Runs only when a target barcode was passed in.
        requireArguments().getString(ARG_TARGET_BARCODE)?.let {
            pm.searchQueryAction.runActionWith(it)
        }

        with(pm) {
            with(binding) {
                // Each list state first runs startAnimation on the activity's skeleton controller,
                // when the activity has one.
                bindState(trackListState) { trackListVm ->
                    (activity as? SkeletonAnimationController)?.startAnimation()
                    recyclerSwipeContainer.isRefreshing = false
                    bannerAdapter.setItem(MultiplaceBannerViewHolderDelegate.BannerViewData(trackListVm.bannerText))
                    // When there is no blankButtonSubtitle, null is passed as the button item.
                    createButtonAdapter.setItem(
                        trackListVm.blankButtonSubtitle?.let {
                            MultiPlaceCreateBlankButtonViewHolderDelegate.CreateBlankButtonData(it)
                        })
                    sectionAdapter.setChildren(trackListVm.items)

                    // The position indexes the whole concatenated list, banner and button rows
                    // included. post defers the scroll until after the adapters have been updated.
                    trackListVm.targetPosition?.let { position ->
                        binding.tracksList.post { scrollToPosition(position) }
                    }

                    (activity as? ToolbarOwner)?.toolbar?.let { toolbar ->
                        toolbar.menu.findItem(R.id.miActionShare).isVisible = true
                        // Each list state shows the share action and hides the show-barcode
                        // action.
                        toolbar.menu.findItem(R.id.miActionShowBarcode).isVisible = false
                    }
                }
                // The loading command resets the toolbar subtitle; the progress command sets the
                // title through setTitle2.
                bindCommand(loadingCommand) { setDefaultTitle() }
                bindCommand(progressCommand) { setTitleText(it) }
                // The emitted barcode opens the details screen with showMyItems and addToMyItems
                // both true.
                bindCommand(showTextCommand) { openTrackByBarcode(it) }
                bindState(errorState) { type ->
                    when (type) {
                        // NO_ERROR only hides the empty view; it does not change the list
                        // contents.
                        ScreenPresentationModel.ERROR.NO_ERROR -> setEmptyViewVisible(false)

                        ScreenPresentationModel.ERROR.CONNECTION -> showError(
                            ErrorType.NETWORK
                        )

                        else -> showError(ErrorType.COMMON)
                    }
                }
                bindCommand(copyBarcodeCommand) { showBarcodeCopiedSnackbar() }
            }
        }
    }

    /**
     * Called through MenuCopyBarcode; the confirmation snackbar appears only when
     * copyBarcodeCommand emits.
     */
    override fun copyBarcode() {
        presentationModel.copyBarcodeAction.runActionWith(Unit)
    }

    private fun setDefaultTitle() {
        (activity as? ToolbarTitleController)?.let {
            it.setSubtitle(getString(R.string.multi_place_track))
        }
    }

    private fun setTitleText(text: String) {
        (activity as? ToolbarTitleController)?.let {
            it.setTitle2(text)
        }
    }

    private fun openTrackByBarcode(barcode: String) {
        trackingNavigator.startTrackingDetails(
            barcode,
            showMyItems = true,
            addToMyItems = true,
        )
    }

    private fun createBannerAdapter(): SingleAdapter<MultiplaceBannerViewHolderDelegate.BannerViewData, *> {
        return SingleAdapter(
            MultiplaceBannerViewHolderDelegate()
        )
    }

    private fun createCreateButtonAdapter(): SingleAdapter<MultiPlaceCreateBlankButtonViewHolderDelegate.CreateBlankButtonData, *> {
        return SingleAdapter(
            MultiPlaceCreateBlankButtonViewHolderDelegate(
                this::onCreateButtonClick
            )
        )
    }

    private fun createConcatAdapter(): ConcatAdapter {
        // The argument order fixes the on-screen order: banner, create button, sections.
        return ConcatAdapter(bannerAdapter, createButtonAdapter, sectionAdapter)
    }

    /**
     * The Unit parameter is ignored; it is there only to match the delegate's callback type.
     */
    private fun onCreateButtonClick(unit: Unit) {
        presentationModel.blankButtonAction.runAction()
    }

    private fun onRefresh() {
        // Reloads with the same complex code as the initial refresh; the !! throws if the argument
        // is missing.
        presentationModel.reloadAction.runActionWith(requireArguments().getString(ARG_COMPLEX_CODE)!!)
    }

    private fun createSectionAdapter(): SectionAdapter<Any, ShortTrackedItemViewModel, Any> {
        return SectionAdapter(
            MultiPlaceViewHolderDelegate(
                { barcode -> onTrackItemClick(barcode) },
                presentationComponent.stringProvider()
            )
        )
    }

    private fun onTrackItemClick(barcode: String) {
        // A tapped item's barcode goes to textInputAction and does not open navigation directly.
        presentationModel.textInputAction.runActionWith(barcode)
    }

    private fun provideTrackingNavigator(): TrackingNavigator {
        return (activity as? TrackingNavigatorProvider)
            ?.getTrackingNavigator()
            ?: throw IllegalArgumentException("Parent activity must be implement TrackingNavigatorProvider interface")
    }

    companion object {

        /**
         * Derived from the class name, so it stays unique per fragment class.
         */
        val tag = MultiPlaceTrackListFragment::class.java.name

        const val ARG_COMPLEX_CODE = "ARG_COMPLEX_CODE"

        const val ARG_TARGET_BARCODE = "ARG_TARGET_BARCODE"

        /**
         * targetBarcode may be null, and a null is stored under ARG_TARGET_BARCODE;
         * bindPresentationModel then skips the search.
         */
        fun newInstance(complexCode: String, targetBarcode: String?): MultiPlaceTrackListFragment {
            return MultiPlaceTrackListFragment().apply {
                arguments = Bundle().also {
                    it.putString(ARG_COMPLEX_CODE, complexCode)
                    it.putString(ARG_TARGET_BARCODE, targetBarcode)
                }
            }
        }
    }

    private fun scrollToPosition(position: Int) {
        // Scrolling is skipped when the fragment is not resumed, for example when the posted
        // runnable runs after onPause.
        if (isResumed) {
            binding.tracksList.scrollToPosition(position)
        }
    }

    private fun showBarcodeCopiedSnackbar() {
        Snackbar.makeWithResource(
            binding.root,
            R.string.barcode_copied_to_clipboard,
            Snackbar.Style.DEFAULT
        ).show()
    }
}
