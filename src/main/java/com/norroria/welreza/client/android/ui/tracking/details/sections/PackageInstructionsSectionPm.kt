/*
 * Builds the list of parcel instruction steps for a tracked item and turns taps on step links into
 * one command per link type. Each detail emission updates a state, and items rebuilds the steps
 * from it through buildSteps. Every link tap enters through linkAction, and each command filters
 * that one stream for its own TypeLink. BLANKF7 taps also feed an analytics subscription that
 * onCreate sets up. The EMS courier command reads the latest detail at tap time, so it relies on
 * detailState having received an item first.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.tracking.details.sections.PackageInstructionsDelegate.Step
import com.norroria.welreza.client.android.ui.tracking.details.sections.PackageInstructionsDelegate.Step.TypeLink
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.core.rx.throttleUi
import ru.welreza.entities.ti.CommonPaymentStatus
import ru.welreza.entities.ti.CurrentPartnerDeliveryStatus
import ru.welreza.entities.ti.DeliveryStatus
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.entities.ti.TrackedItemDetail

class PackageInstructionsSectionPm(
    itemObservable: Observable<TrackedItemDetail>,
    private val analyticsManager: AnalyticsManager
) : SugaredPresentationModel() {

    /**
     * Single entry point for link taps from the view; a value reaches only the command whose
     * filter matches it, plus the analytics subscription for BLANKF7.
     */
    val linkAction = Action<TypeLink>()

    /**
     * Keeps the latest detail so emsCourierCommand can read it synchronously when a tap arrives.
     */
    private val detailState = itemObservable.toState { it }

    /**
     * Recomputed on every detail emission and can hold an empty list when the section has nothing
     * to show.
     */
    val items = detailState.observable.toState { buildSteps(it) }

    /**
     * The empty map turns the link value into Unit, so the command only signals that the link was
     * tapped.
     */
    val instructionCommand = linkAction.observable
            .filter { it == TypeLink.INSTRUCTION }
            .throttleUi()
            .map {}
            .toCommand()

    val blankF7Command = linkAction.observable
            .filter { it == TypeLink.BLANKF7 }
            .throttleUi()
            .map {}
            .toCommand()

    val postOfficeCommand = linkAction.observable
            .filter { it == TypeLink.SHOW_POSTAL_OFFICE }
            .throttleUi()
            .map {}
            .toCommand()

    /**
     * Unlike the other commands, this one carries a value: the withDiscount flag of the current
     * detail.
     */
    val emsCourierCommand = linkAction.observable
            .filter { it == TypeLink.EMS_COURIER }
            .throttleUi()
            .map {
                // Read when the tap is processed, so it reflects the newest detail and not the
                // detail current when the steps were built.
                detailState.value.withDiscount
            }
            .toCommand()

    val courierPickingCommand = linkAction.observable
            .filter { it == TypeLink.COURIER_PICKING }
            .throttleUi()
            .map {}
            .toCommand()

    /**
     * The analytics subscription is made here so that untilDestroy can tie it to this model's
     * lifecycle.
     */
    override fun onCreate() {
        super.onCreate()
        subscribeBlankF7Analytics()
    }

    // Reports taps on the "download form F7" link
    private fun subscribeBlankF7Analytics() {
        // A separate subscription on the same filtered stream, independent of blankF7Command, so
        // each throttled BLANKF7 tap is reported.
        linkAction.observable
            .filter { it == TypeLink.BLANKF7 }
            .throttleUi()
            .subscribe {
                analyticsManager.reportTimedEvent(
                    "Экран деталей РПО",
                    "скачать бланк ф.7",
                    "тап"
                )
            }
            .untilDestroy()
    }

    companion object {

        /**
         * Returns false when currentPartnerPickupDetail or its status is null, because the set
         * holds no null.
         */
        private fun TrackedItemDetail.isParcelCreatedOrPaymentProcessing(): Boolean {
            val openProgressStatuses = setOf(
                CurrentPartnerDeliveryStatus.CREATED,
                CurrentPartnerDeliveryStatus.PAYMENT_PROCESSING,
                CurrentPartnerDeliveryStatus.IN_WORK,
                CurrentPartnerDeliveryStatus.SEARCH_EXECUTOR,
                CurrentPartnerDeliveryStatus.EXECUTOR_TO_OPS
            )
            return openProgressStatuses.contains(currentPartnerPickupDetail?.deliveryStatus)
        }

        /**
         * Same check for currentDelivery: only CREATED or IN_WORK count, and a null delivery or
         * status gives false.
         */
        private fun TrackedItemDetail.isCurrentDeliveryInWork(): Boolean {
            val openProgressStatuses = setOf(
                DeliveryStatus.CREATED,
                DeliveryStatus.IN_WORK
            )
            return openProgressStatuses.contains(currentDelivery?.deliveryStatus)
        }

        /**
         * Returns either an empty list or exactly three steps in fixed order: the general
         * instruction, the track-number step with a BLANKF7 link, and the hand-over step chosen
         * below.
         */
        private fun buildSteps(trackedItem: TrackedItemDetail): List<Step> {
            val isPartnerDeliveryInWork = trackedItem.isParcelCreatedOrPaymentProcessing()
            val isCurrentDeliveryInWork = trackedItem.isCurrentDeliveryInWork()
            val isInWork = isCurrentDeliveryInWork || isPartnerDeliveryInWork
            // Example: showInstruction false but currentDelivery status IN_WORK makes isInWork
            // true, so the steps are still built.
            if (!trackedItem.showInstruction && !isInWork) return emptyList()

            // A null deliveries list counts as no courier picking.
            val isCourierOrderPicking = trackedItem.deliveries?.any {
                it.type in setOf(DeliveryType.PICKER, DeliveryType.OMS_PICKER)
            } ?: false
            // A null payOnlineInfo makes isIndependentPayment true and isPrepayment false; only a
            // REFUNDED payment status makes isPrepayment true.
            val isIndependentPayment = trackedItem.payOnlineInfo == null
            val isPrepayment =
                trackedItem.payOnlineInfo?.status == CommonPaymentStatus.REFUNDED
            val isAvailableEmsCourier = trackedItem.deliveryEmsCourierAvailable

            // Last step: how the parcel is handed over
            val giveParcelStep = when {
                // This step has no links, so no command can fire from it.
                isPartnerDeliveryInWork -> Step(
                    R.drawable.ic24_communication_phone_default,
                    R.string.picking_courier_instruction,
                    null,
                    null,
                    null
                )
                // This step carries two links: COURIER_PICKING and SHOW_POSTAL_OFFICE.
                isCourierOrderPicking -> {
                    Step(
                        R.drawable.ic24_postal_box_inoffice,
                        R.string.making_parcel_instruction_order_picking_title,
                        TypeLink.COURIER_PICKING,
                        R.string.making_parcel_instruction_order_picking_subtitle,
                        TypeLink.SHOW_POSTAL_OFFICE
                    )
                }
                !trackedItem.historyItems.isNullOrEmpty() -> {
                    Step(
                        R.drawable.ic24_map_postoffice_inscreen,
                        R.string.making_parcel_pay_and_give_parcel_payment_upon_receipt,
                        TypeLink.SHOW_POSTAL_OFFICE,
                        null,
                        null
                    )
                }
                isAvailableEmsCourier && !isPrepayment -> {
                    Step(
                        R.drawable.ic24_postal_vehicle,
                        R.string.making_parcel_give_parcel_ems_picking_title,
                        TypeLink.EMS_COURIER,
                        R.string.making_parcel_instruction_order_picking_subtitle,
                        TypeLink.SHOW_POSTAL_OFFICE
                    )
                }
                isIndependentPayment -> {
                    Step(
                        R.drawable.ic24_map_postoffice_inscreen,
                        R.string.making_parcel_pay_and_give_parcel_formless,
                        TypeLink.SHOW_POSTAL_OFFICE,
                        null,
                        null
                    )
                }
                isPrepayment -> {
                    Step(
                        R.drawable.ic24_map_postoffice_inscreen,
                        R.string.making_parcel_pay_and_give_parcel,
                        TypeLink.SHOW_POSTAL_OFFICE,
                        null,
                        null
                    )
                }
                else -> {
                    Step(
                        R.drawable.ic24_map_postoffice_inscreen,
                        R.string.making_parcel_give_parcel,
                        TypeLink.SHOW_POSTAL_OFFICE,
                        null,
                        null
                    )
                }
            }

            // toList hands out a read-only list rather than the mutable builder.
            return mutableListOf<Step>().apply {
                add(
                    Step(
                        R.drawable.ic24_postal_box_open,
                        R.string.making_parcel_instruction,
                        TypeLink.INSTRUCTION,
                        null,
                        null
                    )
                )
                add(
                    Step(
                        R.drawable.ic24_action_appearance,
                        R.string.making_parcel_instruction_write_track_number_title,
                        null,
                        R.string.making_parcel_instruction_write_track_number_subtitle,
                        TypeLink.BLANKF7
                    )
                )
                add(giveParcelStep)
            }.toList()
        }
    }
}
