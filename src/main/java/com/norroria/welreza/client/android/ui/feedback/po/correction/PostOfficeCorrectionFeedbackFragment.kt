/*
 * Drives a screen where the user reports wrong data about a post office: they pick an office
 * through an embedded search, tick the fields that are wrong, add comments and up to three photos,
 * and submit. The presenter pulls the form back through the view getters, while the presentation
 * model handles image previews, their deletion and their dialogs. A ViewAnimator switches between
 * loading, error and content children. The stored index of the shown child also decides menu
 * visibility and whether search may open. Setup in onAfterViewBind must run before
 * showOfficeDetails has any effect, because that method does nothing until the widget array
 * exists.
 */
package com.norroria.welreza.client.android.ui.feedback.po.correction

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ViewAnimator
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.AlertData
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader
import com.norroria.welreza.client.android.databinding.FragmentPostOfficeCorrectionFeedbackBinding
import com.norroria.welreza.client.android.di.component.presentationComponent
import com.norroria.welreza.client.android.ui.feedback.po.PostOfficeFeedbackComponent
import com.norroria.welreza.client.android.ui.feedback.po.PostOfficeFeedbackFragment
import com.norroria.welreza.client.android.ui.feedback.po.search.PostOfficeSearchFragment
import com.norroria.welreza.client.android.ui.feedback.po.search.PostOfficeSearchView
import com.norroria.welreza.client.android.ui.photo.PhotoGalleryActivity
import com.norroria.welreza.client.android.ui.photo.PhotoGalleryActivityPm
import com.norroria.welreza.client.android.ui.po.details.viewmodel.PostOfficeDetailsViewModel
import com.norroria.welreza.client.android.ui.sendezp.PreviewAdapter
import com.norroria.welreza.client.android.ui.sendezp.PreviewData
import com.norroria.welreza.client.android.ui.sendezp.PreviewItemTouchHelperCallback
import com.norroria.welreza.client.android.ui.sendezp.PreviewNumDecorator
import com.norroria.welreza.client.android.ui.sendezp.SendEzpNavigator
import com.norroria.welreza.client.android.ui.shared.NavigationInterceptor
import com.norroria.welreza.client.android.ui.shared.search.BaseSearchFragment
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog
import com.norroria.welreza.client.android.ui.shared.view.image.AttachImageDialog
import com.norroria.welreza.client.android.ui.shared.widget.CheckableWidget
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressView
import com.norroria.welreza.client.android.ui.shared.widget.MaterialProgressBar
import com.norroria.welreza.client.android.ui.shared.widget.SearchInputView
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView
import java.util.Objects
import javax.inject.Inject
import ru.welreza.android.domain.model.po.DataMistake
import ru.welreza.android.domain.usecase.image.DeleteImage
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.PhoneFormatter
import ru.welreza.android.utils.UiUtils
import ru.welreza.android.utils.text.Truss
import ru.welreza.entities.po.PostPhone
import ru.welreza.entities.po.PostServiceGroup
import ru.welreza.mobileapp.widget.InputView

@FragmentWithArgs
class PostOfficeCorrectionFeedbackFragment :
    PostOfficeFeedbackFragment<PostOfficeCorrectionFeedbackView, PostOfficeCorrectionFeedbackPresenter, PostOfficeCorrectionFeedbackPm, FragmentPostOfficeCorrectionFeedbackBinding>(),
    PostOfficeCorrectionFeedbackView,
    NavigationInterceptor,
    BaseSearchFragment.DismissSearchListener,
    PostOfficeSearchFragment.PostOfficeFoundListener {

    @Inject
    lateinit var sendEzpNavigator: SendEzpNavigator

    lateinit var previewAdapter: PreviewAdapter

    @Inject
    lateinit var imageLoader: GlideImageLoader

    private var searchMenuItem: MenuItem? = null

    private var sendMenuItem: MenuItem? = null

    @JvmField
    var searchSavedState: Fragment.SavedState? = null

    private var menuCallbacks: MenuCallbacks? = null

    /**
     * Set only through setPostOfficeDetails and copied into currentPostOffice when the view
     * detaches.
     */
    private var selectedPostOffice: PostOfficeDetailsViewModel? = null

    @JvmField
    var postalCode: String? = null

    @JvmField
    var address: String? = null

    /**
     * Whether the chosen office is a parcel terminal; isAddressConfirmed reports this same flag.
     */
    @JvmField
    var pochtomat: Boolean = false

    /**
     * Stays null until the end of onAfterViewBind; showOfficeDetails skips all work while it is
     * null or empty.
     */
    private var widgets: Array<CheckableWidget>? = null

    @JvmField
    var displayedChild = 0

    @JvmField
    var currentPostOffice: PostOfficeDetailsViewModel? = null

    /**
     * Puts one group name per line and trims the edges, so ["A", "B"] becomes "A\nB" without a
     * trailing newline. Null or empty input gives "", and a null element throws.
     */
    private fun formatServiceGroups(groups: List<PostServiceGroup?>?): CharSequence {
        return if (!groups.isNullOrEmpty()) {
            val result = StringBuilder()
            for (group in groups) {
                result.append(group!!.serviceGroupName)
                result.append("\n")
            }
            result.toString().trim { it <= ' ' }
        } else {
            ""
        }
    }

    /**
     * Formats each phone from its town code and number, adds the fax suffix where flagged, and
     * joins the lines. The trim drops the final newline; null or empty input gives "".
     */
    private fun formatPhones(phones: List<PostPhone?>?): CharSequence {
        return if (!phones.isNullOrEmpty()) {
            val result = StringBuilder()
            for (phone in phones) {
                result.append(PhoneFormatter.formatPhoneParts(phone!!.phoneTownCode, phone.phoneNumber))
                if (phone.isFax) {
                    result.append(this.getString(R.string.fax_with_dash))
                }
                result.append("\n")
            }
            result.toString().trim { it <= ' ' }
        } else {
            ""
        }
    }

    /**
     * Views resolve through the current binding on each access, so they must not be touched before
     * the binding is inflated.
     */
    private val animator: ViewAnimator
        get() = binding.animator

    /**
     * Looked up by tag on each access, so it returns null until the transaction in onAfterViewBind
     * has added the fragment.
     */
    private val findSearchFragment: PostOfficeSearchFragment?
        get() = childFragmentManager.findFragmentByTag(PostOfficeSearchFragment.CLASS_NAME) as PostOfficeSearchFragment?

    private val progressBar: MaterialProgressBar
        get() = binding.progressBar

    private val contactsLayout: LinearLayout
        get() = binding.contentContainer

    private val loadingContainer: FrameLayout
        get() = binding.errorContainer

    private val postOfficeView: TypefaceTextView
        get() = binding.postOffice

    private val labelView: TypefaceTextView
        get() = binding.correctionLabel

    private val inputView: InputView
        get() = binding.comment

    private val postalCodeWidget: CheckableWidget
        get() = binding.checkableIndex

    private val addressWidget: CheckableWidget
        get() = binding.checkableAddress

    private val locationWidget: CheckableWidget
        get() = binding.checkableLocation

    private val worktimeWidget: CheckableWidget
        get() = binding.checkableSchedule

    private val phonesWidget: CheckableWidget
        get() = binding.checkablePhones

    private val servicesWidget: CheckableWidget
        get() = binding.checkableServices

    private val recyclerView: RecyclerView
        get() = binding.imagesRecyclerView

    /**
     * The when covers every DataMistake value with a non-null widget, so a widget is always
     * returned despite the nullable type.
     */
    private fun getWidgetFor(mistake: DataMistake): CheckableWidget? {
        return when (mistake) {
            DataMistake.POSTAL_CODE -> postalCodeWidget
            DataMistake.ADDRESS -> addressWidget
            DataMistake.LOCATION -> locationWidget
            DataMistake.WORKTIME -> worktimeWidget
            DataMistake.PHONES -> phonesWidget
            DataMistake.SERVICES -> servicesWidget
        }
    }

    // Removes the previews whose images were deleted in the gallery
    private fun handleGalleryResult(intent: Intent?) {
        // A null result intent is ignored; a non-null one without a gallery result throws at the
        // !!.
        if (intent != null) {
            val result = PhotoGalleryActivity.getActionResult(intent)!!
            for (image in result.deletedImages) {
                val uri = image.uri
                // Matches previews by file path against each deleted image's uri, and removes only
                // the first match per image through the presentation model.
                val preview = previewAdapter.previews.firstOrNull { it.attachInfo.filePath == uri }
                if (preview != null) {
                    emitPreviewRemove(preview)
                }
            }
        }
    }

    private fun openGallery(data: PreviewData) {
        // Pairs every preview with its on-screen item view and opens the gallery at the tapped
        // preview's index.
        val images = ArrayList<Pair<PhotoGalleryActivityPm.Companion.GalleryImage, View>>()
        var i = 0
        for (preview in previewAdapter.previews) {
            val image = PhotoGalleryActivityPm.Companion.GalleryImage(preview.attachInfo.filePath)
            // Preview indices are mapped to adapter positions, since the adapter may hold items
            // that are not previews.
            val holder = recyclerView.findViewHolderForAdapterPosition(previewAdapter.toAdapterPosition(i))
            // A preview without a view holder at this point is paired with the list itself.
            images.add(Pair(image, holder?.itemView ?: recyclerView))
            i++
        }
        val activity: FragmentActivity = requireActivity()
        sendEzpNavigator.openPhotoGalleryFromActivity(activity, images, previewAdapter.indexOfPreview(data))
    }

    /**
     * The removal goes through the presentation model's delete action rather than the adapter; if
     * no model is bound, nothing happens.
     */
    private fun emitPreviewRemove(data: PreviewData) {
        (presentationModel as PostOfficeCorrectionFeedbackPm?)?.imageLoadingPreviewPm?.deleteAction?.consumer?.accept(data)
    }

    private fun createAlertDialog(data: AlertData): AlertDialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(data.title)
            .setMessage(data.message)
            .setCancelable(false)
            .setPositiveButton(data.positiveButtonText) { dialog, _ -> dialog.dismiss() }
            .setCancelable(false)
            .create()
    }

    /**
     * Search cannot open while the loading child is shown.
     */
    fun expandSearch() {
        if (!isLoading())
        searchMenuItem?.expandActionView()
    }

    fun toggleWidget(widget: CheckableWidget) {
        widget.isChecked = !widget.isChecked
    }

    override fun isLoading(): Boolean {
        return isCurrentChild(progressBar)
    }

    override fun isAddressConfirmed(): Boolean {
        return pochtomat
    }

    override fun isEmpty(): Boolean {
        return isCurrentChild(contactsLayout)
    }

    override fun hasError(): Boolean {
        return isCurrentChild(loadingContainer)
    }

    /**
     * Compares against the stored field, so it reflects the last show or hide call even if the
     * animator was changed some other way.
     */
    private fun isCurrentChild(view: View): Boolean {
        return displayedChild == animator.indexOfChild(view)
    }

    override fun showLoading() {
        // Each show method switches only when the target child is not already displayed, so repeat
        // calls leave the menu items as they are.
        if (animator.displayedChild != animator.indexOfChild(progressBar)){
            // Loading hides both search and send so no new search or submit can start during a
            // load.
            displayedChild = animator.indexOfChild(progressBar)
            animator.displayedChild = displayedChild
            searchMenuItem?.isVisible = false
            sendMenuItem?.isVisible = false
        }
    }

    override fun showError() {
        if (animator.displayedChild != animator.indexOfChild(loadingContainer)){
            displayedChild = animator.indexOfChild(loadingContainer)
            animator.displayedChild = displayedChild
            searchMenuItem?.isVisible = true
            searchMenuItem?.isVisible = true
        }
    }

    override fun hideLoading() {
        // Showing content makes search and send available again.
        if (animator.displayedChild != animator.indexOfChild(contactsLayout)){
            displayedChild = animator.indexOfChild(contactsLayout)
            animator.displayedChild = displayedChild
            searchMenuItem?.isVisible = true
            sendMenuItem?.isVisible = true
        }
    }

    override fun showNoChangesError() {
        ErrorDialog.showErrorMessageRes(activity, R.string.feedback_error_message_no_mistake_checked)
    }

    override fun showInvalidForm() {
        ErrorDialog.showTitledErrorRes(activity, R.string.feedback_error_title_choose_post_office, R.string.feedback_error_message_enter_index_or_address)
    }

    /**
     * Only a ticked widget counts as a reported mistake.
     */
    override fun isMistakeChecked(checkedWidgets: DataMistake): Boolean {
        val widget = getWidgetFor(checkedWidgets)
        return widget != null && widget.isChecked
    }

    override fun getMistakeComment(checkedWidgets: DataMistake): String {
        val widget = getWidgetFor(checkedWidgets)
        // Returns the widget's content text as a string.
        return widget?.contentText.toString()
    }

    override fun getOfficeId(): String? {
        return postalCode
    }

    override fun getOfficeAddress(): String? {
        return address
    }

    override fun getOfficeModel(): PostOfficeDetailsViewModel? {
        return currentPostOffice
    }

    override fun getComment(): String {
        return inputView.text.toString()
    }

    override fun getAttachments(): List<PreviewData>{
        return previewAdapter.previews
    }

    /**
     * Stores the office identity that getOfficeId and getOfficeAddress return. It builds text such
     * as "<type> 101000 (<address>)", with the parenthesised address at 14 dp.
     */
    override fun showFoundOffice(postalCode: String, address: String, pochtomat: Boolean) {
        this.postalCode = postalCode
        this.address = address
        this.pochtomat = pochtomat

        val officeType = this.getString(if (pochtomat) R.string.post_offices_type_pochtomat else R.string.post_offices_type_office)
        val content = Truss()
                .append(officeType)
                .append(" ")
                .append(postalCode)
                .openSpan(AbsoluteSizeSpan(14, true))
                .append(" (")
                .append(address)
                .append(")")
                .closeSpan()
                .build()
        this.postOfficeView.text = content
    }

    override fun showOfficeDetails(postOffice: PostOfficeDetailsViewModel) {
        val widgets = this.widgets
        // Calls made before onAfterViewBind built the widget array are dropped entirely, including
        // the update of currentPostOffice.
        if (widgets != null && !widgets.isEmpty()) {
            currentPostOffice = postOffice
            val model = postOffice.officeViewModel
            // Fills the widgets from the details; the location widget gets no content text here
            // but is still enabled below.
            this.labelView.setText(R.string.feedback_correction_label_after_search)
            this.postalCodeWidget.setContentText(model.name)
            this.addressWidget.setContentText(model.address)
            this.worktimeWidget.setContentText(postOffice.scheduleText)
            this.phonesWidget.setContentText(formatPhones(postOffice.phones as List<PostPhone?>?))
            this.servicesWidget.setContentText(formatServiceGroups(postOffice.serviceGroups as List<PostServiceGroup?>?))
            // The office's name is passed as the postal code, so getOfficeId returns that name
            // afterwards.
            this.showFoundOffice(model.name, model.address, postOffice.pochtomat)

            // The mistake widgets are enabled and the comment input is shown only once an office's
            // details have arrived.
            for (widget in widgets) {
                widget.isEnabled = true
            }

            UiUtils.show(this.inputView)
        }
    }

    public override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentPostOfficeCorrectionFeedbackBinding {
        return FragmentPostOfficeCorrectionFeedbackBinding.inflate(inflater)
    }

    public override fun getLayoutResource(): Int {
        return R.string.ym_location_po_incorrect_data
    }

    public override fun getLayoutRes(): Int {
        return R.layout.fragment_post_office_correction_feedback
    }

    override fun onDelegateInit() {
        super.onDelegateInit()
        val component: PostOfficeFeedbackComponent = getComponent(PostOfficeFeedbackComponent::class.java)!!
        component.injectCorrectionFeedback(this)
    }

    override fun createPresenter(): PostOfficeCorrectionFeedbackPresenter {
        val component: PostOfficeFeedbackComponent = getComponent(PostOfficeFeedbackComponent::class.java)!!
        return component.postOfficeCorrectionFeedbackPresenter
    }

    override fun onBindPresentationModel(pm: PostOfficeCorrectionFeedbackPm) {
        // Tapping a preview in the model opens the gallery, restored preview state refills the
        // adapter, and model dialog requests become non-cancelable alerts.
        bindCommand(pm.imageLoadingPreviewPm.loadImageCommand) { openGallery(it) }
        bindState(pm.imageLoadingPreviewPm.previewItemsListSavedInstanceState) {
            previewAdapter.setPreviews(Objects.requireNonNull(it.previews))
        }
        bindDialogControl(pm.imageLoadingPreviewPm.dialogControl) { alertData, _ -> createAlertDialog(alertData) }
    }

    fun removeSelf() {
        searchMenuItem?.collapseActionView()
    }

    override fun showSearch() = removeSelf()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 5 is handled here; results for any other code are ignored.
        if (requestCode == 5) {
            handleGalleryResult(data)
        }
    }

    override fun onDismissSearch() {
        presenter?.onSearchClick()
    }

    override fun onPostOfficeFound(event: PostOfficeSearchView.PostOfficeFoundEvent) {
        presenter?.onPostOfficeFound(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the annotated argument fields from the fragment arguments before any view setup
        // reads them.
        PostOfficeCorrectionFeedbackFragmentBuilder.injectArguments(this)
    }

    override fun onDestroyView() {
        // Dropped with the view; onAfterViewBind makes a new instance for the next menu.
        menuCallbacks = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // State is restored before the listeners are set, so the restore triggers none of them.
        restoreState(savedInstanceState)
        postOfficeView.setOnClickListener { expandSearch() }
        postalCodeWidget.setOnClickListener { toggleWidget(it as CheckableWidget) }
        addressWidget.setOnClickListener { toggleWidget(it as CheckableWidget) }
        locationWidget.setOnClickListener { toggleWidget(it as CheckableWidget) }
        worktimeWidget.setOnClickListener { toggleWidget(it as CheckableWidget) }
        phonesWidget.setOnClickListener { toggleWidget(it as CheckableWidget) }
        servicesWidget.setOnClickListener { toggleWidget(it as CheckableWidget) }
        // Tapping the error container asks the presenter to load again.
        loadingContainer.setOnClickListener { onSearchRequested() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val searchFragment = findSearchFragment
        if (searchFragment != null) {
            // Captured before super saves the rest, so the search child's state is in the field by
            // the time the fragment's state is written.
            searchSavedState = childFragmentManager.saveFragmentInstanceState(searchFragment)
        }

        super.onSaveInstanceState(outState)
        saveState(outState)
    }

    override fun onBackPressed(): Boolean {
        // Back first collapses an open search and consumes the press; otherwise the press is left
        // to the caller.
        if (searchMenuItem != null && searchMenuItem!!.isActionViewExpanded) {
            removeSelf()
            return true
        }

        return false
    }

    override fun popFragmentBackStack(): Boolean {
        return onBackPressed()
    }

    override fun onAfterViewBind(view: View) {
        super.onAfterViewBind(view)
        val toolbar: Toolbar = this.toolbar
        // Inflates the toolbar menu and wires both items to one MenuCallbacks instance.
        toolbar.inflateMenu(R.menu.m_post_office_feedback)
        val menu = toolbar.menu
        menuCallbacks = MenuCallbacks()
        sendMenuItem = menu.findItem(R.id.mi_action_send_feedback).setOnMenuItemClickListener(menuCallbacks)
        searchMenuItem = menu.findItem(R.id.mi_action_search)
        searchMenuItem!!.setOnActionExpandListener(menuCallbacks)
        var searchFragment = findSearchFragment
        // The search fragment is added hidden only when none is registered under its tag, so a
        // restored one is reused instead of duplicated.
        if (searchFragment == null) {
            searchFragment = PostOfficeSearchFragment.newInstance()
            val savedState = searchSavedState
            if (savedState != null) {
                searchFragment.setInitialSavedState(savedState)
            }

            childFragmentManager.beginTransaction()
                    .add(R.id.post_office_correction_content, searchFragment, PostOfficeSearchFragment.CLASS_NAME)
                    .hide(searchFragment).commit()
        }
        // Runs for both new and reused search fragments, because the menu's action view is
        // recreated with each view.
        searchFragment.attachSearchInput(searchMenuItem!!.actionView as ClearProgressView)
        val adapter = PreviewAdapter(
                imageLoader,
                requireContext().presentationComponent.fileHelper(),
                {
                    // Passes the adapter's item count minus one to the attach dialog, so three
                    // items give 2; the dialog's last argument matches the cap of 3 below.
                    val availablePositionsCount = previewAdapter.itemCount - 1
                    AttachImageDialog.showForPostOffice(childFragmentManager, true, true, availablePositionsCount, 3)
                },
                {
                    (presentationModel as PostOfficeCorrectionFeedbackPm?)?.imageLoadingPreviewPm?.previewAction?.consumer?.accept(it)
                },
                { },
                {
                    emitPreviewRemove(it)
                },
                { }
        )
        adapter.setMaxAttachments(3)
        previewAdapter = adapter
        recyclerView.addItemDecoration(PreviewNumDecorator())
        // Drag and swipe handling on the list is driven by the preview adapter.
        val itemTouchHelper = PreviewItemTouchHelperCallback(this.previewAdapter)
        ItemTouchHelper(itemTouchHelper).attachToRecyclerView(recyclerView)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = previewAdapter
        recyclerView.isNestedScrollingEnabled = true
        // Built last, so showOfficeDetails starts working only after all other setup here has
        // finished.
        widgets = arrayOf(postalCodeWidget, addressWidget, locationWidget, worktimeWidget, phonesWidget, servicesWidget)
    }

    override fun setOfflineState(isOfflineMode: Boolean) {
        forwardResult(isOfflineMode, false)
    }

    fun onSearchRequested() {
        // Reloads through the presenter; presenter is dereferenced without a null check here.
        presenter.retryLoad()
    }

    override fun onViewDetached() {
        super.onViewDetached()
        // Replaces the current office with the one last passed to setPostOfficeDetails, or with
        // null if none was passed.
        currentPostOffice = selectedPostOffice
    }

    override fun createPm(): PostOfficeCorrectionFeedbackPm {
        val appComponent = requireContext().presentationComponent
        // The model gets media processing, strings and an image-deletion use case from the
        // presentation component.
        return PostOfficeCorrectionFeedbackPm(appComponent.mediaProcessingService(), appComponent.stringProvider(), DeleteImage(appComponent.baseRxUseCaseDeps()))
    }

    fun setPostOfficeDetails(postOffice: PostOfficeDetailsViewModel?) {
        selectedPostOffice = postOffice
    }

    private inner class MenuCallbacks : MenuItem.OnMenuItemClickListener, MenuItem.OnActionExpandListener {
        /**
         * Submitting hands validation and sending to the presenter and logs a tap on the send
         * button.
         */
        override fun onMenuItemClick(item: MenuItem): Boolean {
            presenter.onSubmit()
            analyticsManager.logEvent(getLayoutResource(), R.string.ym_target_send_button, R.string.ym_id_tap)
            return true
        }

        override fun onMenuItemActionExpand(item: MenuItem): Boolean {
            // Opening search shows the hidden search child and the keyboard. The fragment stops
            // intercepting navigation while search is open and hides send.
            findSearchFragment?.showSelf()
            AppUtils.showKeyboard((searchMenuItem!!.actionView as SearchInputView).editText)
            feedbackActivity.removeInterceptor(this@PostOfficeCorrectionFeedbackFragment)
            sendMenuItem?.isVisible = false
            return true
        }

        override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
            // Collapsing reverses the expand steps. Send comes back only if no load is in
            // progress, so a collapse during loading leaves it hidden.
            findSearchFragment?.removeSelf()
            AppUtils.hideKeyboard(activity)
            feedbackActivity.addInterceptor(this@PostOfficeCorrectionFeedbackFragment)
            if (!isLoading()) {
                sendMenuItem?.isVisible = true
            }
            return true
        }
    }

    companion object {
        /**
         * The fully qualified class name, which fragmentTag returns for callers that need a tag.
         */
        private val TAG: String = PostOfficeCorrectionFeedbackFragment::class.java.name

        @JvmStatic
        fun fragmentTag(): String = TAG
    }
}
