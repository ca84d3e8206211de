/*
 * Drives an activity's presentation model. onCreate wraps a provided model in a PmHolder kept by
 * an ActivityOutlast, restores its saved values and builds a PmBinder. After that, start and stop
 * bind and unbind the view, and resume and pause send those lifecycle events to the model.
 */
package me.soldavio.rxpm.delegate

import android.app.Activity
import android.os.Bundle
import me.soldavio.rxpm.AndroidPmView
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.delegate.outlast.Outlast
import me.soldavio.rxpm.delegate.outlast.Outlasting
import me.soldavio.rxpm.delegate.outlast.predefined.ActivityOutlast

/**
 * Runs an activity's model: the model outlives a configuration change and is destroyed when the
 * activity finishes. The activity forwards its lifecycle callbacks here.
 */
class PmActivityDelegate<PM : PresentationModel, A>(private val pmView: A)
    where A : Activity, A : AndroidPmView<PM> {

    private lateinit var outlast: Outlast<*>
    private lateinit var binder: PmBinder<PM>

    /**
     * Throws until onCreate sets outlast.
     */
    @Suppress("UNCHECKED_CAST")
    val presentationModel: PM
        get() = (outlast.outlasting as PmHolder<PM>).presentationModel

    fun onCreate(savedInstanceState: Bundle?) {
        outlast = ActivityOutlast<PmHolder<PM>>(
            pmView,
            Outlasting.Creator<PmHolder<PM>> { PmHolder(pmView.providePresentationModel()) },
            savedInstanceState
        )
        // Placed after outlast is set because presentationModel reads through it; a null bundle
        // restores nothing.
        presentationModel.restoreState(savedInstanceState)
        binder = PmBinder(presentationModel, pmView)
    }

    fun onStart() {
        outlast.onStart()
        // Binding calls onBindPresentationModel, then sends BINDED; a repeated start while bound
        // does nothing.
        binder.bind()
    }

    fun onResume() {
        outlast.onResume()
        presentationModel.lifecycleConsumer.accept(PresentationModel.Lifecycle.RESUMED)
    }

    fun onSaveInstanceState(outState: Bundle) {
        outlast.onSaveState(outState)
        presentationModel.saveState(outState)
    }

    fun onPause() {
        presentationModel.lifecycleConsumer.accept(PresentationModel.Lifecycle.PAUSED)
    }

    fun onStop() {
        // Sends UNBINDED, then clears the view's compositeUnbind and calls
        // onUnbindPresentationModel.
        binder.unbind()
    }

    fun onDestroy() {
        outlast.release()
    }
}
