/*
 * Turns each tracked item emitted by the observable into the status row's Data, exposed as
 * presentation-model state. The label comes from a string resource chosen by ezpState, formatted
 * with ezpStatusText. Visibility requires the status to be ready, a known state and a non-null
 * label.
 */
package com.norroria.welreza.client.android.ui.tracking.details.ezp_status

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.provider.StringProvider

class EzpStatusSectionPm(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    stringProvider: StringProvider
) : SugaredPresentationModel() {

    val state = itemObservable.toState { item ->
        val label = if (!item.ezpStatusText.isNullOrEmpty()) {
            when (item.ezpState) {
                EzpState.SENT -> stringProvider.getFormattedString(R.string.ezp_sent_label, item.ezpStatusText)
                EzpState.RECEIVED -> stringProvider.getFormattedString(R.string.ezp_received_label, item.ezpStatusText)
                EzpState.READ -> stringProvider.getFormattedString(R.string.ezp_read_label, item.ezpStatusText)
                EzpState.UNKNOWN -> null
                null -> null
            }
        } else null

        EzpStatusDelegate.Data(
            isVisible = item.isEzpStatusReady && item.ezpState != null && item.ezpState != EzpState.UNKNOWN && label != null,
            message = label,
            isRead = item.ezpState == EzpState.READ
        )
    }

    enum class EzpState {
        RECEIVED, READ, SENT, UNKNOWN
    }
}
