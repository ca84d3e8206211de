/*
 * Loads the delivered tracked item for the view's barcode and turns it into a view model for the
 * feedback screen. A load starts from onActivityResult only while the view still has no view
 * model, and at most one subscription runs at a time because the disposable is checked first. The
 * subscription is disposed in onPause. Missing items, mapping failures and load errors all show an
 * error and cancel the screen; normal completion only hides the progress indicators.
 */
package com.norroria.welreza.client.android.ui.feedback.combined

import com.norroria.welreza.client.android.base.presenter.ApiCheckerPresenterImpl
import com.norroria.welreza.client.android.di.scope.PerActivity
import com.norroria.welreza.client.android.ui.feedback.combined.viewmodel.CombinedEvaluationViewModelMapper
import io.reactivex.disposables.Disposable
import ru.welreza.android.domain.usecase.base.EmptyDisposable
import ru.welreza.android.domain.usecase.fb.GetDeliveredTrackedItem
import ru.welreza.android.domain.usecase.share.CheckApiVersion
import ru.welreza.entities.ti.TrackedItem

@PerActivity
class CombinedEvaluationFeedbackPresenter(
    checkApiVersion: CheckApiVersion,
    private val mGetDeliveredTrackedItem: GetDeliveredTrackedItem,
    private val mCombinedEvaluationViewModelMapper: CombinedEvaluationViewModelMapper
) : ApiCheckerPresenterImpl<CombinedEvaluationFeedbackView>(
    checkApiVersion
) {

    private var disposable: Disposable = EmptyDisposable()

    /**
     * Skips reloading once a view model is present, so repeated results after a successful load
     * cause no new request.
     */
    override fun onActivityResult(
        view: CombinedEvaluationFeedbackView,
        flags: Int
    ) {
        if (view.getViewModel() == null) {
            view.setToolbarProgress(true)
            view.setLoading(true)
            loadTrackedItem(view.getBarcode())
        }
    }

    override fun onPause() {
        super.onPause()

        // Dropping the load here leaves the view model null, so the next onActivityResult starts
        // it again.
        disposable.dispose()
    }

    private fun loadTrackedItem(barcode: String) {
        // Returns early while the previous subscription is still live.
        if (!disposable.isDisposed) {
            return
        }

        disposable = mGetDeliveredTrackedItem.setBarcode(barcode)
            .createObservable()
            .subscribe(
                { onTrackedItemLoaded(this, it) },
                { onLoadError(this, it) },
                { hideLoadingOnComplete(this) }
            )
    }

    private fun onTrackedItemLoaded(
        presenter: CombinedEvaluationFeedbackPresenter,
        items: List<TrackedItem>
    ) {
        // Only the first item is used; an empty list becomes null and leads to the
        // error-and-cancel path.
        val trackedItem = items.firstOrNull()
        presenter.withView { showTrackedItem(trackedItem, presenter, it) }
    }

    private fun onLoadError(presenter: CombinedEvaluationFeedbackPresenter, error: Throwable) {
        presenter.withView { showLoadError(it) }
        // The error is shown to the view and also passed to the shared failure handling of the
        // base presenter.
        presenter.handleFailure(error)
    }

    companion object {
        private fun showTrackedItem(
            trackedItem: TrackedItem?,
            presenter: CombinedEvaluationFeedbackPresenter,
            view: CombinedEvaluationFeedbackView
        ) {
            if (trackedItem == null) {
                view.showCombinedFeedbackError()
                view.cancel()
            } else {
                try {
                    view.setViewModel(presenter.mCombinedEvaluationViewModelMapper.map(trackedItem))
                    view.showComplaints()
                } catch (e: NullPointerException) {
                    view.showCombinedFeedbackError()
                    view.cancel()
                }
            }
        }

        private fun showLoadError(view: CombinedEvaluationFeedbackView) {
            view.setToolbarProgress(false)
            view.setLoading(false)
            view.showCombinedFeedbackError()
            view.cancel()
        }

        private fun hideLoading(view: CombinedEvaluationFeedbackView) {
            view.setToolbarProgress(false)
            view.setLoading(false)
        }

        /**
         * Runs only when the stream completes, so the loading state set in onActivityResult stays
         * on until then.
         */
        private fun hideLoadingOnComplete(presenter: CombinedEvaluationFeedbackPresenter) {
            presenter.withView { hideLoading(it) }
        }
    }
}
