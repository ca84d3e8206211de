/*
 * Keeps a saved-state list of JPG attachment previews in sync with media processing results, and
 * handles taps on and deletions of those previews. Events from MediaProcessingService pass through
 * addOrUpdatePreview and updatePreviewMetadata, which change the one list held in
 * previewItemsListSavedInstanceState and re-emit it. Deletions run the DeleteImage use case and
 * then call removePreview. All subscriptions start in performCreate and end on destroy, and the
 * helpers expect the state to already hold a list, which the savedState default supplies.
 * Processing errors about too many attachments or cache writes are shown through dialogControl.
 */
package com.norroria.welreza.client.android.ui.feedback.po

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.AlertData
import com.norroria.welreza.client.android.ui.sendezp.PreviewData
import com.norroria.welreza.client.android.ui.sendezp.Status
import io.reactivex.Observable
import me.soldavio.rxpm.SugaredPresentationModel
import me.soldavio.rxpm.widget.DialogControl
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.domain.provider.MediaProcessingService
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.usecase.image.DeleteImage
import ru.welreza.android.logger.Logger
import ru.welreza.core.rx.throttleFirstMillis
import ru.welreza.entities.media.FileType

/**
 * error receives failures from image deletion, and those failures do not stop the delete stream.
 */
class PostOfficeImageLoadingPreviewPm(
    private val mediaProcessingService: MediaProcessingService,
    private val stringProvider: StringProvider,
    private val deleteImage: DeleteImage,
    private val error: (Throwable) -> Unit
) : SugaredPresentationModel() {
    /**
     * Taps on a preview; only JPG attachments lead to loadImageCommand.
     */
    val previewAction = Action<PreviewData>()
    /**
     * Requests to delete a preview's file and then drop the preview from the list.
     */
    val deleteAction = Action<PreviewData>()
    val loadImageCommand = Command<PreviewData>()

    /**
     * Starts as an empty list and can be restored after recreation because the wrapper is
     * Parcelable.
     */
    val previewItemsListSavedInstanceState by savedState(PreviewItemsListSavedInstanceState(arrayListOf()))
    val dialogControl: DialogControl<AlertData, Unit> = dialogControl()

    /**
     * Previews are matched by file path, so a second event for the same path updates the existing
     * entry instead of adding a duplicate.
     */
    private fun addOrUpdatePreview(data: PreviewData) {
        val state = previewItemsListSavedInstanceState.valueOrNull as PreviewItemsListSavedInstanceState?
        // the stored list is changed in place
        val uploadedList = state?.previews as MutableList<PreviewData>
        val item = uploadedList.firstOrNull { it.attachInfo.filePath == data.attachInfo.filePath }
        if (item == null) {
            uploadedList.add(data)
            // A new wrapper around the same list is emitted so that subscribers receive a fresh
            // value.
            acceptValue(previewItemsListSavedInstanceState, PreviewItemsListSavedInstanceState(uploadedList))
        }

        // For a new path this is data itself, so the two copies below change nothing; for a known
        // path they carry over the latest id and original URI.
        val addingItem = item ?: data

        addingItem.attachInfo.id = data.attachInfo.id
        addingItem.attachInfo.originalFileUri = data.attachInfo.originalFileUri

        // A null status leaves the stored status as it was.
        if (data.status != null) {
            updatePreviewMetadata(data)
        }
    }

    /**
     * Matching here uses PreviewData equality, not the file path; an empty list or a value not in
     * the list leaves the state unchanged and emits nothing.
     */
    private fun removePreview(data: PreviewData) {
        val state = previewItemsListSavedInstanceState.valueOrNull as PreviewItemsListSavedInstanceState?
        val uploadedList = state?.previews as MutableList<PreviewData>
        if (uploadedList.isEmpty()) return
        val indexForDelete = uploadedList.indexOf(data)
        if(indexForDelete == -1) return
        uploadedList.removeAt(indexForDelete)
        acceptValue(previewItemsListSavedInstanceState, PreviewItemsListSavedInstanceState(uploadedList))
    }

    /**
     * Sets the status on every stored preview with the same file path, for example turning a
     * LOADING entry into SUCCESS when processing of that path finishes.
     */
    private fun updatePreviewMetadata(data: PreviewData) {
        val state = previewItemsListSavedInstanceState.valueOrNull as PreviewItemsListSavedInstanceState?
        state?.let { st ->
            for (preview in st.previews) {
                if (data.attachInfo.filePath == preview.attachInfo.filePath) {
                    preview.status = data.status
                }
            }
            acceptValue(previewItemsListSavedInstanceState, PreviewItemsListSavedInstanceState(st.previews))
        }
    }

    override fun performCreate() {
        super.performCreate()
        // throttleFirstMillis drops repeated taps that arrive shortly after the first, so one
        // preview is not opened twice.
        previewAction.observable.throttleFirstMillis().untilDestroy {
            if (it.attachInfo.fileType == FileType.JPG) {
                acceptValue(loadImageCommand, it)
            }
        }
        mediaProcessingService.observeProcessing().untilDestroy { result ->
            result ?: return@untilDestroy Unit
            val processedData = result.precessedData
            // Only JPG results become previews; any other result goes to the error checks below,
            // and causes other than the two handled ones are ignored.
            if (processedData != null && processedData.mediaType == FileType.JPG) {
                val attach = PreviewData.Attach(
                    id = processedData.fileId,
                    fileType = processedData.mediaType,
                    filePath = processedData.filePath,
                    originalFileUri = processedData.originalFileUri,
                    pdfPreview = processedData.pdfPreview
                )

                // Each processing step maps to a preview status; a step outside these three throws
                // inside the subscription.
                val previewState = when (result.stepState) {
                    MediaProcessingService.Companion.StepState.PROCESSING -> PreviewData(attach, Status.LOADING)
                    MediaProcessingService.Companion.StepState.SUCCESS -> PreviewData(attach, Status.SUCCESS)
                    MediaProcessingService.Companion.StepState.FAILURE -> PreviewData(attach, Status.ERROR)
                    else -> throw IllegalStateException("Unexpected value: ${result.stepState}")
                }
                addOrUpdatePreview(previewState)
            } else if (MediaProcessingService.isTooManyAttachments(result.errorCause)) {
                dialogControl.show(
                    AlertData(
                        title = stringProvider.getString(R.string.feedback_post_office_evaluation_error_title),
                        message = stringProvider.getString(R.string.feedback_post_office_evaluation_error_many_attachments_message),
                        positiveButtonText = stringProvider.getString(R.string.clear)
                    )
                )
            } else if (MediaProcessingService.isCacheWriteError(result.errorCause)) {
                dialogControl.show(
                    AlertData(
                        title = stringProvider.getString(R.string.feedback_post_office_evaluation_error_title),
                        message = stringProvider.getString(R.string.feedback_post_office_evaluation_error_write_to_cache),
                        positiveButtonText = stringProvider.getString(R.string.clear)
                    )
                )
            }
        }

        // Each delete request becomes its own DeleteImage run with the path set first; after error
        // is called, onErrorResumeNext turns the failure into an empty result so later deletions
        // still run.
        val deleteImageObservable = deleteAction
            .observable
            .flatMap { data -> deleteImage
                .setPath(data.attachInfo.filePath)
                .createObservable()
                .doOnError { error(it) }
                .doOnComplete { removePreview(data) }
                .onErrorResumeNext(Observable.empty<Any>())
            }
        // Subscribing here is what starts the deletions; emitted items are only logged.
        deleteImageObservable.untilDestroy {
            Logger.debug { "EmptyResult$it" }
        }
    }
}
