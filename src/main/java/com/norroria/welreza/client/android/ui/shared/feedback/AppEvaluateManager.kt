/*
 * Contract for opening the app's store rating page and for prompting an evaluation.
 */
package com.norroria.welreza.client.android.ui.shared.feedback

import android.content.Context

interface AppEvaluateManager {
    fun rateApp(context: Context)
    fun promptEvaluation(context: Context)
}
