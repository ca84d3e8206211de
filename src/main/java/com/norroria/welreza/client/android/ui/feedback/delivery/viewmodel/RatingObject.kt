/*
 * Rating value with its tracked item and whether it is a new evaluation.
 */
package com.norroria.welreza.client.android.ui.feedback.delivery.viewmodel

data class RatingObject(val rating: Int,
                        var item: DeliveredTrackedItemViewModel,
                        var isActualNewEvaluation: Boolean)
