/*
 * A LinearLayoutManager whose layout pass catches IndexOutOfBoundsException and reports it to
 * Crashlytics and the logger instead of letting it propagate.
 */
package com.norroria.welreza.client.android.base.view

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager
import ru.welreza.android.logger.Logger

@Deprecated(message = "Use com.norroria.welreza.client.android.adapter")
class TryCatchChoreographerLinearLayoutManager(
    context: Context,
    private val crashlyticsManager: CrashlyticsManager
) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            crashlyticsManager.recordException(e)
            Logger.error(e)
        }
    }

}
