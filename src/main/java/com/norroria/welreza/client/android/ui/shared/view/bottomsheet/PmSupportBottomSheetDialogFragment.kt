/*
 * An abstract bottom sheet base that ties an rxpm PresentationModel to the fragment lifecycle.
 * Each lifecycle override first calls super and then forwards the event to a
 * PmSupportFragmentDelegate, which supplies the presentation model. Saving state also asks the
 * model to write its own state into the Bundle.
 */
package com.norroria.welreza.client.android.ui.shared.view.bottomsheet

import android.os.Bundle
import io.reactivex.disposables.CompositeDisposable
import me.soldavio.rxpm.AndroidPmView
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.delegate.PmSupportFragmentDelegate

abstract class PmSupportBottomSheetDialogFragment<PM : PresentationModel> :
    BaseBottomSheetDialogFragment(), AndroidPmView<PM> {

    /**
     * NONE means the lazy initialization is unsynchronized, so the delegate must be first touched
     * from the main thread, as lifecycle callbacks are.
     */
    private val delegate by lazy(LazyThreadSafetyMode.NONE) {
        PmSupportFragmentDelegate(this)
    }
    final override val compositeUnbind = CompositeDisposable()

    final override val presentationModel: PM
        get() = delegate.presentationModel

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        delegate.onCreate(savedInstanceState)
    }

    public override fun onDestroy() {
        super.onDestroy()
        delegate.onDestroy()
    }

    public override fun onPause() {
        super.onPause()
        delegate.onPause()
    }

    public override fun onResume() {
        super.onResume()
        delegate.onResume()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        delegate.onSaveInstanceState(outState)
        // This runs after the delegate has saved, so the model's own state is added to the same
        // Bundle.
        presentationModel.saveState(outState)
    }

    public override fun onStart() {
        super.onStart()
        delegate.onStart()
    }

    public override fun onStop() {
        super.onStop()
        delegate.onStop()
    }
}
