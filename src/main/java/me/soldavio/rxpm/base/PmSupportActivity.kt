/*
 * Ties an AppCompat activity to a presentation model by forwarding its lifecycle callbacks to a
 * PmActivityDelegate. Creating, starting, resuming and saving run super first, and pausing,
 * stopping and destroying run the delegate first. This means the model is paused and unbound while
 * the activity is still in its earlier state.
 */
package me.soldavio.rxpm.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import me.soldavio.rxpm.AndroidPmView
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.delegate.PmActivityDelegate

/** An activity with a presentation model; every callback calls super first, then the delegate. */
abstract class PmSupportActivity<PM : PresentationModel> : AppCompatActivity(), AndroidPmView<PM> {

    private val delegate by lazy(LazyThreadSafetyMode.NONE) { PmActivityDelegate<PM, PmSupportActivity<PM>>(this) }

    /**
     * Cleared by the delegate's binder on each stop, so view subscriptions added here end when the
     * activity stops.
     */
    final override val compositeUnbind = CompositeDisposable()

    final override val presentationModel: PM
        get() = delegate.presentationModel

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
