/*
 * Gives a support Fragment a presentation model by passing each lifecycle callback on to a
 * PmSupportFragmentDelegate. The delegate runs after super while the fragment comes up and before
 * super while it goes down.
 */
package me.soldavio.rxpm.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable
import me.soldavio.rxpm.AndroidPmView
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.delegate.PmSupportFragmentDelegate

/** A fragment with a presentation model. */
abstract class PmSupportFragment<PM : PresentationModel> : Fragment(), AndroidPmView<PM> {

    /**
     * Made lazily and without locking on first use, which is onCreate unless presentationModel is
     * read sooner.
     */
    private val delegate by lazy(LazyThreadSafetyMode.NONE) { PmSupportFragmentDelegate<PM, PmSupportFragment<PM>>(this) }

    /**
     * The binder clears this on every stop, ending the view's subscriptions kept in it.
     */
    final override val compositeUnbind = CompositeDisposable()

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
        // Model values go into the bundle here because the fragment delegate saves only the
        // outlast.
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
