/*
 * Gives a DialogFragment a presentation model by forwarding its lifecycle callbacks to a
 * PmSupportFragmentDelegate, in the same order as the activity base: super first while coming up,
 * the delegate first while going down.
 */
package me.soldavio.rxpm.base

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import io.reactivex.disposables.CompositeDisposable
import me.soldavio.rxpm.AndroidPmView
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.delegate.PmSupportFragmentDelegate

/** A dialogFragment with a presentation model. */
abstract class PmSupportDialogFragment<PM : PresentationModel> : DialogFragment(), AndroidPmView<PM> {

    private val delegate by lazy(LazyThreadSafetyMode.NONE) { PmSupportFragmentDelegate<PM, PmSupportDialogFragment<PM>>(this) }

    /**
     * Cleared on each stop when the binder unbinds.
     */
    final override val compositeUnbind = CompositeDisposable()

    /**
     * Throws before onCreate, since the delegate has no outlast until then.
     */
    final override val presentationModel: PM
        get() = delegate.presentationModel

    /** Binds the view; subclasses override this. */
    override fun onBindPresentationModel(pm: PM) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        delegate.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        delegate.onStart()
    }

    override fun onResume() {
        super.onResume()
        delegate.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        delegate.onSaveInstanceState(outState)
        // The fragment delegate writes only its outlast state, so the model's saved values are
        // written here, after it.
        presentationModel.saveState(outState)
    }

    override fun onPause() {
        delegate.onPause()
        super.onPause()
    }

    override fun onStop() {
        delegate.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        delegate.onDestroy()
        super.onDestroy()
    }
}
