/*
 * Pairs an integer waiting time with a list whose element type is left open.
 */
package com.norroria.welreza.client.android.ui.feedback.po.evaluation

data class RawPostOfficeFeedbackData(
    val waitingTime: Int,
    val imagePreviewDataList: List<*>
)
