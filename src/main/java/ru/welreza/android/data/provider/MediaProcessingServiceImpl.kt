/*
 * Turns picked files or captured bytes into processed media and reports each step through one
 * stream of processing states. processFile either copies a URI into a cache file or takes its path
 * as is, emits PROCESSING, then pushes a Task into taskSubject. The pipeline built in init then
 * checks, compresses or scales the file by media type and may upload it through the repository. It
 * ends each task with SUCCESS carrying the attachment id, or FAILURE with a mapped ErrorCause.
 * States go through a PublishSubject, so callers must subscribe to observeProcessing before
 * starting work to see them.
 */
package ru.welreza.android.data.provider

import android.net.Uri
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.IOException
import ru.welreza.android.domain.helper.MediaProcessingServiceHelper
import ru.welreza.android.domain.provider.MediaProcessingService
import ru.welreza.android.domain.provider.MediaProcessingService.Companion.ErrorCause
import ru.welreza.android.domain.provider.MediaProcessingService.Companion.PrecessedData
import ru.welreza.android.domain.provider.MediaProcessingService.Companion.ProcessingConfig
import ru.welreza.android.domain.provider.MediaProcessingService.Companion.ProcessingState
import ru.welreza.android.domain.provider.MediaProcessingService.Companion.StepState
import ru.welreza.android.logger.Logger
import ru.welreza.android.repository.SendEzpRepository
import ru.welreza.entities.media.FileType
import ru.welreza.mobileapp.network.api.ConnectionException
import ru.welreza.mobileapp.network.api.MobileApiException

/**
 * All background work in this class runs on scheduler, which defaults to the RxJava IO pool.
 */
class MediaProcessingServiceImpl(
    private val sendEzpRepository: SendEzpRepository,
    private val processingServiceHelper: MediaProcessingServiceHelper,
    private val scheduler: Scheduler = Schedulers.io()
) : MediaProcessingService {

    /**
     * Output of every step; a PublishSubject keeps no history, so a late subscriber misses earlier
     * states.
     */
    private val stateSubject: PublishSubject<ProcessingState?> = PublishSubject.create()
    /**
     * Feeds the pipeline set up in init; only processFile pushes tasks into it.
     */
    private val taskSubject = PublishSubject.create<Task>()

    data class Task(val precessedData: PrecessedData, val config: ProcessingConfig)

    data class RequestBase64ApiData(val fileName: String, val fileBase64EncodingString: String)

    /**
     * A null attachmentId means the failure was already reported and no SUCCESS follows; any
     * non-null value, including the empty string used when nothing is uploaded, becomes the fileId
     * of a SUCCESS state.
     */
    private data class ProcessResult(val attachmentId: String?)

    private fun buildRequestData(file: File): RequestBase64ApiData =
        RequestBase64ApiData(file.name, processingServiceHelper.getMimeType(file)!!)

    /**
     * Branches are tested top to bottom and the first match wins, so a type caught by an earlier
     * branch never reaches IOException or the fallback; only the API, IOException and fallback
     * branches log.
     */
    private fun toErrorCause(e: Throwable): ErrorCause {
        return when (e) {
            is MobileApiException -> {
                Logger.error(e)
                // API error codes that are reported as a file processing failure
                when (e.code) {
                    2718,
                    2732,
                    2729,
                    2730 -> ErrorCause.PROCESSING_ERROR
                    else -> ErrorCause.UNSPECIFIED
                }
            }

            is MediaServiceException.CreateCacheFileException -> ErrorCause.CREATE_CACHE_FILE
            is MediaServiceException.CopyUriToCacheFileException -> ErrorCause.WRITE_TO_CACHE
            is MediaServiceException.FileOversize -> ErrorCause.FILE_OVERSIZE
            is MediaServiceException.PdfTooManyPages -> ErrorCause.TOO_MANY_PAGES
            is ru.welreza.android.data.provider.MediaServiceException.CompressImageException -> ErrorCause.WRITE_TO_CACHE
            is ConnectionException -> ErrorCause.CONNECTION_ERROR
            is IOException -> {
                Logger.error(e)
                ErrorCause.WRITE_TO_CACHE
            }

            else -> {
                Logger.error(e)
                e.printStackTrace()
                ErrorCause.UNSPECIFIED
            }
        }
    }

    /**
     * Rejects files above 5242880 bytes first, then throws PdfTooManyPages when needsRotation with
     * the argument 5 returns false; toErrorCause later maps these to FILE_OVERSIZE and
     * TOO_MANY_PAGES.
     */
    private fun validateFile(file: File): File {
        // 5 MiB
        if (!processingServiceHelper.isWithinSizeLimit(file, 5242880)) {
            throw MediaServiceException.FileOversize.instance
        }

        if (!processingServiceHelper.needsRotation(file, 5)) {
            throw MediaServiceException.PdfTooManyPages.instance
        }
        return file
    }

    /**
     * Subscribes once for the lifetime of the instance; observeOn moves tasks to the scheduler and
     * blockingFirst makes each task finish before the next is taken, so tasks run one at a time in
     * submission order, and the mapped result is discarded because only the state emissions
     * matter.
     */
    init {
        taskSubject
            .observeOn(scheduler)
            .map { task ->
                Observable.just(File(task.precessedData.filePath))
                    .map { cachedFile ->
                        when (task.config.mediaType) {
                            // RAW files pass through unchanged, while PDF files only go through
                            // the size and page checks.
                            FileType.RAW -> cachedFile
                            FileType.PDF -> validateFile(cachedFile)
                            // With the crop limit on, compressImage also gets the orientation flag
                            // and the quality; otherwise scaleImage gets only the size limits.
                            FileType.JPG -> if (task.config.isDimensionCropLimit) {
                                processingServiceHelper.compressImage(
                                    cachedFile,
                                    task.config.imageWidthLimit,
                                    task.config.imageHeightLimit,
                                    task.config.isFixOrientation,
                                    task.config.compressingQualityPercent
                                )
                            } else {
                                processingServiceHelper.scaleImage(
                                    cachedFile,
                                    task.config.imageWidthLimit,
                                    task.config.imageHeightLimit
                                )
                            }
                        }
                    }
                    .map { cachedFile -> buildRequestData(cachedFile) }
                    .flatMap { requestData ->
                        if (task.config.needToSendFile) {
                            // The upload's Single becomes an Observable so the returned id flows
                            // on in the same chain; an upload error goes to onErrorReturn below.
                            sendEzpRepository
                                .uploadAttachment(requestData.fileName, requestData.fileBase64EncodingString)
                                .toObservable()
                                .map { attachmentId -> ProcessResult(attachmentId) }
                        } else {
                            // Without an upload the task still succeeds, with an empty fileId.
                            Observable.just(ProcessResult(""))
                        }
                    }
                    .onErrorReturn { throwable ->
                        stateSubject.onNext(
                            ProcessingState(
                                precessedData = task.precessedData,
                                stepState = StepState.FAILURE,
                                errorCause = toErrorCause(throwable)
                            )
                        )
                        // Any error from checking, image work, request building or upload is
                        // reported as FAILURE and swallowed here, so the subscription in init
                        // keeps serving later tasks; null suppresses the SUCCESS emission below.
                        ProcessResult(null)
                    }
                    .doOnNext { result ->
                        result.attachmentId?.let {
                            // fileId is set only here, to the attachment id returned for this
                            // task.
                            stateSubject.onNext(
                                ProcessingState(
                                    precessedData = task.precessedData.copy(fileId = it),
                                    stepState = StepState.SUCCESS
                                )
                            )
                        }
                    }
                    .blockingFirst(ProcessResult(null))
            }
            .subscribe()
    }

    /**
     * hide() hands out the states without exposing the subject, so callers cannot emit into it.
     */
    override fun observeProcessing(): Observable<ProcessingState?> =
        stateSubject.hide()

    /**
     * The bytes are saved as an image file in the cache; the state holds its path.
     */
    @Throws(IOException::class)
    override fun processBytes(bytes: ByteArray): Single<ProcessingState> =
        Single.just(processingServiceHelper.saveImageBytes(bytes)!!)
            .map { file -> ProcessingState(PrecessedData(FileType.JPG, file.path), StepState.SUCCESS) }
            .subscribeOn(scheduler)

    override fun setFileType(fileType: FileType) {
        processingServiceHelper.isSupportedType(fileType)
    }

    /**
     * Reports a failure that did not come from a task, so the state is built without
     * precessedData.
     */
    override fun onError(errorType: ErrorCause) {
        stateSubject.onNext(
            ProcessingState(
                stepState = StepState.FAILURE,
                errorCause = errorType
            )
        )
    }

    override fun processFile(
        fileUri: Uri?,
        config: ProcessingConfig,
        skipProcessing: Boolean
    ) {
        // A null URI throws IllegalArgumentException at once, before any state is emitted.
        val uri = requireNotNull(fileUri)
        // Falls back to the whole URI string when the URI has no path component.
        val path = uri.path ?: uri.toString()
        var data = PrecessedData(config.mediaType, path, uri)
        // When skipping, the URI path is used directly as the file path with no cache copy, and
        // the task later reads it as a plain File.
        if (skipProcessing) {
            // originalFileUri is cleared before the task is queued, in both branches.
            data = data.copy(originalFileUri = null)
            stateSubject.onNext(
                ProcessingState(
                    precessedData = data,
                    stepState = StepState.PROCESSING,
                )
            )
            taskSubject.onNext(Task(data, config))
        } else {
            // fromCallable defers creating the cache file until subscription, so it runs on the
            // scheduler rather than the caller's thread; a null from copyUriToFile throws and
            // lands in the error handler.
            Observable.fromCallable {
                processingServiceHelper.convertToFile(uri, config.mediaType)
            }.map { cacheFile ->
                processingServiceHelper.copyUriToFile(uri, cacheFile)!!
            }.doOnNext { cacheFile ->
                val path = cacheFile.path
                // A preview bitmap is decoded only for PDFs; other types carry null.
                val pdfPreview = if (data.mediaType == FileType.PDF) {
                    processingServiceHelper.decodeBitmap(path)
                } else {
                    null
                }
                // data is a captured var, so the cache path and preview written here are what the
                // success and error handlers below emit.
                data = data.copy(filePath = path, pdfPreview = pdfPreview)
                stateSubject.onNext(
                    ProcessingState(
                        precessedData = data,
                        stepState = StepState.PROCESSING,
                    )
                )
            }
                .subscribeOn(scheduler)
                .subscribe(
                    {
                        // A second PROCESSING state, now without the original URI, is emitted
                        // right before the task is queued.
                        data = data.copy(originalFileUri = null)
                        stateSubject.onNext(
                            ProcessingState(
                                precessedData = data,
                                stepState = StepState.PROCESSING,
                            )
                        )
                        taskSubject.onNext(Task(data, config))
                    }, { e ->
                        stateSubject.onNext(
                            ProcessingState(
                                precessedData = data,
                                stepState = StepState.FAILURE,
                                errorCause = toErrorCause(e)
                            )
                        )
                    }
                )
        }
    }
}
