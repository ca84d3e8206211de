/*
 * A fragment screen where the user picks a sender, a recipient (a person or an organisation) and
 * up to a few file attachments, then starts a paid submission. A lazily built Dagger component
 * supplies both the presentation model and the injected navigator, so both come from one component
 * instance. bindModel wires pm states and commands to the view binding and turns clicks into pm
 * actions. Screens opened for a result report back through onActivityResult, which routes each
 * request code to a pm action. The preview list adapter is created in onViewCreated; its callbacks
 * feed pm actions, and pm commands in turn edit the adapter, so those handlers need the adapter
 * assigned first.
 */
package com.norroria.welreza.client.android.ui.sendezp

import android.app.Activity
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.ItemTouchHelper
import com.jakewharton.rxbinding3.view.globalLayouts
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.FragmentSendEzpBinding
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.main.BottomNavigationVisibilityController
import com.norroria.welreza.client.android.ui.main.MainActivity
import com.norroria.welreza.client.android.ui.photo.PhotoGalleryActivity
import com.norroria.welreza.client.android.ui.photo.PhotoGalleryActivityPm
import com.norroria.welreza.client.android.ui.sendezp.onboarding.EzpOnboardingScreen
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.SendPackagePm
import com.norroria.welreza.client.android.ui.shared.view.image.AttachImageDialog
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsActivity
import com.norroria.welreza.client.android.ui.tracking.registeredmail.RegisteredMailLoginActivity
import io.reactivex.Observable
import javax.inject.Inject
import ru.welreza.android.domain.model.sendpackage.AddressSuggestionResult
import ru.welreza.android.domain.model.ud.AddressInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.IntentFactory
import ru.welreza.android.utils.extensions.anyMatches
import ru.welreza.android.utils.extensions.formatCurrency
import ru.welreza.android.utils.extensions.hideKeyboard
import ru.welreza.android.utils.extensions.isFullScreen
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.android.utils.extensions.setVisibleOrGoneIfChanged
import ru.welreza.core.rx.throttleUi
import ru.welreza.entities.ezp.EzpOrganisationEntity
import ru.welreza.entities.media.FileType
import ru.welreza.entities.sendpackage.AddressType
import ru.welreza.entities.ti.TariffOrder

class SendEzpScreen : Screen<SendEzpPm, FragmentSendEzpBinding>() {
    @Inject
    lateinit var sendEzpNavigator: SendEzpNavigator

    /**
     * Built on first access rather than at construction because it needs requireActivity() and
     * presentationComponent, which exist only once the fragment is attached.
     * providePresentationModel and onCreate both read it through `component`, so they share one
     * instance.
     */
    private val componentLazy: Lazy<SendEzpComponent> = lazy {
        DaggerSendEzpComponent.builder()
            .presentationComponent(presentationComponent)
            .activityModule(ActivityModule(requireActivity()))
            .build()
    }

    /**
     * Assigned only in onViewCreated. Command handlers, onActivityResult and onScreenLeave all
     * read it, and any of them running before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var previewAdapter: PreviewAdapter

    private val analyticsLazy: Lazy<AnalyticsManager> = lazy { presentationComponent.analyticsManager() }

    val analyticsManager: AnalyticsManager
        get() = analyticsLazy.value

    override fun getAnalyticsId() = R.string.ym_location_ezp_send

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSendEzpBinding {
        return FragmentSendEzpBinding.inflate(inflater, container, false)
    }

    override fun providePresentationModel(): SendEzpPm {
        return component.sendEzpPm
    }

    private val component: SendEzpComponent
        get() = componentLazy.value

    override fun bindModel(pm: SendEzpPm) {

        // Starts the login screen for a result under OPEN_AUTHORIZATION_REQUEST_CODE;
        // onActivityResult turns that result into the success or cancel action. If the fragment is
        // detached, nothing is started.
        bindCommand(pm.availabilityPm.openAuthorizationCommand()) {
            activity?.let { activity ->
                startActivityForResult(
                    RegisteredMailLoginActivity.createIntent(activity),
                    OPEN_AUTHORIZATION_REQUEST_CODE
                )
            }
        }
        // Removes the preview carried by the command, then publishes the adapter's remaining list
        // so the pm sees the reduced set.
        bindCommand(pm.previewAddedCommand) { previewData ->
            previewAdapter.removePreview(previewData)
            pm.attachmentsLoadedAction.consumer.accept(previewAdapter.previews)
        }
        // The success metric is reported only when some installed app can handle the PDF intent.
        // Otherwise a warning is shown through the pm's dialog and nothing is launched.
        bindCommand(pm.pdfCommand) { path ->

            val target = IntentFactory.newOpenPdfFileIntent(requireContext(), path)
            if (AppUtils.isIntentAvailable(requireContext(), target)) {
                startActivity(target)
                analyticsManager.reportMetric(
                    getAnalyticsId(),
                    R.string.ym_target_ezp_preview,
                    R.string.ym_id_success
                )
            } else {
                presentationModel.firstDialog.show(getString(R.string.warning_no_app_to_open_pdf))
            }
        }
        // Each preview is paired with its item view, and the tapped preview's index becomes the
        // start position. A preview without a bound view holder at this moment is paired with the
        // list itself.
        bindCommand(pm.jpgCommand) { previewData ->

            sendEzpNavigator.openPhotoGalleryFromFragment(
                this,
                previewAdapter.previews.mapIndexed { index, data ->
                    PhotoGalleryActivityPm.Companion.GalleryImage(
                        data.attachInfo.filePath,
                        PhotoGalleryActivity.Companion.ImageSource.LOCAL_FILE
                    ) to (binding.previewList
                        .findViewHolderForAdapterPosition(previewAdapter.toAdapterPosition(index))
                        ?.itemView ?: binding.previewList)
                },
                previewAdapter.indexOfPreview(previewData)
            )
        }
        // Previews are matched by file path, so a second event for a file already listed updates
        // that row instead of adding a duplicate. The attachment limit is set only when a new
        // preview is added, so it follows the type of the newest file: a PDF gives 1 and a JPG
        // gives 5.
        bindCommand(pm.attachmentAddedCommand) {
            var data = previewAdapter.previews.firstOrNull { data ->
                data.attachInfo.filePath == it.attachInfo.filePath
            }
            if (data == null) {
                data = it
                val maxAttachments = when (it.attachInfo.fileType) {
                    FileType.PDF -> 1
                    FileType.JPG -> 5
                    FileType.RAW -> -1
                }
                previewAdapter.setMaxAttachments(maxAttachments)
                previewAdapter.addPreview(data)
            }

            // An incoming null pdfPreview keeps the existing one, but the id is always
            // overwritten. For example, an upload event whose id is now set, arriving without a
            // preview, keeps the earlier rendered preview and takes the new id.
            val file = it.attachInfo.pdfPreview
            if (file != null) {
                data.attachInfo.pdfPreview = file
            }

            data.attachInfo.id = it.attachInfo.id

            val index = previewAdapter.indexOfPreview(data)

            // The status is applied by adapter index, looked up after any insertion so it points
            // at the row just added or updated.
            it.status?.let { status ->
                previewAdapter.setStatus(index, status)
            }
            pm.attachmentsLoadedAction.consumer.accept(previewAdapter.previews)
        }

        bindState(pm.userNameState) {
            binding.senderName.text = it
        }

        val senderAddress = binding.senderAddress

        bindObservable(senderAddress.clicks().throttleUi()
        ) {
            sendEzpNavigator.openSelectAddress(this)
        }

        bindState(pm.senderAddressState) {
            binding.senderAddress.text = it.addressValue
            binding.senderAddressTitle.setVisibleOrGoneIfChanged(it.hasData())
        }

        val toCompanyBtn = binding.toCompanyBtn

        // A click only ever pushes true, so tapping an already selected option does not clear it
        // from here.
        bindObservable(toCompanyBtn.clicks()
        ) {
            pm.organisationCheck.checkedChanges.consumer.accept(true)
        }

        bindCheckControl(pm.organisationCheck, binding.toCompanyBtn.checkedView)

        // The title label needs both the checked state and a non-empty name. The organisationState
        // binding below applies the same rule, so the label stays right whichever emits last.
        bindState(pm.organisationCheck.checked) {
            binding.toCompanyBtn.isSelected = (it)
            binding.companyName.setVisibleOrGoneIfChanged(it)
            val title =
                it && binding.companyName.text.isNotEmpty()

            binding.companyNameTitle.setVisibleOrGoneIfChanged(title)
        }

        val toPersonBtn = binding.toPersonBtn

        bindObservable(toPersonBtn.clicks()
        ) {
            pm.humanCheck.checkedChanges.consumer.accept(true)
        }

        bindCheckControl(pm.humanCheck, binding.toPersonBtn.checkedView)

        bindState(pm.humanCheck.checked) {
            binding.toPersonBtn.isSelected = (it)
            binding.recipientName.setVisibleOrGoneIfChanged(it)
            val title =
                it && !binding.recipientName.text.isNullOrEmpty()

            binding.recipientNameTitle.setVisibleOrGoneIfChanged(title)
        }

        bindInputControl(pm.recipientNameInput, binding.recipientName)

        // Uses toPersonBtn.isSelected, which the humanCheck binding keeps in step, so the title
        // shows only for a checked person with typed text.
        bindObservable(pm.recipientNameInput.text.observable) {
            binding.recipientNameTitle.setVisibleOrGoneIfChanged(binding.toPersonBtn.isSelected && it.isNotEmpty())
        }

        // Global layout events stand in for keyboard show and hide, reporting whether the field
        // still has focus. The bottom navigation hides only when the field is focused and the
        // screen is full screen: focus true with full screen true gives false.
        val focusChange = binding.recipientName.focusChanges()
        @Suppress("MoveLambdaOutsideParentheses")
        val keyboard =
            view?.globalLayouts()?.map { binding.recipientName.hasFocus() }
        val focusRecip = Observable.merge(focusChange, keyboard)
            .subscribe { focus ->
                (requireActivity() as? BottomNavigationVisibilityController)?.let {
                    it.setVisibilityBottomNavigation(!focus || !isFullScreen())
                }

                // On losing focus, the keyboard is hidden and focus moves to the scroll container
                // so the field does not take it back.
                if (!focus) {
                    binding.recipientName.hideKeyboard()
                    binding.scrollViewContainer.requestFocus()
                }
            }

        // Subscribed directly rather than through bindObservable, so it is disposed here when the
        // view unbinds.
        focusRecip.untilUnbind()

        bindObservable(
            binding.companyName.clicks().throttleUi()
        ) {
            // The search opens prefilled with the current organisation text, or an empty query
            // when there is none.
            val query = binding.companyName.text?.toString().orEmpty()
            sendEzpNavigator.openSearchOrg(this, query)
        }

        bindState(pm.organisationState) {
            binding.companyName.text = ((it.recipient.name))
            binding.companyNameTitle.setVisibleOrGoneIfChanged(
                binding.toCompanyBtn.isSelected && it.recipient.name.isNotEmpty()
            )
        }

        val recipientAddr = binding.recipientAddress

        bindObservable(recipientAddr.clicks()
        ) {
            // The address suggestion opens prefilled with the current recipient text, tagged FROM
            // and REGULAR.
            sendEzpNavigator.openAddressSuggest(
                this, SendPackagePm.AddressData(
                    AddressSuggestionResult.FromToAddressType.FROM,
                    AddressType.REGULAR,
                    binding.recipientAddress.text.toString()
                )
            )
        }
        bindState(pm.recipientAddressState) {
            binding.recipientAddress.text = (it.address)
            binding.recipientAddressTitle.setVisibleOrGoneIfChanged(it.address.isNotEmpty())
        }
        // Each dialog has a single button, and that button only dismisses the pm's dialog control.
        bindDialogControl(pm.dialogControl) { dialogData, control ->
            AlertDialog.Builder(requireContext())
                .setTitle(dialogData.title)
                .setMessage(dialogData.message)
                .setPositiveButton(dialogData.positiveButtonText) { _, _ -> control.dismiss() }
                .create()
        }
        // loadingState, submitProgressState and processingState all write
        // downloadingProgress.root, so whichever emits last decides its visibility. Submit
        // progress shows the overlay without its text, and processing swaps it for the sending
        // overlay.
        bindState(pm.loadingState) { show ->
            binding.downloadingProgress.root.setVisibleOrGone(show)
            binding.downloadingProgress.progressText.setVisibleOrGone(show)
        }
        bindState(pm.submitProgressState) { show ->
            binding.downloadingProgress.root.setVisibleOrGone(show)
            binding.downloadingProgress.progressText.setVisibleOrGone(false)
        }
        bindState(pm.processingState) { show ->
            binding.sendingProgress.root.setVisibleOrGone(show)
            binding.downloadingProgress.root.setVisibleOrGone(false)
        }

        bindAction(binding.sendingProgress.sendOneMoreEzpBtn.clicks().throttleUi(),
            pm.sendOneMoreAction())
        bindAction(binding.sendingProgress.goToRPOListBtn.clicks().throttleUi(),
            pm.goToRpoListAction())

        bindCommand(pm.clearCommand) {
            sendEzpNavigator.openMain(requireActivity())
        }

        bindState(pm.readyState) {
            binding.pdfPreviewButton.isEnabled = it
        }

        bindAction(binding.pdfPreviewButton.clicks().throttleUi(),
            pm.pdfPreviewAction())

        bindState(pm.submitEnabledState) {
            binding.payButton.isEnabled = (it)
        }

        // The click metric is reported on every throttled tap, whether or not the submission later
        // succeeds.
        bindObservable(binding.payButton.clicks().throttleUi()
        ) {
            pm.submitAction.consumer.accept(Unit)
            analyticsManager.reportMetric(getAnalyticsId(), R.string.ym_target_ezp_click_pay, R.string.ym_id_success)
        }
        // A zero price shows the plain title. Any other value is formatted with the currency
        // string, for example 150.0 as the priced title.
        bindState(pm.priceState) { price ->
            val buttonText = if (price == 0.0) {
                getString(R.string.send_ezp_pay_button_title)
            } else {
                getString(
                    R.string.send_ezp_pay_button_with_price_title,
                    price.formatCurrency(getString(R.string.currency))
                )
            }
            binding.payButton.text = buttonText
        }

        // Passes the submission's payment URLs and kind on to the payment screen, leaving the two
        // middle TariffOrder fields null.
        bindCommand(pm.submitResultCommand) {
            sendEzpNavigator.openPayOnline(
                this,
                TariffOrder(
                    it.letterId,
                    it.paymentUrl,
                    it.canceledUrl,
                    it.failedUrl,
                    it.successUrl,
                    null,
                    null,
                    it.paymentKind
                )
            )
        }
        // Opens main with the item details for the barcode carried by the error command.
        bindCommand(pm.errorMessageCommand) { openMainWithDetails(requireContext(), it) }
        bindCommand(pm.deletedCommand) {
            previewAdapter.clearPreviews()
        }

        bindCommand(pm.availabilityPm.closeCommand()) { activity?.onBackPressed() }
        binding.toolbar.setNavigationOnClickListener { runAction(pm.availabilityPm.backAction()) }
        // Opens the onboarding screen in a new AppActivity, passing true to its contract.
        bindCommand(pm.debouncedCommand) {
            AppActivity.start(
                requireContext(),
                EzpOnboardingScreen.createContract(true)
            )
        }
    }

    @Suppress("CyclomaticComplexMethod")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == OPEN_AUTHORIZATION_REQUEST_CODE &&
            resultCode == Activity.RESULT_OK
        ) {
            // A successful login runs the success action with the extra true argument. A cancelled
            // login runs the cancel action without it.
            runAction(presentationModel.availabilityPm.authorizationSuccessAction(), true)
        }
        if (requestCode == OPEN_AUTHORIZATION_REQUEST_CODE &&
            resultCode == Activity.RESULT_CANCELED
        ) {
            runAction(presentationModel.availabilityPm.authorizationCanceledAction())
        }
        if (requestCode == 1 &&
            resultCode == Activity.RESULT_OK &&
            data != null
        ) {
            // Passes the sender address from the picker's result extra to the pm.
            val addressInfo = data.getSerializableExtra("address_hid_extra") as AddressInfo
            presentationModel.senderAddressAction.consumer.accept(addressInfo)
        }
        if (requestCode == 2 &&
            resultCode == Activity.RESULT_OK &&
            data != null
        ) {
            // Only the address part of the suggestion result reaches the pm, through
            // indexAddressAction.
            val addressSuggestionResult = data.getSerializableExtra(
                "addressSuggestionResult"
            ) as AddressSuggestionResult

            presentationModel.indexAddressAction.consumer.accept(addressSuggestionResult.address)
        }
        if (requestCode == 3 &&
            resultCode == Activity.RESULT_OK &&
            data != null
        ) {
            // A safe cast, so a missing extra or one of another type is ignored.
            val org = data.getSerializableExtra("EZP_ORG_DELIVERY_INFO") as? EzpOrganisationEntity
            org?.let {
                presentationModel.organisationAction.consumer.accept(it)
            }
        }
        // The payment result. OK with EXTRA_SHOW_ERROR set reports only an error metric. OK
        // without it starts the payment flow in the pm. CANCELED triggers deleteAction. Any other
        // code reports an error.
        if (requestCode == 4) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    if (data?.getBooleanExtra("EXTRA_SHOW_ERROR", false) == true) {
                        analyticsManager.reportMetric(
                            getAnalyticsId(), R.string.ym_target_pay,
                            R.string.ym_id_error
                        )
                    } else {
                        presentationModel.paymentStartAction.consumer.accept(Unit)
                        analyticsManager.reportMetric(getAnalyticsId(), R.string.ym_target_pay, R.string.ym_id_success)
                    }
                }
                Activity.RESULT_CANCELED -> {
                    presentationModel.deleteAction.consumer.accept(Unit)
                    analyticsManager.reportMetric(getAnalyticsId(), R.string.ym_target_pay, R.string.ym_id_cancel)
                }
                else -> analyticsManager.reportMetric(getAnalyticsId(), R.string.ym_target_pay, R.string.ym_id_error)
            }
        }
        if (requestCode == 5) {
            handlePhotoGalleryResult(data)
        }
    }

    /**
     * Each image the gallery reports as deleted is matched to a preview by file path and sent to
     * addAttachmentAction, the same action the adapter's fourth callback feeds. Images with no
     * matching preview and a null result intent are skipped.
     */
    private fun handlePhotoGalleryResult(data: Intent?) {
        if (data == null) {
            return
        }

        PhotoGalleryActivity.getActionResult(data)?.let { result ->
            for (deletedImage in result.deletedImages) {
                val toDelete = previewAdapter.previews.firstOrNull { data ->
                    data.attachInfo.filePath == deletedImage.getFilePath()
                }

                if (toDelete != null) {
                    presentationModel.addAttachmentAction.consumer.accept(toDelete)
                }
            }
        }
    }

    /**
     * Builds a back stack with main at the bottom, opened with argument 0, and tracking details on
     * top when a barcode is given. Back from the details screen then lands on main, and a null
     * barcode opens main alone.
     */
    private fun openMainWithDetails(context: Context, barcode: String?) {
        val builder = TaskStackBuilder.create(context)
        builder.addNextIntent(MainActivity.createIntent(context, 0))
        if (barcode != null) {
            builder.addNextIntent(
                TrackedItemDetailsActivity.createIntentWithExtras(
                    context,
                    barcode,
                    true,
                    false,
                    false,
                    false,
                    false
                )
            )
        }
        builder.startActivities()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so sendEzpNavigator is set before the base class's
        // onCreate work runs.
        component.injectSendEzpScreen(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on first creation, so a recreated fragment neither reports the screen open again
        // nor starts the file picker again.
        if (savedInstanceState == null) {
            analyticsManager.reportMetric(getAnalyticsId(), R.string.ym_target_self, R.string.ym_id_open_screen)
            presentationModel.pickFileAction.consumer.accept(Unit)
        }
        ActivityCompat.startPostponedEnterTransition(requireActivity())
        val loader = presentationComponent.glideImageLoader()
        val fileHelper = presentationComponent.fileHelper()

        // The first callback opens the attach dialog, passing whether any JPG is already attached
        // and the pm's remaining attachment count. The others forward files and previews to pm
        // actions, and the last republishes the current list.
        previewAdapter = PreviewAdapter(
            loader,
            fileHelper,
            {
                AttachImageDialog.showForEzp(
                    childFragmentManager,
                    previewAdapter.previews.anyMatches { data -> data.attachInfo.fileType == FileType.JPG },
                    presentationModel.attachmentsLeft
                )
            },
            { file -> presentationModel.convertFileAction.consumer.accept(file) },
            { file -> presentationModel.processFileAction.consumer.accept(file) },
            {
                presentationModel.addAttachmentAction.consumer.accept(it)
            },
            {
                presentationModel.attachmentsLoadedAction.consumer.accept(previewAdapter.previews)
            }
        )

        binding.previewList.adapter = previewAdapter
        binding.previewList.addItemDecoration(PreviewNumDecorator())
        // Swipe gestures on the list go through a callback built on the adapter, so swiping acts
        // on the adapter's previews.
        val swipeHelperCallback = PreviewItemTouchHelperCallback(previewAdapter)
        val touchHelper = ItemTouchHelper(swipeHelperCallback)
        touchHelper.attachToRecyclerView(binding.previewList)
        binding.aboutEzpCell.setOnClickListener { presentationModel.debounceAction.consumer.accept(Unit) }
    }

    override fun onResume() {
        super.onResume()
        // Clearing focus fires the focus stream above, which hides the keyboard and restores the
        // bottom navigation.
        binding.recipientName.clearFocus()
    }

    override fun onDestroyView() {
        // The pm is reset before the base class tears the view down.
        presentationModel.resetAction.consumer.accept(Unit)
        super.onDestroyView()
    }

    /**
     * Publishes the adapter's current previews to the pm when the user leaves; this needs
     * onViewCreated to have run.
     */
    fun onScreenLeave() {
        presentationModel.attachmentsLoadedAction
            .consumer.accept(previewAdapter.previews)
    }

    companion object {
        /**
         * A new ScreenContract is built on each read.
         */
        val screenContract: ScreenContract
            get() = ScreenContract(SendEzpScreen::class.java)
        /**
         * Kept apart from the literal codes 1 to 5 that onActivityResult also checks.
         */
        private const val OPEN_AUTHORIZATION_REQUEST_CODE = 40000
    }
}
