/*
 * Runs a post office rating form: service checkboxes, four star ratings, a comment, up to three
 * photo attachments and a send button, with the form state kept in PostOfficeEvaluationFeedbackPm.
 * The fragment turns view events into PM actions and reflects PM states and commands back onto the
 * views. When no postal code argument is given, a toolbar search item and a hidden child
 * PostOfficeSearchFragment let the user pick an office. The pick reaches the PM through
 * postOfficeFoundAction, and the PM's initialDataState later fills the office cell. Photo
 * deletions in the gallery come back through onActivityResult and remove the matching previews.
 */
package com.norroria.welreza.client.android.ui.feedback.po.evaluation

import android.content.Intent
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.AlertData
import com.norroria.welreza.client.android.databinding.FragmentPostOfficeEvaluationFeedbackBinding
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.feedback.po.DaggerPostOfficeFeedbackComponent
import com.norroria.welreza.client.android.ui.feedback.po.PostOfficeFeedbackActivity
import com.norroria.welreza.client.android.ui.feedback.po.PreviewItemsListSavedInstanceState
import com.norroria.welreza.client.android.ui.feedback.po.search.PostOfficeSearchFragment
import com.norroria.welreza.client.android.ui.feedback.po.search.PostOfficeSearchView
import com.norroria.welreza.client.android.ui.photo.PhotoGalleryActivity
import com.norroria.welreza.client.android.ui.photo.PhotoGalleryActivityPm.Companion.GalleryImage
import com.norroria.welreza.client.android.ui.sendezp.PreviewAdapter
import com.norroria.welreza.client.android.ui.sendezp.PreviewData
import com.norroria.welreza.client.android.ui.sendezp.PreviewItemTouchHelperCallback
import com.norroria.welreza.client.android.ui.sendezp.PreviewNumDecorator
import com.norroria.welreza.client.android.ui.sendezp.SendEzpNavigator
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.shared.NavigationInterceptor
import com.norroria.welreza.client.android.ui.shared.feedback.FeedbackDeliveryTimeView
import com.norroria.welreza.client.android.ui.shared.search.BaseSearchFragment
import com.norroria.welreza.client.android.ui.shared.view.image.AttachImageDialog
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressView
import com.norroria.welreza.client.android.ui.shared.widget.SearchInputView
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar
import javax.inject.Inject
import ru.welreza.android.domain.usecase.fb.GetPostOfficeFeedback
import ru.welreza.android.domain.usecase.image.DeleteImage
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.text.Truss
import ru.welreza.core.rx.throttleClicks
import ru.welreza.mobileapp.widget.ButtonView
import ru.welreza.mobileapp.widget.Snackbar
import kotlin.Pair

class PostOfficeEvaluationFeedbackFragment : Screen<PostOfficeEvaluationFeedbackPm, FragmentPostOfficeEvaluationFeedbackBinding>(),
    NavigationInterceptor, BaseSearchFragment.DismissSearchListener, PostOfficeSearchFragment.PostOfficeFoundListener {
    /**
     * The same string resource is the analytics id and the title passed to the presentation model.
     */
    private val titleResId: Int = R.string.ym_location_po_evaluation

    @Inject
    lateinit var sendEzpNavigator: SendEzpNavigator

    /**
     * Assigned in onViewCreated; the adapter callbacks, submit and gallery handling all read this
     * field.
     */
    lateinit var previewAdapter: PreviewAdapter

    /**
     * Set only when the search menu is inflated and cleared again in onDestroyView.
     */
    private var menuCallbacks: MenuCallbacks? = null
    /**
     * Stays null when a postal code argument exists, so tapping the office cell and the back
     * handling in onBackPressed do nothing in that mode.
     */
    private var menuSearchItem: MenuItem? = null

    /**
     * Filled in onSaveInstanceState and applied as initial state only when a new search fragment
     * has to be created.
     */
    @JvmField
    var searchFragmentSavedState: Fragment.SavedState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestInsetsUpdate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        restoreState(savedInstanceState)

        // Injection fills sendEzpNavigator, which openPreviewTransition needs to open the gallery.
        DaggerPostOfficeFeedbackComponent.newBuilder()
            .setPresentationComponent(presentationComponent)
            .setActivityModule(ActivityModule(requireActivity()))
            .build()
            .injectEvaluationFeedback(this)

        // The screen assumes it is hosted by PostOfficeFeedbackActivity with a non-null toolbar;
        // otherwise the cast or the !! throws.
        val toolbar: Toolbar = (requireActivity() as PostOfficeFeedbackActivity).toolbar!!
        // No postal code passed: the post office is chosen through search
        if (arguments?.getString("ARG_POSTAL_CODE") == null) {
            toolbar.inflateMenu(R.menu.m_post_office_feedback_evaluation)
            val rootMenu: Menu = toolbar.menu

            menuCallbacks = MenuCallbacks()
            menuSearchItem = rootMenu.findItem(R.id.miActionSearch).also {
                it.setOnActionExpandListener(menuCallbacks)
            }
            // The fragment found by tag is reused, for example one the child fragment manager
            // restored after recreation, so a second search fragment is never added on top of it.
            val currentFragment = searchFragment
                ?: PostOfficeSearchFragment.newInstance().also { fragment ->
                    searchFragmentSavedState?.let { fragment.setInitialSavedState(it) }
                    // added hidden; shown when the search item is expanded
                    childFragmentManager.beginTransaction()
                        .add(R.id.post_office_evaluation_content, fragment, PostOfficeSearchFragment.CLASS_NAME)
                        .hide(fragment)
                        .commit()
                }

            // The menu item's action view is handed to the search fragment as its input field.
            val searchView = menuSearchItem!!.actionView as ClearProgressView
            currentFragment.attachSearchInput(searchView)
        }

        // Callbacks in order: the add click opens the attach dialog, a preview click runs the PM
        // preview action, a remove click deletes that preview, and the third and fifth callbacks
        // ignore their events.
        val adapter = PreviewAdapter(
            presentationComponent.glideImageLoader(),
            presentationComponent.fileHelper(),
            {
                // The limit is derived from the adapter's row count minus one, so with 3 rows the
                // dialog allows 2 more selections.
                val maxSelection = previewAdapter.itemCount - 1
                AttachImageDialog.showForPostOffice(childFragmentManager, true, true, maxSelection, 3)
            },
            { attachClickData -> runActionWith(pm.imageLoadingPm.previewAction, attachClickData) },
            { },
            { removeClickData -> removePreview(removeClickData) },
            { },
        )

        // Matches the last argument passed to AttachImageDialog, so both cap attachments at three.
        adapter.setMaxAttachments(3)

        previewAdapter = adapter

        with(binding.imagesRecyclerView) {
            addItemDecoration(PreviewNumDecorator())
            // The touch callback is built on the same adapter instance the list displays.
            ItemTouchHelper(PreviewItemTouchHelperCallback(previewAdapter))
                .attachToRecyclerView(this)

            // Tells RecyclerView that adapter content changes do not change its own size, so it
            // can skip relayout of the list bounds.
            setHasFixedSize(true)

            this.adapter = previewAdapter

            isNestedScrollingEnabled = true
        }
    }

    /**
     * Only request code 5 is handled; every other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // photo gallery result
            5 -> handlePhotoResult(data)
        }
    }

    private fun handlePhotoResult(data: Intent?) {
        data?.let {
            // When data is present the gallery result is required; the !! throws if it cannot be
            // read.
            val gallery = PhotoGalleryActivity.getActionResult(data)!!
            // Each deleted gallery image is matched to a preview by file path and removed through
            // the PM delete action; images without a matching preview are skipped, and null data
            // changes nothing.
            gallery.deletedImages.forEach { image ->
                previewAdapter.previews.find { it.attachInfo.filePath == image.getFilePath() }
                    ?.let { removePreview(it) }
            }
        }
    }

    /**
     * The parent is not used, so the layout is inflated without one.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentPostOfficeEvaluationFeedbackBinding =
        FragmentPostOfficeEvaluationFeedbackBinding.inflate(inflater)

    /**
     * Without arguments, postalCode, address and isPochtomat are all null; with arguments from
     * newInstance, isPochtomat falls back to false.
     */
    override fun providePresentationModel() =
        PostOfficeEvaluationFeedbackPm(
            R.string.ym_location_po_evaluation,
            presentationComponent.analyticsManager(),
            presentationComponent.evaluatePostOffice(),
            presentationComponent.networkStateManager(),
            presentationComponent.mediaProcessingService(),
            DeleteImage(presentationComponent.baseRxUseCaseDeps()),
            presentationComponent.stringProvider(),
            PostOfficeEvaluationInitialData(
                postalCode = arguments?.getString("ARG_POSTAL_CODE"),
                address = arguments?.getString("ARG_ADDRESS"),
                isPochtomat = arguments?.getBoolean("ARG_IS_POCHTOMAT", false)
            ),
            GetPostOfficeFeedback(
                presentationComponent.postOfficeFeedbackRepository(),
                presentationComponent.postOfficeFeedbackHelper(),
                presentationComponent.baseRxUseCaseDeps()
            ),
            presentationComponent.postOfficeFeedbackHelper(),
        )

    override fun bindPresentationModel(pm: PostOfficeEvaluationFeedbackPm) {
        val btnSend: ButtonView = binding.sendButton
        // Throttled clicks submit the waiting time together with the adapter's current preview
        // list, so the photos sent are the ones on screen at that moment.
        bindObservable(btnSend.clicks().throttleClicks()) {
            runActionWith(
                pm.submitAction,
                RawPostOfficeFeedbackData(binding.sharedEvaluation.waitingTime, previewAdapter.previews)
            )
        }

        binding.postOfficeCell.setOnClickListener { menuSearchItem?.expandActionView() }

        // The PM alone decides when sending is possible; the button only mirrors that state.
        bindState(pm.submitEnabledState) { enabled -> binding.sendButton.isEnabled = enabled }

        // The result's offline flag, together with the five-star check, is handed to the activity,
        // which finishes the screen.
        bindCommand(pm.resultCommand) { updateActivityState(it.isOffline) }

        bindCommand(pm.imageLoadingPm.loadImageCommand) { previewData -> openPreviewTransition(previewData) }

        bindCheckControl(pm.lettersCheck, binding.lettersCheckbox.checkedView)
        bindCheckControl(pm.parcelsCheck, binding.parcelsCheckbox.checkedView)
        bindCheckControl(pm.paymentsCheck, binding.paymentsCheckbox.checkedView)
        bindCheckControl(pm.postcardsCheck, binding.postcardsCheckbox.checkedView)
        bindCheckControl(pm.subscriptionCheck, binding.subscriptionCheckbox.checkedView)
        bindCheckControl(pm.insuranceCheck, binding.insuranceCheckbox.checkedView)
        bindCheckControl(pm.cyberpostCheck, binding.cyberPostCheckbox.checkedView)

        bindRatingControl(pm.ratingControl1, binding.sharedEvaluation.getConvenienceRatingBar())
        // Every change of the convenience rating also refreshes the delivery time view's
        // expansion; the view is looked up by id each time and skipped when absent.
        bindObservable(pm.ratingControl1.rating.observable) { _: Float ->
            val deliveryTimeView: FeedbackDeliveryTimeView? =
                binding.sharedEvaluation.findViewById(R.id.delivery_time)
            deliveryTimeView?.updateExpansion()
        }
        bindRatingControl(pm.ratingControl2, binding.sharedEvaluation.getTidinessRatingBar())
        bindRatingControl(pm.ratingControl3, binding.sharedEvaluation.getFriendlinessRatingBar())
        bindRatingControl(pm.ratingControl4, binding.sharedEvaluation.getCompetenceRatingBar())
        bindInputControl(pm.addressInput, binding.sharedEvaluation.getCommentInputView().inputView)

        // Previews kept by the image loading PM are pushed back into the adapter whenever that
        // state emits, which restores attachments after recreation.
        bindState(pm.imageLoadingPm.previewItemsListSavedInstanceState) { previewItemsListState: PreviewItemsListSavedInstanceState ->
            previewAdapter.setPreviews(previewItemsListState.previews)
        }

        bindDialogControl(pm.imageLoadingPm.dialogControl) { alertDialogData, _ -> buildAlertDialog(alertDialogData) }

        // All three initial fields are forced non-null here, so this state must only emit once an
        // office is known.
        bindState(pm.initialDataState) {
            bindTitle(it.postalCode!!, it.address!!, it.isPochtomat!!)
        }

        bindCommand(pm.searchCommand) { collapseSearch() }

        bindState(pm.loadingState) { visible ->
            val toolbar: TypefaceToolbar? = (requireActivity() as PostOfficeFeedbackActivity).toolbar
            toolbar?.setProgress(visible)
        }

        bindCommand(pm.errorCommand) { showAlreadyEvaluatedMessage() }
    }

    /**
     * The search fragment's state is captured before the base save and saveState, so the field
     * holds the current search state when they run.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        searchFragment?.also {
            searchFragmentSavedState = childFragmentManager.saveFragmentInstanceState(it)
        }
        super.onSaveInstanceState(outState)
        saveState(outState)
    }

    override fun getAnalyticsId() = titleResId

    override fun onDestroyView() {
        menuCallbacks = null
        super.onDestroyView()
    }

    /**
     * Back navigation is consumed only while the search view is expanded.
     */
    override fun popFragmentBackStack(): Boolean = onBackPressed()

    /**
     * Closing the search resets the PM through resetAction.
     */
    override fun onDismissSearch() {
        runAction(pm.resetAction)
    }

    override fun onPostOfficeFound(event: PostOfficeSearchView.PostOfficeFoundEvent) {
        runActionWith(pm.postOfficeFoundAction, event)
    }

    /**
     * Returns true after collapsing an expanded search, and false otherwise so the caller handles
     * back itself.
     */
    override fun onBackPressed(): Boolean {
        return if (menuSearchItem?.isActionViewExpanded == true) {
            collapseSearch()
            true
        } else {
            false
        }
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap; only its positive button closes
     * it.
     */
    private fun buildAlertDialog(data: AlertData): AlertDialog =
        AlertDialog.Builder(requireContext())
            .setTitle(data.title)
            .setMessage(data.message)
            .setCancelable(false)
            .setPositiveButton(data.positiveButtonText) { dialog, _ -> dialog.dismiss() }
            .create()

    /**
     * Every preview is paired with a view for the gallery transition, and the gallery opens at the
     * tapped preview's index from indexOfPreview.
     */
    private fun openPreviewTransition(data: PreviewData) {
        val images = mutableListOf<Pair<GalleryImage, View>>()
        previewAdapter.previews.forEachIndexed { index, item ->
            val imageUri = item.attachInfo.filePath
            // Convert the list index to an adapter position before looking up the view holder,
            // since the two are not used interchangeably here. A preview without a view holder at
            // that position is paired with the list itself.
            val position = previewAdapter.toAdapterPosition(index)
            val holder = binding.imagesRecyclerView.findViewHolderForAdapterPosition(position)
            images.add(GalleryImage(imageUri) to (holder?.itemView ?: binding.imagesRecyclerView))
        }
        sendEzpNavigator.openPhotoGalleryFromActivity(
            requireActivity(), images, previewAdapter.indexOfPreview(data)
        )
    }

    private fun removePreview(data: PreviewData) {
        runActionWith(pm.imageLoadingPm.deleteAction, data)
    }

    /**
     * A command can arrive while the fragment has no view; without the check, requireView would
     * throw.
     */
    private fun showAlreadyEvaluatedMessage() {
        if (view != null) {
            Snackbar.makeWithText(
                requireView(),
                getString(R.string.feedback_post_office_already_evaluated_main),
                Snackbar.Style.DEFAULT
            )
                .setIconRes(R.drawable.ic24_sign_info_default)
                .show()
        }
    }

    /**
     * Passes the offline flag and whether every rating is five stars (then the app evaluation is asked for).
     */
    private fun updateActivityState(enableDone: Boolean) {
        (requireActivity() as PostOfficeFeedbackActivity).finishWithResult(enableDone, isFormComplete())
    }

    /**
     * The title is the type label, a space, then the postal code; for a pochtomat with code 101000
     * it reads as the pochtomat label followed by " 101000".
     */
    private fun bindTitle(title: String, address: String, isPochtomat: Boolean) {
        val truss = Truss()
            .append(
                getString(
                    if (isPochtomat) R.string.post_offices_type_pochtomat
                    else R.string.post_offices_type_office
                )
            )
            .append(" ")
            .append(title)
            .openSpan(AbsoluteSizeSpan(14, true))
            .closeSpan()
        binding.postOfficeCell.setTitle(truss.build())
        binding.postOfficeCell.setSubtitle(address)

        // Validation runs after the cell is filled, so the PM rechecks the form once an office is
        // set.
        runAction(pm.validateAction)
    }

    /**
     * Only the star ratings count here; checkboxes, comment and photos do not affect the result.
     */
    private fun isFormComplete(): Boolean {
        return binding.sharedEvaluation.isAllFiveStars()
    }

    /**
     * Expanding shows the search fragment, opens the keyboard and registers this fragment as a
     * navigation interceptor; collapsing undoes each of these steps. Returning true lets the item
     * expand or collapse.
     */
    private inner class MenuCallbacks : MenuItem.OnActionExpandListener {
        override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
            searchFragment?.removeSelf()
            AppUtils.dropKeyboard(requireActivity(), binding.postOfficeCell)
            (requireActivity() as PostOfficeFeedbackActivity).removeInterceptor(this@PostOfficeEvaluationFeedbackFragment)
            return true
        }

        override fun onMenuItemActionExpand(item: MenuItem): Boolean {
            searchFragment?.showSelf()
            val searchView = item.actionView as SearchInputView
            AppUtils.showKeyboard(searchView.editText)
            (requireActivity() as PostOfficeFeedbackActivity).addInterceptor(this@PostOfficeEvaluationFeedbackFragment)
            return true
        }
    }

    private fun collapseSearch() {
        menuSearchItem?.collapseActionView()
    }

    /**
     * The lookup by tag runs on every access and yields null before the fragment is added or once
     * it is gone.
     */
    private val searchFragment: PostOfficeSearchFragment?
        get() = childFragmentManager.findFragmentByTag(PostOfficeSearchFragment.CLASS_NAME) as PostOfficeSearchFragment?

    companion object {
        @JvmStatic
        val TAG: String = PostOfficeEvaluationFeedbackFragment::class.java.name

        // A null isPochtomat is stored as false, and a null postal code puts the screen into
        // search mode.
        @JvmStatic
        fun newInstance(postalCode: String?, address: String?, isPochtomat: Boolean?): PostOfficeEvaluationFeedbackFragment {
            val fragment = PostOfficeEvaluationFeedbackFragment()
            val bundle = Bundle()
            bundle.putString("ARG_POSTAL_CODE", postalCode)
            bundle.putString("ARG_ADDRESS", address)
            bundle.putBoolean("ARG_IS_POCHTOMAT", isPochtomat ?: false)
            fragment.arguments = bundle
            return fragment
        }
    }
}
