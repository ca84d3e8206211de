/*
 * Drives the attach-image dialog. It reacts to camera and permission outcomes, checks picked Uris
 * against an attachment limit, and sends each accepted Uri to MediaProcessingService. The
 * ProcessingConfig is chosen by media type and by whether the calling screen is EZP. The view is
 * reached only through withView, and complete() is signalled after processing or after a rejected
 * EZP batch.
 */
package com.norroria.welreza.client.android.ui.shared.view.image

import android.net.Uri
import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl
import ru.welreza.android.domain.helper.FileHelper
import ru.welreza.android.domain.provider.MediaProcessingService
import ru.welreza.entities.media.FileType

class AttachImagePresenter(
    private val mediaProcessingService: MediaProcessingService,
    private val fileHelper: FileHelper
) : BasePresenterImpl<AttachImageView>() {

    fun handleCameraResult(isCameraPermissionDenied: Boolean) {
        withView { view ->
            if (isCameraPermissionDenied) {
                view.showCameraPermissionError()
            } else {
                launchCameraCapture()
            }
        }
    }

    fun attachUris(
        uriList: ArrayList<Uri>,
        screenTypeCalling: AttachImageDialog.ScreenTypeCalling,
        maxAttachmentCount: Int,
        attachmentCount: Int
    ) {
        // EZP counts only the new Uris against the limit, while POST_OFFICE also adds the already
        // attached count; with max 5, 2 attached and 4 picked, EZP passes but POST_OFFICE exceeds.
        val isFileCountExceededEZP = screenTypeCalling == AttachImageDialog.ScreenTypeCalling.EZP
                && uriList.size > maxAttachmentCount
        val isFileCountExceededPostOffice = screenTypeCalling == AttachImageDialog.ScreenTypeCalling.POST_OFFICE
                && (uriList.size + attachmentCount) > maxAttachmentCount
        when {
            // An oversized EZP batch is rejected whole: nothing is processed, the error is
            // reported and the view is completed.
            isFileCountExceededEZP -> {
                mediaProcessingService.onError(MediaProcessingService.Companion.ErrorCause.TOO_MANY_ATTACHMENTS)
                withView { view -> view.complete() }
                return
            }
            isFileCountExceededPostOffice -> {
                // availableSlots is one less than the free count because slice takes an inclusive
                // range; with max 5 and 2 attached it is 2, and slice(0..2) keeps the first 3
                // Uris. When the limit is already reached it is -1, so the range 0..-1 is empty
                // and no Uri is kept.
                val availableSlots = (maxAttachmentCount - attachmentCount - 1)
                val attachments = when (availableSlots) {
                    0 -> uriList.take(1).toMutableList()
                    else -> uriList.slice(0..availableSlots).toMutableList()
                } as ArrayList<Uri>
                processAttachments(
                    mediaType = MediaFileType.GALLERY,
                    uriList = attachments,
                    screenTypeCalling = screenTypeCalling
                )
                // The kept prefix is processed first, and TOO_MANY_ATTACHMENTS is still reported
                // for the dropped Uris.
                mediaProcessingService.onError(MediaProcessingService.Companion.ErrorCause.TOO_MANY_ATTACHMENTS)
            }
            else -> processAttachments(
                mediaType = MediaFileType.GALLERY,
                uriList = uriList,
                screenTypeCalling = screenTypeCalling
            )
        }
    }

    fun processAttachments(
        mediaType: MediaFileType,
        uriList: ArrayList<Uri>,
        screenTypeCalling: AttachImageDialog.ScreenTypeCalling
    ) {
        val isForEzp = screenTypeCalling == AttachImageDialog.ScreenTypeCalling.EZP
        // Each EZP and non-EZP config pair differs only in its last argument; FILES uses rawConfig
        // for every screen.
        val config = when (mediaType) {
            MediaFileType.PDF -> if (isForEzp) pdfEzpConfig else pdfConfig
            MediaFileType.CAMERA, MediaFileType.GALLERY -> if (isForEzp) jpgEzpConfig else jpgConfig
            MediaFileType.FILES -> rawConfig
        }
        // Camera results use only the first Uri; an empty list shows the launch error, yet
        // complete() below still runs.
        if (mediaType == MediaFileType.CAMERA) {
            val uri = uriList.firstOrNull()
            if (uri != null) {
                mediaProcessingService.processFile(uri, config, false)
            } else {
                withView { view -> view.showCameraLaunchError() }
            }
        } else {
            uriList.forEach { uri -> mediaProcessingService.processFile(uri, config, false) }
        }
        withView { view -> view.complete() }
    }

    fun openFilePicker(mimeTypes: Array<String>) {
        withView { view ->
            view.openFilePicker(mimeTypes)
        }
    }

    private fun launchCameraCapture() {
        withView { view ->
            val fileUri = fileHelper.getContentUri(null)
            if (fileUri != null) {
                view.openCamera(fileUri)
            } else {
                view.showCameraLaunchError()
            }
        }
    }

    /**
     * A granted result leads to the storage permission request, while a refusal goes straight to
     * camera capture.
     */
    fun handlePermissionResult(isGranted: Boolean) {
        withView { view ->
            if (isGranted) {
                view.requestStoragePermission()
            } else {
                launchCameraCapture()
            }
        }
    }

    fun startLoading() {
        withView { it.openGallery() }
    }

    fun stopLoading() {
        withView { it.openPdfPicker() }
    }

    companion object {
        private val pdfEzpConfig =
            MediaProcessingService.Companion.ProcessingConfig(FileType.PDF, 100, true, true, 1024, 1024, true)
        private val jpgEzpConfig =
            MediaProcessingService.Companion.ProcessingConfig(FileType.JPG, 100, false, false, 2480, 3508, true)
        private val pdfConfig =
            MediaProcessingService.Companion.ProcessingConfig(FileType.PDF, 100, true, true, 1024, 1024, false)
        private val jpgConfig =
            MediaProcessingService.Companion.ProcessingConfig(FileType.JPG, 100, false, false, 2480, 3508, false)
        private val rawConfig =
            MediaProcessingService.Companion.ProcessingConfig(FileType.RAW, 100, false, false, 1024, 1024, false)
    }

    enum class MediaFileType {
        PDF, GALLERY, CAMERA, FILES
    }
}
