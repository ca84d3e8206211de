/*
 * Turns a stream of optional deadline-delivery data into one of five banner states and turns
 * banner button taps into commands and analytics events. Incoming values are held in deliveryState
 * and mapped by mapToUiState into deadlineState, which the list delegate renders. Taps come in
 * through submitClaimAction and showClaimAction. Each action is throttled and exposed as a command
 * for the view, and bindActions, run from performCreate, separately reports each tap to analytics.
 */
package com.norroria.welreza.client.android.ui.tracking.details.deadline.delivery

import androidx.annotation.DrawableRes

import com.norroria.welreza.client.android.R

import io.reactivex.Observable

import java.util.Optional

import me.soldavio.rxpm.SugaredPresentationModel

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.core.rx.throttleUi
import ru.welreza.entities.ti.DeadlineDelivery
import ru.welreza.entities.ti.DelayType

class DeadlineDeliverySectionPm(
    deadlineDeliveryObservable: Observable<java.util.Optional<DeadlineDelivery>>,
    private val analyticsManager: AnalyticsManager,
    private val stringProvider: StringProvider,
    private val remoteConfigPreferences: RemoteConfigPreferences
) : SugaredPresentationModel() {

    /**
     * Being sealed, it makes the delegate's when exhaustive over these five types.
     */
    sealed interface DeadlineDeliveryStateUi
    object PackageHiddenStateUI : DeadlineDeliveryStateUi
    data class PackagePendingStateUi(
        val text1: String?,
        @DrawableRes val iconRes: Int
    ) : DeadlineDeliveryStateUi

    data class PackageDelayedStateUi(
        val header: String?,
        val text1: String?,
        val text2: String?,
        @DrawableRes val iconRes: Int
    ) : DeadlineDeliveryStateUi

    data class PackageLongDelayedStateUi(
        val header: String?,
        val text1: String?,
        val text2: String?,
        @DrawableRes val iconRes: Int,
        val buttonText: String
    ) : DeadlineDeliveryStateUi

    data class PackageLongDelayedSearchStateUi(
        val header: String?,
        val text1: String?,
        @DrawableRes val iconRes: Int,
        val buttonText: String
    ) : DeadlineDeliveryStateUi

    /**
     * The view feeds these actions from the banner's button callbacks.
     */
    val submitClaimAction = Action<Unit>()
    val showClaimAction = Action<Unit>()

    /**
     * Identity mapping keeps the latest Optional, including empty ones, as state.
     */
    private val deliveryState = deadlineDeliveryObservable.toState { it }

    /**
     * Each stored Optional, empty or not, is mapped to a UI state; an empty one becomes
     * PackageHiddenStateUI.
     */
    val deadlineState = deliveryState.observable.filter { deliveryState.hasValue() }.toState { mapToUiState(it) }

    /**
     * The claim URL is read from remote config at each tap, not once at creation.
     */
    val submitClaimUrlCommand = submitClaimAction.observable.throttleUi().toCommand {
        remoteConfigPreferences.getDeadlineDeliveryConfig()?.claimUrl
    }

    /**
     * It carries only Unit; the view decides what showing the claim means.
     */
    val showClaimCommand = showClaimAction.observable.throttleUi().toCommand()

    override fun performCreate() {
        super.performCreate()
        bindActions()
    }

    private fun bindActions() {
        // This subscription is separate from the command, so each tap both reaches the view and is
        // logged; untilDestroy ends it when the model is destroyed.
        showClaimAction.observable.throttleUi().untilDestroy {
            analyticsManager.reportTimedEvent("Экран деталей РПО",
                "кнопка \"Посмотреть заявление\"", "тап")
        }

        submitClaimAction.observable.throttleUi().untilDestroy {
            analyticsManager.reportTimedEvent("Экран деталей РПО",
                "кнопка \"Подать заявление\"", "тап")
        }
    }

    private fun mapToUiState(
        optional: java.util.Optional<DeadlineDelivery>
    ): DeadlineDeliveryStateUi {
        // An empty Optional yields the hidden state before any field is read.
        val deliveryInfo = optional.orElse(null) ?: return PackageHiddenStateUI

        // The branches form a table. A null delayType gives hidden. A non-expired SHORT gives
        // pending. A non-expired MEDIUM or LONG, or an expired SHORT or MEDIUM, gives delayed. An
        // expired LONG gives submit if no claim is issued and show if one is. For example,
        // isExpired=true, LONG and isClaimIssued=true give PackageLongDelayedSearchStateUi with
        // the show-claim string. Any other delayType value reaches the throw.
        return if (deliveryInfo.delayType == null) PackageHiddenStateUI
        else if (!deliveryInfo.isExpired && deliveryInfo.delayType == DelayType.SHORT) {
            PackagePendingStateUi(
                deliveryInfo.text1,
                R.drawable.ic24_time_calendar_dots
            )
        }
        else if (!deliveryInfo.isExpired && (deliveryInfo.delayType == DelayType.MEDIUM || deliveryInfo.delayType == DelayType.LONG)) {
            PackageDelayedStateUi(
                deliveryInfo.header,
                deliveryInfo.text1,
                deliveryInfo.text2,
                R.drawable.ic24_time_calendar_attention
            )
        }
        else if (deliveryInfo.isExpired && (deliveryInfo.delayType == DelayType.SHORT || deliveryInfo.delayType == DelayType.MEDIUM))
            PackageDelayedStateUi(
                deliveryInfo.header,
                deliveryInfo.text1,
                deliveryInfo.text2,
                R.drawable.ic24_time_calendar_attention
            )
        else if (deliveryInfo.isExpired && deliveryInfo.delayType == DelayType.LONG && !deliveryInfo.isClaimIssued)
            PackageLongDelayedStateUi(
                deliveryInfo.header,
                deliveryInfo.text1,
                deliveryInfo.text2,
                R.drawable.ic24_time_calendar_attention,
                stringProvider.getString(R.string.tracking_item_deadline_delivery_submit_claim)
            )
        else if (deliveryInfo.isExpired && deliveryInfo.delayType == DelayType.LONG && deliveryInfo.isClaimIssued)
            PackageLongDelayedSearchStateUi(
                deliveryInfo.header,
                deliveryInfo.text1,
                R.drawable.ic24_time_calendar_attention,
                stringProvider.getString(R.string.tracking_item_deadline_delivery_show_claim)
            )
        else throw Exception("Nonexistent DeadlineDelivery state")
    }
}
