/*
 * Groups a nullable postal code, address and pochtomat flag into one value.
 */
package com.norroria.welreza.client.android.ui.feedback.po.evaluation

data class PostOfficeEvaluationInitialData(
    val postalCode: String?,
    val address: String?,
    val isPochtomat: Boolean?
)
