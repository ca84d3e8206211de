/*
 * The presentation model of the letter form, whose onCreate wires the view's actions, the form
 * states and the repository calls into streams that live until destroy. The addresses, the
 * recipient choice and the attachment list feed readyState and submitEnabledState. A submit sends
 * the form and keeps the returned letter in the letter field. That field gates paymentStartAction,
 * which reads the letter state back under the processing overlay, and deleteAction, which cancels
 * the letter and clears the field. File processing results arrive from MediaProcessingService as
 * PreviewData commands, and the view hands its list back through attachmentsLoadedAction. Most
 * repository streams show errors and then retry, so later actions keep working.
 */
package com.norroria.welreza.client.android.ui.sendezp

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.helper.GeneralEventsSourceContainer
import com.norroria.welreza.client.android.base.view.AlertData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function4
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.bindProgress
import me.soldavio.rxpm.widget.checkControl
import me.soldavio.rxpm.widget.dialogControl
import me.soldavio.rxpm.widget.inputControl
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.domain.model.ud.AddressInfo
import ru.welreza.android.domain.preferences.SendEzpPreferences
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.analytics.AppMetricaEcommerceManager
import ru.welreza.android.domain.provider.MediaProcessingService
import ru.welreza.android.domain.provider.MediaProcessingService.Companion.ProcessingConfig
import ru.welreza.android.domain.provider.MediaProcessingService.Companion.ProcessingState
import ru.welreza.android.domain.provider.MediaProcessingService.Companion.StepState
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.repository.SendEzpRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.ezp.EzpLetterState
import ru.welreza.entities.ezp.EzpOrganisationEntity
import ru.welreza.entities.ezp.EzpPaymentFormEntity
import ru.welreza.entities.ezp.EzpStateEntity
import ru.welreza.entities.media.FileType

/**
 * The e-registered letter (EZP) form of SendEzpScreen: sender and recipient, the attached files
 * (processed and uploaded by MediaProcessingService), the price, sending and the payment's outcome.
 * Written from its callers (SendEzpScreen, SendEzpPm_Factory, DaggerSendEzpComponent).
 */
class SendEzpPm(
    settingsRepository: SettingsRepository,
    private val sendEzpRepository: SendEzpRepository,
    private val cachedUser: GetCachedUser,
    private val stringProvider: StringProvider,
    appMetricaEcommerceManager: AppMetricaEcommerceManager,
    private val mediaProcessingService: MediaProcessingService,
    private val sendEzpPreferences: SendEzpPreferences,
    generalEventsSourceContainer: GeneralEventsSourceContainer,
    analyticsManager: AnalyticsManager,
) : ScreenPresentationModel() {

    val availabilityPm = createEzpAvailabilityPm(settingsRepository, cachedUser)

    val userNameState = State<String>()
    val senderAddressAction = Action<AddressInfo>()
    val senderAddressState = State<AddressInfo>()

    // The recipient is either a person (named in recipientNameInput) or an organisation.
    val humanCheck = checkControl(true)
    /**
     * The organisation box starts unchecked while humanCheck starts checked, so a fresh form
     * addresses a person.
     */
    val organisationCheck = checkControl()
    val recipientNameInput = inputControl()
    val organisationAction = Action<EzpOrganisationEntity>()
    val organisationState = State<EzpOrganisationEntity>()
    val indexAddressAction = Action<SendParcelInfo.IndexAddress>()
    val recipientAddressState = State<SendParcelInfo.IndexAddress>()

    val dialogControl = dialogControl<AlertData, Unit>()
    val loadingState = State(false)
    /**
     * submitProgressState is driven by bindProgress on the send request. loadingState covers both
     * file processing and the whole-letter PDF preview.
     */
    val submitProgressState = State(false)
    val processingState = State(false)
    val readyState = State(false)
    val submitEnabledState = State(false)
    /**
     * The price is 0.0 until an address has been priced, and it stays 0.0 if the server returns no
     * price.
     */
    val priceState = State(0.0)

    /** The adapter's current previews, in their order. */
    val attachmentsLoadedAction = Action<List<PreviewData>>()
    /** Takes a preview off the letter (the adapter's remove tap, an image deleted in the gallery). */
    val addAttachmentAction = Action<PreviewData>()
    /** Opens a preview: a PDF in a viewer, an image in the gallery. */
    val convertFileAction = Action<PreviewData>()
    /** Processes and uploads a file that failed again. */
    val processFileAction = Action<PreviewData>()
    /** Sent on the screen's first opening; the files themselves come from AttachImageDialog. */
    val pickFileAction = Action<Unit>()
    /**
     * A submit is ignored unless submitEnabledState is true at the moment of the tap.
     */
    val submitAction = Action<Unit>()
    val paymentStartAction = Action<Unit>()
    val deleteAction = Action<Unit>()
    val debounceAction = Action<Unit>()
    val resetAction = Action<Unit>()
    /**
     * These three actions are private fields and reach the view only through the functions below.
     */
    private val sendOneMoreAction = Action<Unit>()
    private val goToRpoListAction = Action<Unit>()
    private val pdfPreviewAction = Action<Unit>()

    /** A preview that was taken off the letter. */
    val previewAddedCommand = Command<PreviewData>()
    /**
     * Emitted once for each processing step that carries data, so the same file can arrive several
     * times as its status changes from loading to success or error.
     */
    val attachmentAddedCommand = Command<PreviewData>()
    /**
     * Holds a local file path: either the path of a PDF attachment or the server-rendered preview
     * of the whole letter.
     */
    val pdfCommand = Command<String>()
    val jpgCommand = Command<PreviewData>()
    val clearCommand = Command<Unit>()
    /**
     * Carries the payment form returned by a successful send. letter is set just before this
     * fires.
     */
    val submitResultCommand = Command<EzpPaymentFormEntity>()
    /** The barcode of a letter whose sending failed, to open its details (null: main only). */
    val errorMessageCommand = Command<String?>()
    val deletedCommand = Command<Unit>()
    val debouncedCommand = debounceAction.observable.throttleUi().toCommand()

    /**
     * The view's current list, replaced as a whole from attachmentsLoadedAction and emptied by
     * sendOneMoreAction. Its server ids feed the preview and the send request.
     */
    private val attachments = State<List<PreviewData>>(emptyList())
    /**
     * Set by a successful send and cleared by a cancel or by sendOneMoreAction. While it is null,
     * paymentStartAction and deleteAction do nothing.
     */
    private var letter: EzpPaymentFormEntity? = null

    /**
     * The result is a cap minus the current count; for example, two attachments leave 5 - 2 = 3.
     */
    val attachmentsLeft: Int
        get() = MAX_ATTACHMENTS - attachments.value.size

    fun sendOneMoreAction() = sendOneMoreAction

    fun goToRpoListAction() = goToRpoListAction

    fun pdfPreviewAction() = pdfPreviewAction

    override fun onCreate() {
        super.onCreate()

        // The parts are joined as last, first, middle, and null parts are skipped. For example,
        // "Smith", "Ann" and null give "Smith Ann". Empty strings are not skipped.
        cachedUser.createObservable()
            .map { user -> listOfNotNull(user.lastName, user.firstName, user.middleName).joinToString(" ") }
            .subscribe(userNameState.consumer)
            .untilDestroy()

        senderAddressAction.observable.subscribe {
            // The address is stored in preferences before the state changes.
            sendEzpPreferences.setEzpAddress(it.addressValue)
            senderAddressState.accept(it)
        }.untilDestroy()

        organisationAction.observable.subscribe {
            sendEzpPreferences.setEzpOrganisation(it)
            organisationState.accept(it)
            // Choosing an organisation also checks its box, and the subscription below then
            // unchecks humanCheck.
            organisationCheck.checkedChanges.accept(true)
        }.untilDestroy()
        // Checking one kind of recipient unchecks the other.
        organisationCheck.checked.observable.filter { it }.subscribe { humanCheck.checkedChanges.accept(false) }.untilDestroy()
        // Only a check is acted on, because of filter { it }. Unchecking one box does not check
        // the other, so both boxes can end up unchecked.
        humanCheck.checked.observable.filter { it }.subscribe { organisationCheck.checkedChanges.accept(false) }.untilDestroy()

        // Each address is stored and then priced. switchMapSingle drops an earlier price request
        // when a newer address comes in. After an error is shown, retry resubscribes, so the next
        // address is still priced.
        indexAddressAction.observable
            .doOnNext { recipientAddressState.accept(it) }
            .switchMapSingle { address -> sendEzpRepository.getPrice(address.address).map { it ?: 0.0 } }
            .doOnError { handleCommonErrorWithDefaults(it, closeTheApp = false) }
            .retry()
            .subscribe(priceState.consumer)
            .untilDestroy()

        subscribeAttachments()
        subscribeSending()

        // combineLatest stays silent until every source has emitted once, so submit stays disabled
        // until both addresses have been chosen. After that it is ready && named. For example,
        // with human checked and a name of "  ", named is false. With human unchecked, named only
        // needs an organisation, even if its box is unchecked too.
        Observable.combineLatest(
            readyState.observable,
            senderAddressState.observable,
            recipientAddressState.observable,
            Observable.combineLatest(humanCheck.checked.observable, recipientNameInput.text.observable, organisationState.optionalObservable()) { human: Boolean, name: String, organisation: PresentationModel.Optional<EzpOrganisationEntity> ->
                if (human) name.isNotBlank() else organisation.value != null
            },
            Function4 { ready: Boolean, _: AddressInfo, _: SendParcelInfo.IndexAddress, named: Boolean -> ready && named }
        ).subscribe(submitEnabledState.consumer).untilDestroy()

        // A reset only dismisses the dialog; the form keeps its values.
        resetAction.observable.subscribe { dialogControl.dismiss() }.untilDestroy()
    }

    private fun subscribeAttachments() {
        attachmentsLoadedAction.observable.subscribe(attachments.consumer).untilDestroy()
        // Ready only if the list is non-empty and every preview has SUCCESS and a server id. For
        // example, two previews with one still LOADING give false, and so does an empty list.
        attachments.observable
            .map { list -> list.isNotEmpty() && list.all { it.status == Status.SUCCESS && it.attachInfo.id != null } }
            .subscribe(readyState.consumer)
            .untilDestroy()

        // Null processing states are skipped.
        mediaProcessingService.observeProcessing()
            .subscribe { state -> state?.let { onProcessing(it) } }
            .untilDestroy()

        processFileAction.observable.subscribe { preview ->
            val type = preview.attachInfo.fileType
            mediaProcessingService.processFile(
                preview.attachInfo.originalFileUri,
                ProcessingConfig(type, needToSendFile = true),
                true
            )
        }.untilDestroy()

        // A preview that already has a server id is deleted on the server first; one without an id
        // completes at once. In both cases the preview is emitted so the view can drop it.
        // flatMapSingle lets several deletions run at once and emits each of them.
        addAttachmentAction.observable
            .flatMapSingle { preview ->
                (preview.attachInfo.id?.let { sendEzpRepository.deleteAttachment(it) } ?: Completable.complete())
                    .toSingleDefault(preview)
            }
            .doOnError { handleCommonErrorWithDefaults(it, closeTheApp = false) }
            .retry()
            .subscribe(previewAddedCommand.consumer)
            .untilDestroy()

        // A PDF goes to the viewer as a file path. Any other file type is sent as the whole
        // preview, for the gallery.
        convertFileAction.observable.subscribe { preview ->
            if (preview.attachInfo.fileType == FileType.PDF) {
                pdfCommand.accept(preview.attachInfo.filePath)
            } else {
                jpgCommand.accept(preview)
            }
        }.untilDestroy()

        // The preview of the whole letter is rendered by the server and kept as a local file.
        pdfPreviewAction.observable
            .switchMapSingle {
                // Previews without a server id are left out of the request. switchMapSingle drops
                // an earlier preview request when a new one starts, and bindProgress drives
                // loadingState while the request runs.
                sendEzpRepository.getPdfPreview(attachments.value.mapNotNull { it.attachInfo.id })
                    .flatMap { body -> mediaProcessingService.processBytes(body.bytes()) }
                    .bindProgress(loadingState.consumer)
            }
            .doOnError { handleCommonErrorWithDefaults(it, closeTheApp = false) }
            .retry()
            .subscribe { state -> state.precessedData?.let { pdfCommand.accept(it.filePath) } }
            .untilDestroy()
    }

    /**
     * loadingState is true only while a step is PROCESSING. Without processed data, only a FAILURE
     * shows the error dialog; the other steps do nothing. With data, each step state maps to one
     * preview status and a new PreviewData is emitted.
     */
    private fun onProcessing(state: ProcessingState) {
        loadingState.accept(state.stepState == StepState.PROCESSING)
        val data = state.precessedData
        if (data == null) {
            if (state.stepState == StepState.FAILURE) {
                dialogControl.show(
                    AlertData(
                        stringProvider.getString(R.string.error),
                        stringProvider.getString(R.string.attach_file_error_toast),
                        stringProvider.getString(R.string.ok)
                    )
                )
            }
            return
        }
        val status = when (state.stepState) {
            StepState.PROCESSING -> Status.LOADING
            StepState.SUCCESS -> Status.SUCCESS
            StepState.FAILURE -> Status.ERROR
        }
        attachmentAddedCommand.accept(
            PreviewData(
                PreviewData.Attach(data.fileId, data.mediaType, data.filePath, data.originalFileUri, data.pdfPreview),
                status
            )
        )
    }

    private fun subscribeSending() {
        // letter is stored in doOnNext before the result command reaches the view, so a payment
        // that starts from that command finds it. Errors are shown and the stream retries.
        submitAction.observable
            .filter { submitEnabledState.value }
            .switchMapSingle {
                // The organisation counts only while its box is checked. Otherwise the recipient
                // is the trimmed name input, and the inn and ogrn arguments are null.
                val organisation = organisationState.valueOrNull.takeIf { organisationCheck.checked.value }
                sendEzpRepository.send(
                    recipientAddressState.value.address,
                    organisation?.recipient?.name ?: recipientNameInput.text.value.trim(),
                    senderAddressState.value.addressValue,
                    humanCheck.checked.value,
                    organisation?.recipient?.inn,
                    organisation?.recipient?.ogrn,
                    attachments.value.mapNotNull { it.attachInfo.id }
                ).bindProgress(submitProgressState.consumer)
            }
            .doOnNext { letter = it }
            .doOnError { handleCommonErrorWithDefaults(it, closeTheApp = false) }
            .retry()
            .subscribe(submitResultCommand.consumer)
            .untilDestroy()

        // Paid: the letter's state is read back while the sending overlay shows.
        paymentStartAction.observable
            .filter { letter != null }
            .doOnNext { processingState.accept(true) }
            .switchMapSingle { sendEzpRepository.getLetterInfo(letter!!.letterId) }
            .doOnError { handleCommonErrorWithDefaults(it, closeTheApp = false) }
            .retry()
            .subscribe { onLetterState(it) }
            .untilDestroy()

        // Payment cancelled: the unpaid letter is withdrawn, the form stays.
        deleteAction.observable
            .filter { letter != null }
            .switchMapSingle { sendEzpRepository.cancelLetter(letter!!.letterId).toSingleDefault(Unit) }
            .doOnError { handleCommonErrorWithDefaults(it, closeTheApp = false) }
            .retry()
            .subscribe { letter = null }
            .untilDestroy()

        // Starts a new letter: the pending letter is forgotten and the list is emptied, which
        // turns readyState false. The overlay is hidden and the view is told. The addresses and
        // the recipient stay as they are.
        sendOneMoreAction.observable.subscribe {
            letter = null
            attachments.accept(emptyList())
            processingState.accept(false)
            deletedCommand.accept(Unit)
        }.untilDestroy()

        // Only tells the view to clear; no model state changes here.
        goToRpoListAction.observable.subscribe(clearCommand.consumer).untilDestroy()
    }

    private fun onLetterState(state: EzpStateEntity) {
        // Only these two states hide the overlay and emit the barcode. Any other state leaves
        // processingState true.
        if (state.state == EzpLetterState.INTERNAL_ERROR || state.state == EzpLetterState.PAYMENT_REJECTED) {
            processingState.accept(false)
            errorMessageCommand.accept(state.barcode)
        }
    }

    companion object {
        // The most files one letter takes (AttachImageDialog offers no more than this).
        private const val MAX_ATTACHMENTS = 5
    }
}
