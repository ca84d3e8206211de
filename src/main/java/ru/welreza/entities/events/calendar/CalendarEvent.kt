/*
 * Describes a calendar event that is both a Room table row and a Gson JSON model. Each event has
 * its id, creation date and viewed flag, plus an optional event type and four optional detail
 * objects. Every detail class is nested here and carries its own JSON key names and enums. The
 * code leaves all four detail fields nullable and does not tie any of them to the event type, so
 * callers must null-check whichever one they read.
 */
package ru.welreza.entities.events.calendar

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date
import org.joda.time.LocalDate

/**
 * Room keys rows by eventId, so inserting an event with an existing id collides with the stored
 * row. The Kotlin property isViewed is pinned to the column name "viewed" and the JSON key
 * "viewed", so renaming the property changes neither the stored nor the parsed name.
 */
@Entity
@TypeConverters
data class CalendarEvent(
    @PrimaryKey
    @SerializedName("eventId")
    val eventId: Long,
    @SerializedName("creationDate")
    val creationDate: Date,
    @SerializedName("viewed")
    @ColumnInfo(name = "viewed")
    val isViewed: Boolean,
    @SerializedName("calendarEventType")
    val calendarEventType: CalendarEventType?,
    @SerializedName("bookingDetails")
    val bookingDetails: BookingDetails?,
    @SerializedName("bonusDetails")
    val bonusDetails: BonusDetails?,
    @SerializedName("trackingDetails")
    val trackingDetails: TrackingDetails?,
    @SerializedName("aboxDetails")
    val aboxDetails: AboxDetails?
) : Serializable {

    /**
     * Every field is nullable, so a JSON object with any keys missing still parses. Dates are
     * mixed: deadlineDate is a timestamp, while startDate, endDate and refusalDate are Joda
     * LocalDate values without a time.
     */
    data class AboxDetails(
        @SerializedName("type")
        val type: AboxType?,
        @SerializedName("deadlineDate")
        val deadlineDate: Date?,
        @SerializedName("startDate")
        val startDate: LocalDate?,
        @SerializedName("endDate")
        val endDate: LocalDate?,
        @SerializedName("refusalDate")
        val refusalDate: LocalDate?,
        @SerializedName("rentCost")
        val rentCost: Double?,
        @SerializedName("boxNumber")
        val boxNumber: String?,
        @SerializedName("postOffice")
        val postOffice: String?,
        @SerializedName("eventHeaderLink")
        val eventHeaderLink: String?,

        @SerializedName("actions")
        val actions: List<AboxAction>?,

        @SerializedName("reservationTermDays")
        val reservationTermDays: Int?,
        @SerializedName("amountOfPaymentBeforeDiscount")
        val amountOfPaymentBeforeDiscount: Double?,
        @SerializedName("eventHeader")
        val eventHeader: String?,
        @SerializedName("eventDescription")
        val eventDescription: String?
    ) : Serializable {

        /**
         * Gson matches enum constants by name, so renaming a constant changes which JSON strings
         * map to it. A string that matches no constant leaves the nullable type field null.
         */
        enum class AboxType {
            PAYMENT_RENT_OFFER,
            WAITING_RENT_OFFER,

            RENT_NOT_PAID_OFFER,
            WAITING_ACCEPT_CONTRACT,
            CONTRACT_SIGNED,
            RENT_IN_PROGRESS,
            RPO_RECEIVING_ACCEPT,

            RENT_PROLONGATION_OFFER,
            RENT_PROLONGATION,
            NEW_RENT_PERIOD,
            RENT_REFUSAL,
            PROMO,

        }

        /**
         * Pairs an action kind with a link string. Both are nullable, so code building buttons
         * from actions must handle either being absent.
         */
        data class AboxAction(
            @SerializedName("actionName")
            val actionName: ActionType?,
            @SerializedName("actionLink")
            val actionLink: String?
        ) : Serializable


        /**
         * Marks what kind of action an AboxAction holds. Only these four names are recognised when
         * parsing actionName.
         */
        enum class ActionType {
            TO_PAY,
            TO_EXTEND,
            APPROVE,
            MORE_DETAILED
        }
    }

    /**
     * Holds booking data with every field nullable. window is an integer, and bookingTime is a
     * timestamp rather than a date.
     */
    data class BookingDetails(
        @SerializedName("bookingId")
        val bookingId: String?,
        @SerializedName("reservationCode")
        val reservationCode: String?,
        @SerializedName("postalCode")
        val postalCode: String?,
        @SerializedName("bookingTime")
        val bookingTime: java.util.Date?,
        @SerializedName("window")
        val window: Int?,
        @SerializedName("postalAddress")
        val postalAddress: String?
    ) : Serializable

    /**
     * Holds bonus data with every field nullable. bonusAmount is a Double, so summing amounts can
     * carry floating-point rounding.
     */
    data class BonusDetails(
        @SerializedName("barcode")
        val barcode: String?,
        @SerializedName("type")
        val type: BonusType?,
        @SerializedName("bonusAmount")
        val bonusAmount: Double?,
        @SerializedName("burnDate")
        val burnDate: Date?
    ) : Serializable {
        /**
         * Gives the bonus change kind, matched from JSON by constant name.
         */
        enum class BonusType {
            INCREASED,
            DECREASED,
            BURNED
        }
    }

    /**
     * Unlike the other detail classes, this one has four non-null Booleans. paymentAmount is kept
     * as a String rather than a number, so any arithmetic on it needs parsing first.
     */
    data class TrackingDetails(
        @SerializedName("type")
        val type: TrackingType?,
        @SerializedName("barcode")
        val barcode: String?,
        @SerializedName("address")
        val address: String?,
        @SerializedName("courierAvailable")
        val isCourierAvailable: Boolean,
        @SerializedName("recipient")
        val isRecipient: Boolean,
        @SerializedName("title")
        val title: String?,
        @SerializedName("postOffice")
        val postOffice: String?,
        @SerializedName("startDate")
        val startDate: LocalDate?,
        @SerializedName("paymentType")
        val paymentType: PaymentType?,
        @SerializedName("storeUntil")
        val storeUntil: Date?,
        @SerializedName("deliveryInterval")
        val deliveryInterval: String?,
        @SerializedName("paymentAmount")
        val paymentAmount: String?,
        @SerializedName("postalCode")
        val postalCode: String?,
        @SerializedName("hasExecutorPhone")
        val hasExecutorPhone: Boolean,
        @SerializedName("isSender")
        val isSender: Boolean
    ) : Serializable {
        /**
         * Selects between the two payment kinds. An unrecognised value parses to a null
         * paymentType.
         */
        enum class PaymentType {
            CASH,
            ONLINE
        }

        /**
         * Constants are grouped by a shared name prefix. Parsing uses the exact names, including
         * the CURIER spelling, so correcting a name would stop the existing JSON strings from
         * matching.
         */
        enum class TrackingType {
            ARRIVED,

            OMS_POSTMAN_PREPARING_FOR_DELIVERY,
            OMS_POSTMAN_WAIT_DELIVERY,
            OMS_POSTMAN_PAY_DELIVERY,
            OMS_POSTMAN_PAYMENT_VERIFICATION,

            HYPER_PARTNER_PREPARING_FOR_DELIVERY,
            HYPER_PARTNER_PAY_DELIVERY,
            HYPER_PARTNER_WAITING_COURIER,
            HYPER_PARTNER_COURIER_RETURNS_PARCEL,
            HYPER_PARTNER_COURIER_BRING_PARCEL,
            HYPER_PARTNER_PAYMENT_VERIFICATION,

            OMS_PICKER_SEARCH,
            OMS_PICKER_COURIER_ON_WAY,
            OMS_PICKER_PARCEL_IN_BRANCH,
            OMS_PICKER_NEED_PAY,
            OMS_PICKER_PAYMENT_VERIFICATION,

            CURIER_PREPARING_FOR_DELIVERY,
            CURIER_WAIT_DELIVERY,

            POSTMAN_WAIT_DELIVERY,
            POSTMAN_PAY_DELIVERY,

            POSTMAN_PREPARING_FOR_DELIVERY,
            POSTMAN_PAYMENT_VERIFICATION
        }
    }

    /**
     * The companion object is empty, which lets extension functions be declared on
     * CalendarEvent.Companion.
     */
    companion object
}
