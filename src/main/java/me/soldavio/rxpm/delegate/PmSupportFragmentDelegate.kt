/*
 * Drives a fragment's presentation model the same way the activity delegate does, with a
 * FragmentOutlast holding the PmHolder. Unlike that delegate, onSaveInstanceState here saves only
 * the outlast, and the fragment base classes write the model's values themselves.
 */
package me.soldavio.rxpm.delegate

import android.os.Bundle
import androidx.fragment.app.Fragment
import me.soldavio.rxpm.AndroidPmView
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.delegate.outlast.Outlast
import me.soldavio.rxpm.delegate.outlast.Outlasting
import me.soldavio.rxpm.delegate.outlast.predefined.FragmentOutlast

/**
 * Runs a fragment's model: the model outlives a configuration change and is destroyed when the
 * fragment is removed for good. The fragment forwards its lifecycle callbacks here.
 */
class PmSupportFragmentDelegate<PM : PresentationModel, F>(private val pmView: F)
    where F : Fragment, F : AndroidPmView<PM> {

    private lateinit var outlast: Outlast<*>
    private lateinit var binder: PmBinder<PM>

    @Suppress("UNCHECKED_CAST")
    val presentationModel: PM
        get() = (outlast.outlasting as PmHolder<PM>).presentationModel

    fun onCreate(savedInstanceState: Bundle?) {
        // The Creator wraps the model from providePresentationModel in a PmHolder, whose onCreate
        // and onDestroy send CREATED and DESTROYED.
        outlast = FragmentOutlast<PmHolder<PM>>(
            pmView,
            Outlasting.Creator<PmHolder<PM>> { PmHolder(pmView.providePresentationModel()) },
            savedInstanceState
        )
        // Runs after outlast exists since the getter reads through it; keys missing from the
        // bundle keep their current values.
        presentationModel.restoreState(savedInstanceState)
        binder = PmBinder(presentationModel, pmView)
    }

    fun onStart() {
        outlast.onStart()
        binder.bind()
    }

    fun onResume() {
        outlast.onResume()
        presentationModel.lifecycleConsumer.accept(PresentationModel.Lifecycle.RESUMED)
    }

    fun onSaveInstanceState(outState: Bundle) {
        outlast.onSaveState(outState)
    }

    fun onPause() {
        presentationModel.lifecycleConsumer.accept(PresentationModel.Lifecycle.PAUSED)
    }

    fun onStop() {
        // Unbinding does nothing unless a bind came first.
        binder.unbind()
    }

    fun onDestroy() {
        outlast.release()
    }
}
