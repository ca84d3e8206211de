/*
 * Carries what a submit tap hands to CombinedEvaluationPm: the barcode, the waiting time and the
 * chosen complaints.
 */
package com.norroria.welreza.client.android.ui.feedback.combined

import com.norroria.welreza.client.android.ui.tracking.viewmodel.feedback.ComplaintViewModel

data class RawFeedbackData(
    val barcode: String,
    val waitingTime: Int,
    val selectedComplaints: List<ComplaintViewModel>,

    )
