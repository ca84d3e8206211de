/*
 * Presenter for the free-text dialog. It turns a millisecond timestamp into a short date label for
 * the view, forwards push ids to the bank push controller, and reports push taps to analytics with
 * the scenario name.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog.freetext

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.gcm.RalveNoPushController
import com.norroria.welreza.client.android.base.gcm.handleMessageId
import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl
import org.joda.time.LocalDateTime
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.utils.DateTimeUtils

class FreeTextDialogPresenter(
    private val analyticsManager: AnalyticsManager,
    private val bankPushController: RalveNoPushController
) : BasePresenterImpl<FreeTextDialogView>() {

    companion object {
        /**
         * Interprets date as epoch millis in the default time zone. For example, 5 March at 14:07
         * becomes "05.03 14:07".
         */
        private fun bindDateLabel(date: Long, view: FreeTextDialogView) {
            view.showDate(
                dateLabel = DateTimeUtils.formatLocal(LocalDateTime(date), "dd.MM HH:mm")
            )
        }
    }

    /**
     * Always returns false, so OpenFreeTextDialog without actionText never auto-closes.
     */
    fun isDismissAllowed(): Boolean = false

    fun updateDate(date: Long) {
        ifViewAttached {
            bindDateLabel(date, it)
        }
    }

    fun registerBankPush(pushId: String) = bankPushController.handleMessageId(pushId)

    fun trackPushTapped(scenario: String) = analyticsManager.reportPair(
        trackerEventId = R.string.ym_id_push_notification_tapped,
        pairValue = scenario
    )
}
