/*
 * Shows one post-office booking, with its date, time, service and office, and lets the user cancel
 * it. performBind fills the date, time and service states from bookingInfo and starts loading the
 * office by the booking's postal code. onCreate turns each action into a cancel request, which the
 * gate skips while a request is running. A successful cancel sends the postal code out through
 * command. bookingInfo must therefore be set before binding.
 */
package com.norroria.welreza.client.android.ui.po.booking_info

import io.reactivex.functions.BiFunction
import me.soldavio.rxpm.bindProgress
import me.soldavio.rxpm.widget.DialogControl
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.domain.usecase.po.GetPostOfficeAndMapParams
import ru.welreza.android.repository.OpsBookingRepository
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.po.PostOffice
import ru.welreza.entities.po.booking.OpsBookingInfoEntity

class PostOfficeBookingInfoPm(
    private val getPostOfficeAndMapParams: GetPostOfficeAndMapParams,
    private val opsBookingRepository: OpsBookingRepository
) : ScreenPresentationModel() {

    /**
     * Must be assigned before performBind runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bookingInfo: OpsBookingInfoEntity

    val postOfficeState = State<PostOffice>()
    val dateState = State<String>()
    val timeState = State<String>()
    val serviceState = State<String>()
    val inProgressState = State(false)
    val action = Action<Unit>()
    val command = Command<String>()
    val dialogControl: DialogControl<Pair<Int, Int>, Unit> = dialogControl()

    override fun performBind() {
        super.performBind()
        // The non-breaking space keeps the day number and month name together when the text wraps.
        dateState.accept(DateTimeUtils.formatLocal(bookingInfo.slot.beginTime, "d\u00a0MMMM"))
        timeState.accept(DateTimeUtils.formatLocal(bookingInfo.slot.beginTime, "H:mm"))
        // This is an empty string when serviceParameters is null or has no entries; only the first
        // entry is shown.
        serviceState.accept(
            bookingInfo.serviceParameters?.firstOrNull()?.displayName ?: ""
        )
        // The booking's postal code is the id the use case looks up, so it is set before
        // createObservable is called.
        getPostOfficeAndMapParams.setPostOfficeId(bookingInfo.postalCode)
        subscribeFunctionUnbound(
            getPostOfficeAndMapParams.createObservable()
        ) {
            // The emitted value is cast to Result; any other type would throw ClassCastException
            // here.
            onPostOfficeLoaded(it as GetPostOfficeAndMapParams.Result)
        }
    }

    override fun onCreate() {
        super.onCreate()
        val cancelBooking = action
            .observable
            // ignore actions while a request is in progress
            .withLatestFrom(
                inProgressState.observable.startWith(false),
                BiFunction<Unit, Boolean, Pair<Unit, Boolean>> { unit, inProgress -> Pair(unit, inProgress) }
            )
            .filter { !it.second }
            .map { it.first }
            .flatMapCompletable {
                requestBooking(it)
            }
            .doOnError {
                handleCommonErrorWithDefaults(it)
            }
            .retry()
            .subscribe()

        cancelBooking.untilDestroy()
    }

    private fun onPostOfficeLoaded(result: GetPostOfficeAndMapParams.Result) {
        postOfficeState.consumer.accept(result.postOffice)
    }

    private fun requestBooking(it: Unit) = opsBookingRepository.cancelBooking(bookingInfo.postalCode, bookingInfo.bookingId)
        .bindProgress(inProgressState.consumer)
        .doOnComplete {
            sendBookingCommand()
        }

    private fun sendBookingCommand() {
        consumerOf(command).accept(bookingInfo.postalCode)
    }
}
