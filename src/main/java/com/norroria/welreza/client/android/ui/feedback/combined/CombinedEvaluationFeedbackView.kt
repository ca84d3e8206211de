/*
 * Contract the presenter drives: it reads the barcode and current view model, and switches
 * loading, toolbar progress, complaints, errors and cancellation on the screen.
 */
package com.norroria.welreza.client.android.ui.feedback.combined

import com.norroria.welreza.client.android.base.view.ApiCheckerView
import com.norroria.welreza.client.android.ui.feedback.combined.viewmodel.CombinedEvaluationViewModel

interface CombinedEvaluationFeedbackView : ApiCheckerView {

    fun getBarcode(): String

    fun getViewModel(): CombinedEvaluationViewModel?

    fun setLoading(loading: Boolean)

    fun cancel()

    fun showComplaints()

    fun showCombinedFeedbackError()

    fun setToolbarProgress(progress: Boolean)

    fun setViewModel(viewModel: CombinedEvaluationViewModel?)
}
