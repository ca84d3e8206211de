/*
 * Turns the static home sections stream into display state for the money section and routes its
 * three button taps. Taps on both transfer buttons are merged and split into two commands by the
 * user's latest registration state, and payment taps become their own command. bindActions,
 * started from performCreate, reports an analytics event for each tap. Every tap stream is
 * throttled by throttleUi separately for each command and for each analytics subscription.
 */
package com.norroria.welreza.client.android.ui.home

import com.norroria.welreza.client.android.R
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel.Action
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.core.rx.throttleUi
import ru.welreza.entities.home.StaticSections

class MoneySectionPm(
    staticSectionsObservable: Observable<StaticSections>,
    private val analyticsManager: AnalyticsManager,
    private val stringProvider: StringProvider,
    userInfoObservable: Observable<UserInfo>
) : SugaredPresentationModel() {

    /**
     * Holds the latest user info so the transfer filters can read the registration flag
     * synchronously when a tap arrives.
     */
    private val userInfoState = userInfoObservable.toState { it }

    val sectionsState = staticSectionsObservable
        .map { staticSections ->
            val moneySection = staticSections.moneySection
            // When there is no money section, the item gets isVisible false, the fallback title,
            // both flags false and null cells.
            MoneyDelegate.Data(
                isVisible = moneySection != null,
                title = moneySection?.title
                    ?: stringProvider.getString(R.string.feature_home_transfer_and_payments),
                isTransfersVisible = moneySection?.moneyTransfersEnabled ?: false,
                isPaymentsVisible = moneySection?.paymentsEnabled ?: false,
                moneyTransfersRus = moneySection?.moneyTransfersRus,
                moneyTransfersIntl = moneySection?.moneyTransfersIntl,
                payments = moneySection?.payments
            )
        }
        .distinctUntilChanged()
        .toState { it }

    val transferRusAction = Action<Unit>()
    val transferForeignAction = Action<Unit>()
    val paymentsAction = Action<Unit>()

    // Transfer clicks go to one of two commands depending on whether the user is registered
    val authorizedCommand = Observable.merge(
        transferRusAction.observable,
        transferForeignAction.observable
    )
        .throttleUi()
        .filter { userInfoState.value.isRegistered }
        .toCommand()

    /**
     * Uses the opposite filter to authorizedCommand: a registered user's transfer tap goes there
     * and an unregistered user's goes here. Neither command carries which transfer button was
     * tapped.
     */
    val unauthorizedCommand = Observable.merge(
        transferRusAction.observable,
        transferForeignAction.observable
    )
        .throttleUi()
        .filter { !userInfoState.value.isRegistered }
        .toCommand()

    val paymentsCommand = paymentsAction.observable
        .throttleUi()
        .toCommand()

    override fun performCreate() {
        super.performCreate()
        // The analytics subscriptions start only after the base creation step, and untilDestroy
        // disposes of them on destroy.
        bindActions()
    }

    private fun bindActions() {
        transferRusAction.observable
            .throttleUi()
            .untilDestroy {
                analyticsManager.reportTimedEvent(
                    eventName = "Вкладка \"Главная\"",
                    eventProperties = "кнопка \"Перевод по России\"",
                    action = "тап"
                )
            }

        transferForeignAction.observable
            .throttleUi()
            .untilDestroy {
                analyticsManager.reportTimedEvent(
                    eventName = "Вкладка \"Главная\"",
                    eventProperties = "кнопка \"Международный перевод\"",
                    action = "тап"
                )
            }

        paymentsAction.observable
            .throttleUi()
            .untilDestroy {
                analyticsManager.reportTimedEvent(
                    eventName = "Вкладка \"Главная\"",
                    eventProperties = "кнопка \"Оплата услуг\"",
                    action = "тап"
                )
            }
    }
}
