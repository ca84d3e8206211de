/*
 * Copies a source file into the target that a content Uri names, then reports the result through a
 * callback. setArgs must run before subscription, because createObservable reads the lateinit
 * args. The copy runs on subscribeScheduler and results are delivered on observeScheduler. An
 * emitted File goes to onSaved and any thrown error goes to onError, while completion does
 * nothing.
 */
package ru.welreza.android.domain.usecase.image

import android.app.Activity
import android.net.Uri
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import ru.welreza.android.domain.helper.FileHelper
import ru.welreza.core.rx.usecase.BaseRxUseCase
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps

class SaveImage internal constructor(
    private val fileHelper: FileHelper,
    deps: BaseRxUseCaseDeps,
    private val activity: Activity) : BaseRxUseCase<File, SaveImage.Callback>(deps) {

    /**
     * Only setArgs assigns this, so if saveImage runs first it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var args: Args

    data class Args(
        val srcFile: File,
        val targetFileUri: Uri
    )

    /**
     * This runs inside fromCallable, so any exception it throws becomes an error signal rather
     * than escaping. The bytes go to args.targetFileUri, while the returned File is built from the
     * external dir and a fixed name.
     */
    private fun saveImage(image: SaveImage): File {
        val imageName = "args.imageName"

        val file = fileHelper.getExternalDir()
        val destinationFile = File(file, imageName)

        /**
         * Both streams are closed by use even when the copy throws. If the resolver gives no
         * stream, nothing is copied and an IOException is thrown.
         */
        return activity.contentResolver.openOutputStream(args.targetFileUri)?.use { output ->
            FileInputStream(args.srcFile).use { input ->
                input.copyTo(output)
            }
        }?.let { destinationFile } ?: throw IOException("No output stream for target uri")
    }

    /** Errors go on as they are, to the error consumer. */
    private fun safeValue() = io.reactivex.functions.Function<Throwable, Observable<File>> { Observable.error(it) }

    override fun createObservable(): Observable<File> {
        return Observable.fromCallable {
            saveImage(this)
        }.onErrorResumeNext(safeValue())
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
    }

    /**
     * Returns this so that args and execution can be chained. Calling it again replaces the source
     * and target for the next subscription.
     */
    fun setArgs(args: Args): BaseRxUseCase<File, Callback> {
        this.args = args
        return this
    }

    override fun onNextConsumer(callback: Callback) =
        Consumer<File> { notifySaved(callback, it) }

    private fun notifySaved(callback: Callback, file: File) {
        callback.onSaved(file)
    }

    override fun onErrorConsumer(callback: Callback) =
        Consumer<Throwable> { handleError(callback, it) }

    /**
     * The throwable is dropped here, so the callback only learns that saving failed, not why.
     */
    private fun handleError(callback: Callback, throwable: Throwable) {
        callback.onError()
    }

    override fun onCompleteAction(callback: Callback) =
        Action { onComplete() }

    private fun onComplete() {
        // nop
    }

    interface Callback {
        fun onSaved(savedFile: File)
        fun onError()
    }
}
