/*
 * Decides which suggestion to show for a tracked item and sends it to the view as commands, then
 * records it in the repository and reports analytics. Each item emission is handled only while no
 * suggestion has been shown. For each one, three repository checks are zipped with the user info,
 * and the first matching case fires a private action: pep info, then picker, then free delivery.
 * Each of those actions feeds a command that takes only its first emission. In performCreate the
 * same commands save their key for the current barcode, and bindAnalyticsCommands reports the
 * events.
 */
package com.norroria.welreza.client.android.ui.tracking.details.suggests

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function4
import ru.welreza.android.domain.delivery.FreeDeliveryService
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.picker.OmsPickerService
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.android.repository.SuggestsRepository
import ru.welreza.core.rx.debounce
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.entities.ti.OperationStatus

class SuggestsFeaturePm(
    private val screenId: Int,
    private val analyticsManager: AnalyticsManager,
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    private val suggestsRepository: SuggestsRepository,
    private val freeDeliveryService: FreeDeliveryService,
    private val omsPickerService: OmsPickerService,
    private val getUserInfoUseCase: GetUserInfo
) : ScreenPresentationModel() {

    /**
     * Holds the latest item with no mapping, and the command mappers read it through value, so the
     * item source must have emitted before any command fires.
     */
    private val itemState = itemObservable.toState { it }
    /**
     * Gates the suggestion pipeline: once set to true, later item emissions are filtered out
     * before any repository lookup.
     */
    private val suggestShown = State(false)

    //right after user info is loaded
    private val pepSuggestAction = Action<Unit>()

    //when we get details of picker delivery
    val pickerSuggestCommand: Command<String> =
        pepSuggestAction.observable.firstElement().toObservable().toCommand {
            // The payer is chosen by priority: OMS_PICKER first, then PICKER, else an empty
            // string. For deliveries [PICKER payer "A", OMS_PICKER payer "B"] the result is "B".
            val deliveryInfo = itemState.value.deliveryInfo
            val payer = deliveryInfo?.deliveries?.firstOrNull { it.type == DeliveryType.OMS_PICKER }?.payer
                ?: deliveryInfo?.deliveries?.firstOrNull { it.type == DeliveryType.PICKER }?.payer
                ?: ""
            payer
        }
    /**
     * Public entry for taps on the free delivery suggestion, which are debounced before
     * deliveryTapCommand sees them.
     */
    val freeDeliveryAction = Action<Unit>()

    private val freeDeliverySuggestAction = Action<Unit>()

    /**
     * Emits at most once, when the free delivery branch in performCreate fires.
     */
    val freeDeliveryCommand = freeDeliverySuggestAction.observable.firstElement().toObservable().toCommand()

    val deliveryTapCommand =
        freeDeliveryAction.observable.debounce().filter {
            val item = itemState.valueOrNull

            item?.deliveryInfo?.deliveries?.any { freeDeliveryService.isFreeTrackedDelivery(it.delivery) } == true
        }.toCommand {
            val item = itemState.value

            // The filter above checks the same condition on the same state, so this lookup finds
            // the first free delivery and the command emits its type.
            item.deliveryInfo?.deliveries?.firstOrNull { freeDeliveryService.isFreeTrackedDelivery(it.delivery) }!!.type
        }

    /**
     * Fed both by view taps and by handleActivityResult in the view connector.
     */
    val pepConnectAction = Action<Unit>()
    private val pepInfoAction = Action<Unit>()
    /**
     * Emits at most once, when the pep branch in performCreate fires.
     */
    val pepInfoCommand = pepInfoAction.observable.firstElement().toObservable().toCommand()

    val pepConnectCommand = pepConnectAction.observable.debounce().toCommand()


    override fun performCreate() {
        super.performCreate()
        // flatMapSingle runs the four lookups for each item that passes the gate, and the
        // subscription lasts until the model is destroyed.
        itemState.observable
            .filter { !suggestShown.value }
            .flatMapSingle { item ->
                Single.zip(
                    suggestsRepository.getSuggestDetails(item.barcode, PEP_SUGGEST_KEY),
                    suggestsRepository.getSuggestDetails(item.barcode, PICKER_SUGGEST_KEY),
                    suggestsRepository.getSuggestDetails(item.barcode, FREE_DELIVERY_SUGGEST_KEY),
                    getUserInfoUseCase.observeUserInfo().singleOrError(),
                    Function4 { shouldShowPepSuggest: Boolean, shouldShowPickerSuggest: Boolean, shouldShowFreeDeliverySuggest: Boolean, userInfo: UserInfo ->
                        // decisions are made on the current state value, not on the emitted item
                        val currentItem = itemState.value
                        // Only the first matching branch runs. With all three flags true, pep
                        // inactive and status ID_ASSIGNED, only the pep info dialog fires. If none
                        // matches, nothing is shown and the next item emission repeats the checks.
                        when {
                            shouldShowPepSuggest && userInfo.isPepActive.not() && currentItem.operationStatus == OperationStatus.ID_ASSIGNED -> {
                                pepInfoAction.acceptUnit()
                                suggestShown.acceptValue(true)
                            }

                            // The picker suggestion needs a pending or needs-attention item whose
                            // canceled delivery is not an OMS picker invoice.
                            shouldShowPickerSuggest && (currentItem.isPending || currentItem.isNeedsAttention) && omsPickerService.isOmsPickerInvoice(
                                currentItem.canceledDelivery
                            ).not() -> {
                                pepSuggestAction.acceptUnit()
                                suggestShown.acceptValue(true)
                            }

                            // The free delivery condition is the same one deliveryTapCommand
                            // filters taps on.
                            shouldShowFreeDeliverySuggest && currentItem.deliveryInfo?.deliveries?.any { freeDeliveryService.isFreeTrackedDelivery(it.delivery) } == true -> {
                                freeDeliverySuggestAction.acceptUnit()
                                suggestShown.acceptValue(true)
                            }
                        }
                        // The zip result is discarded, because the side effects happen inside the
                        // branches.
                        Unit
                    })
            }.untilDestroy { }

        // Saves the picker key against the barcode current at the moment the command fires.
        pickerSuggestCommand.observable.untilDestroy { tracking ->
            suggestsRepository.saveSuggest(itemState.value.barcode, PICKER_SUGGEST_KEY)
        }

        freeDeliveryCommand.observable.untilDestroy {
            suggestsRepository.saveSuggest(itemState.value.barcode, FREE_DELIVERY_SUGGEST_KEY)
        }
        pepInfoCommand.observable.untilDestroy {
            suggestsRepository.saveSuggest(itemState.value.barcode, PEP_SUGGEST_KEY)
        }
        // Analytics subscribe to the same command observables as the saves above, so each shown
        // suggestion is both saved and reported.
        bindAnalyticsCommands()
    }

    private fun bindAnalyticsCommands() {
        freeDeliveryCommand.observable.untilDestroy { _ ->
            analyticsManager.reportTriple(
                screenId,
                "кнопка \"Оформить доставку\" в подсказке бесплатной доставки",
                "увиден"
            )
        }

        // Reports a tap only for taps that passed the free delivery filter.
        deliveryTapCommand.observable.untilDestroy { type ->
            analyticsManager.reportTriple(
                screenId,
                "кнопка \"Оформить доставку\" в подсказке бесплатной доставки",
                "тап"
            )
        }

        pepInfoCommand.observable.untilDestroy { _ ->
            analyticsManager.reportTriple(
                screenId,
                "информационный диалог о необходимости подключить ПЭП",
                "увиден"
            )
        }

        // Subscribes to pepConnectAction with its own debounce, separate from pepConnectCommand,
        // so every connect emission is reported.
        pepConnectAction.observable.debounce().untilDestroy {
            analyticsManager.reportTriple(
                screenId,
                "кнопка \"Подключить ПЭП\"",
                "тап"
            )
        }
    }

    companion object {
        /**
         * Each key is used both to look up whether a suggestion may be shown and to save it once
         * shown.
         */
        private const val PEP_SUGGEST_KEY = "pep_suggest"
        private const val PICKER_SUGGEST_KEY = "picker_suggest"
        private const val FREE_DELIVERY_SUGGEST_KEY = "free_delivery_suggest"
    }
}
