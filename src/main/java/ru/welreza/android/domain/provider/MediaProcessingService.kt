/*
 * Declares media file processing: a file given by Uri, or given as raw bytes, is processed and
 * yields ProcessingState values that carry a StepState, the processed data or an ErrorCause.
 * processFile returns nothing, so its outcome must be read from observeProcessing, while
 * processBytes returns its state as a Single.
 */
package ru.welreza.android.domain.provider

import android.graphics.Bitmap
import android.net.Uri
import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import java.io.Serializable
import ru.welreza.entities.media.FileType

interface MediaProcessingService {
    companion object {
        enum class ErrorCause {
            PROCESSING_ERROR,
            CREATE_CACHE_FILE,
            WRITE_TO_CACHE,
            TOO_MANY_PAGES,
            TOO_MANY_ATTACHMENTS,
            FILE_OVERSIZE,
            CONNECTION_ERROR,
            UNSPECIFIED
        }

        /**
         * By default quality stays at 100 percent and every boolean option is off, and the width
         * and height limits default to 1024 each.
         */
        data class ProcessingConfig(
            val mediaType: FileType,
            val compressingQualityPercent: Int = 100,
            val isFixOrientation: Boolean = false,
            val isDimensionCropLimit: Boolean = false,
            val imageWidthLimit: Int = 1024,
            val imageHeightLimit: Int = 1024,
            val needToSendFile: Boolean = false
        )

        enum class StepState {
            PROCESSING,
            FAILURE,
            SUCCESS
        }

        /**
         * precessedData and errorCause default to null, so a PROCESSING state needs only its
         * stepState.
         */
        data class ProcessingState(
            val precessedData: PrecessedData? = null,
            val stepState: StepState,
            val errorCause: ErrorCause? = null
        ) : Serializable

        data class PrecessedData(
            val mediaType: FileType,
            val filePath: String,
            val originalFileUri: Uri? = null,
            val fileId: String? = null,
            val pdfPreview: Bitmap? = null
        )

        /**
         * Both helpers accept null and then return false, because null never equals an enum
         * constant.
         */
        fun isTooManyAttachments(errorCause: ErrorCause?): Boolean =
            errorCause == ErrorCause.TOO_MANY_ATTACHMENTS

        fun isCacheWriteError(errorCause: ErrorCause?): Boolean =
            errorCause == ErrorCause.WRITE_TO_CACHE

    }

    @Throws(IOException::class)
    fun processBytes(fileBytes: ByteArray): Single<ProcessingState>

    fun processFile(uri: Uri?, config: ProcessingConfig, needToSendFile: Boolean)

    fun onError(processingErrorCause: ErrorCause)

    fun observeProcessing(): Observable<ProcessingState?>

    fun setFileType(fileType: FileType)
}
