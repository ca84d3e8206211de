/*
 * Room type converters that store tracking-item values as single text columns and read them back.
 * Most objects and lists are written as JSON by one shared Gson built with registerTypeAdapters,
 * and parsed with that same instance. Status-like types are stored as the bare string Gson
 * produces for them, Joda dates go through FormatterUtils formatters, ComplexType uses its
 * constant name, and BigInteger uses its decimal text. Every method returns null for null input,
 * so a null column stays null either way. Each write method and its read method must use the same
 * format, or rows already stored will no longer read back.
 */
package ru.welreza.entities.ti

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.math.BigInteger
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import ru.welreza.entities.courier.OmsOrdersResponse
import ru.welreza.entities.gson.FormatterUtils
import ru.welreza.entities.gson.registerTypeAdapters
import ru.welreza.entities.parceldimensions.ParcelDimensions
import ru.welreza.entities.ti.emsbooking.EmsBookingInfo
import ru.welreza.entities.ti.emsbooking.EmsPickupInfo

/**
 * Methods are instance methods, but all their state lives in the companion object, so every
 * instance Room creates shares one Gson and one set of formatters.
 */
class Converters {

    /**
     * Built once, when the class is loaded, and then reused by every conversion, so no converter
     * call pays for building Gson or formatters.
     */
    companion object {
        /**
         * Gson needs the full parameterized type because List<T> loses its element type at
         * runtime; with a plain List class it would build generic maps instead of
         * TrackedItemHistory objects. The other list types below exist for the same reason.
         */
        private val historyListType: Type = object : TypeToken<List<TrackedItemHistory>>() {}.type
        private val groupHistoryListType: Type = object : TypeToken<List<GroupHistory>>() {}.type
        private val complaintListType: Type = object : TypeToken<List<TrackedItemComplaint>>() {}.type
        private val deliveryListType: Type = object : TypeToken<List<TrackedItemDelivery>>() {}.type
        private val invoiceListType: Type = object : TypeToken<List<TrackedItemInvoice>>() {}.type
        private val payedInvoiceListType: Type = object : TypeToken<List<TrackedItemPayedInvoice>>() {}.type
        /**
         * Both writing and reading go through this one instance, so any adapter added in
         * registerTypeAdapters changes the stored format and the parsed format together.
         */
        private val gson: Gson = GsonBuilder().registerTypeAdapters().create()
        private val isoDateTimeFormatter = FormatterUtils.dateTimeFormatter(true)
        /**
         * Used by both parseDateTime and formatDateTime, so the text written is the text expected
         * back.
         */
        private val dateTimeFormatter = FormatterUtils.dateTimeFormatter(false)
        private val dateFormatter = FormatterUtils.dateFormatter(false)
    }

    @TypeConverter
    fun groupHistoryListToJson(list: List<GroupHistory>?): String? {
        return list?.let {
            gson.toJson(it)
        }
    }

    @TypeConverter
    fun parseGroupHistoryList(s: String?): List<GroupHistory>? {
        return s?.let {
            // Relies on groupHistoryListType to get GroupHistory elements. Malformed JSON makes
            // Gson throw instead of returning null.
            gson.fromJson<List<GroupHistory>>(it, groupHistoryListType)
        }
    }


    @TypeConverter
    fun parseStatusGroup(s: String?): StatusGroup? {
        return s?.let {
            // Reads the text that statusGroupToString wrote, which is the bare value of the JSON
            // element rather than a quoted JSON document.
            gson.fromJson<StatusGroup>(it, StatusGroup::class.java)
        }
    }

    @TypeConverter
    fun statusGroupToString(group: StatusGroup?): String? {
        return group?.let {
            // toJsonTree then asString keeps the plain value of a JSON primitive, so a value
            // serialized as "A" is stored as A with no quotes. StatusGroup must serialize to a
            // single primitive, because asString throws on a JSON object.
            gson.toJsonTree(it).asString
        }
    }

    @TypeConverter
    fun groupInfoToJson(groupInfo: GroupInfo?): String? {
        return groupInfo?.let {
            gson.toJson(it)
        }
    }

    @TypeConverter
    fun parseGroupInfo(s: String?): GroupInfo? {
        return s?.let {
            gson.fromJson<GroupInfo>(it, GroupInfo::class.java)
        }
    }

    @TypeConverter
    fun parseGroupStatus(s: String?): GroupStatus? {
        return s?.let {
            gson.fromJson<GroupStatus>(it, GroupStatus::class.java)
        }
    }

    @TypeConverter
    fun groupStatusToJson(groupStatus: GroupStatus?): String? {
        return groupStatus?.let {
            gson.toJson(it)
        }
    }

    @TypeConverter
    fun parseTrackedItemHistoryList(s: String?): List<TrackedItemHistory>? {
        return s?.let {
            gson.fromJson<List<TrackedItemHistory>>(it, historyListType)
        }
    }

    @TypeConverter
    fun trackedItemHistoryListToJson(list: List<TrackedItemHistory>?): String? {
        return list?.let {
            gson.toJson(it)
        }
    }

    @TypeConverter
    fun parseTrackedItemHistory(s: String?): TrackedItemHistory? {
        return s?.let {
            gson.fromJson<TrackedItemHistory>(it, TrackedItemHistory::class.java)
        }
    }

    @TypeConverter
    fun trackedItemHistoryToJson(trackHistory: TrackedItemHistory?): String? {
        // Same null rule as the let-based converters, written as an early return.
        trackHistory ?: return null
        return gson.toJson(trackHistory)
    }

    @TypeConverter
    fun trackedItemInvoiceListToJson(list: List<TrackedItemInvoice>?): String? {
        return list?.let {
            gson.toJson(it)
        }
    }

    @TypeConverter
    fun parseTrackedItemInvoiceList(s: String?): List<TrackedItemInvoice>? {
        return s?.let {
            gson.fromJson<List<TrackedItemInvoice>>(it, invoiceListType)
        }
    }

    @TypeConverter
    fun parseDateTime(s: String?): LocalDateTime? {
        return s?.let {
            // Joda throws IllegalArgumentException when the text does not match dateTimeFormatter,
            // so stored values must have been written by formatDateTime.
            dateTimeFormatter.parseLocalDateTime(it)
        }
    }

    @TypeConverter
    fun formatDateTime(time: LocalDateTime?): String? {
        return time?.let {
            it.toString(dateTimeFormatter)
        }
    }

    @TypeConverter
    fun parseDate(s: String?): LocalDate? {
        return s?.let {
            // Uses s rather than it; after the null check both hold the same value.
            dateFormatter.parseLocalDate(s)
        }
    }

    @TypeConverter
    fun formatDate(date: LocalDate?): String? {
        return date?.let {
            it.toString(dateFormatter)
        }
    }

    @TypeConverter
    fun parseCommonPaymentInfo(s: String?): CommonPaymentInfo? {
        return s?.let {
            gson.fromJson<CommonPaymentInfo>(it, CommonPaymentInfo::class.java)
        }
    }

    @TypeConverter
    fun commonPaymentInfoToJson(paymentInfo: CommonPaymentInfo?): String? {
        return paymentInfo?.let {
            gson.toJson(it)
        }
    }

    @TypeConverter
    fun parsePayedInvoiceList(s: String?): List<TrackedItemPayedInvoice>? {
        return s?.let {
            gson.fromJson<List<TrackedItemPayedInvoice>>(it, payedInvoiceListType)
        }
    }

    @TypeConverter
    fun payedInvoiceListToJson(list: List<TrackedItemPayedInvoice>?): String? {
        return list?.let {
            gson.toJson(it)
        }
    }

    @TypeConverter
    fun emsBookingInfoToJson(bookingInfo: EmsBookingInfo?): String? {
        return bookingInfo?.let {
            gson.toJson(it)
        }
    }

    @TypeConverter
    fun parseEmsBookingInfo(s: String?): EmsBookingInfo? {
        return s?.let {
            gson.fromJson<EmsBookingInfo>(it, EmsBookingInfo::class.java)
        }
    }

    @TypeConverter
    fun parseTrackedItemType(s: String?): TrackedItemType? {
        return s?.let {
            gson.fromJson<TrackedItemType>(it, TrackedItemType::class.java)
        }
    }

    @TypeConverter
    fun trackedItemTypeToString(type: TrackedItemType?): String? {
        return type?.let {
            // Same bare-string storage as statusGroupToString. Parsing goes through
            // parseTrackedItemType, so the two must stay in step.
            gson.toJsonTree(it).asString
        }
    }

    @TypeConverter
    fun customsPaymentStatusToString(status: CustomsPaymentStatus?): String? {
        return status?.let {
            // Stored as the plain value of the JSON primitive. parseCustomsPaymentStatus reads it
            // back through Gson.
            gson.toJsonTree(it).asString
        }
    }

    @TypeConverter
    fun parseBigInteger(s :String?): BigInteger? {
        return s?.let {
            // Parses base-10 text of any length, for example "12345678901234567890", which is
            // beyond the Long range. Empty or non-numeric text throws NumberFormatException.
            BigInteger(it)
        }
    }

    @TypeConverter
    fun parseCustomsPaymentStatus(s: String?): CustomsPaymentStatus? {
        return s?.let {
            gson.fromJson<CustomsPaymentStatus>(it, CustomsPaymentStatus::class.java)
        }
    }

    @TypeConverter
    fun parseCurrentDelivery(s: String?): CurrentDelivery? {
        return s?.let {
            // Column text is keyed by the @SerializedName names of CurrentDelivery, such as "type"
            // and "cost". Renaming a key leaves that field unset for rows written earlier.
            gson.fromJson<CurrentDelivery>(it, CurrentDelivery::class.java)
        }
    }

    @TypeConverter
    fun currentDeliveryToJson(currentDelivery: CurrentDelivery?): String? {
        return currentDelivery?.let {
            gson.toJson(it)
        }
    }


    @TypeConverter
    fun parseCurrentPartnerDelivery(s: String?): CurrentPartnerDelivery? {
        return s?.let {
            gson.fromJson<CurrentPartnerDelivery>(it, CurrentPartnerDelivery::class.java)
        }
    }

    @TypeConverter
    fun currentPartnerDeliveryToJson(currentPartnerDelivery: CurrentPartnerDelivery?): String? {
        return currentPartnerDelivery?.let {
            gson.toJson(it)
        }
    }

    @TypeConverter
    fun parseTrackedItemCommonRate(s: String?): TrackedItemCommonRate? {
        return s?.let {
            gson.fromJson<TrackedItemCommonRate>(it, TrackedItemCommonRate::class.java)
        }
    }

    @TypeConverter
    fun trackedItemCommonRateToJson(rate: TrackedItemCommonRate?): String? {
        return rate?.let {
            gson.toJson(it)
        }
    }

    @TypeConverter
    fun parseTrackedItemFormlessInfo(s: String?): TrackedItemFormlessInfo? {
        return s?.let {
            gson.fromJson<TrackedItemFormlessInfo>(it, TrackedItemFormlessInfo::class.java)
        }
    }

    @TypeConverter
    fun trackedItemFormlessInfoToJson(info: TrackedItemFormlessInfo?): String? {
        return info?.let {
            gson.toJson(it)
        }
    }


    @TypeConverter
    fun parseTrackedItemEzpInfo(s: String?): TrackedItemEzpInfo? {
        return s?.let {
            gson.fromJson<TrackedItemEzpInfo>(it, TrackedItemEzpInfo::class.java)
        }
    }

    @TypeConverter
    fun trackedItemEzpInfoToJson(info: TrackedItemEzpInfo?): String? {
        return info?.let {
            gson.toJson(it)
        }
    }

    @TypeConverter
    fun parseTrackedItemDeliveredTimeInfo(s: String?): TrackedItemDeliveredTimeInfo? {
        return s?.let {
            gson.fromJson<TrackedItemDeliveredTimeInfo>(it, TrackedItemDeliveredTimeInfo::class.java)
        }
    }

    @TypeConverter
    fun trackedItemDeliveredTimeInfoToJson(info: TrackedItemDeliveredTimeInfo?): String? {
        return info?.let {
            gson.toJson(it)
        }
    }

    @TypeConverter
    fun parseDeliveryList(s: String?): List<TrackedItemDelivery>? {
        return s?.let {
            gson.fromJson<List<TrackedItemDelivery>>(it, deliveryListType)
        }
    }

    @TypeConverter
    fun deliveryListToJson(list: List<TrackedItemDelivery>?): String? {
        return list?.let {
            gson.toJson(it)
        }
    }

    @TypeConverter
    fun parseEmsPickupInfo(s: String?): EmsPickupInfo? {
        return s?.let {
            gson.fromJson<EmsPickupInfo>(it, EmsPickupInfo::class.java)
        }
    }

    @TypeConverter
    fun emsPickupInfoToJson(info: EmsPickupInfo?): String? {
        return info?.let {
            gson.toJson(it)
        }
    }

    @TypeConverter
    fun parseTrackedItemEzpPenaltyInfo(s: String?): TrackedItemEzpPenaltyInfo? {
        return s?.let {
            gson.fromJson<TrackedItemEzpPenaltyInfo>(it, TrackedItemEzpPenaltyInfo::class.java)
        }
    }

    @TypeConverter
    fun trackedItemEzpPenaltyInfoToJson(info: TrackedItemEzpPenaltyInfo?): String? {
        return info?.let {
            gson.toJson(it)
        }
    }


    @TypeConverter
    fun shelfLifeOrderStatusToString(status: ShelfLifeOrderStatus?): String? {
        return status?.let {
            // Same bare-string storage as the other status converters.
            gson.toJsonTree(it).asString
        }
    }

    @TypeConverter
    fun parseShelfLifeOrderStatus(s: String?): ShelfLifeOrderStatus? {
        return s?.let {
            // Passes s instead of it; both are the same non-null string here.
            gson.fromJson<ShelfLifeOrderStatus>(s, ShelfLifeOrderStatus::class.java)
        }
    }

    @TypeConverter
    fun parseParcelDimensions(s: String?): ParcelDimensions? {
        return s?.let {
            gson.fromJson<ParcelDimensions>(it, ParcelDimensions::class.java)
        }
    }

    @TypeConverter
    fun parcelDimensionsToJson(dimensions: ParcelDimensions?): String? {
        return dimensions?.let {
            gson.toJson(it)
        }
    }

    @TypeConverter
    fun varcharToComplexType(type: String?): ComplexType? {
        return type?.let {
            // valueOf needs an exact, case-sensitive constant name. Unknown text throws
            // IllegalArgumentException, so renaming a ComplexType constant breaks reading rows
            // already stored.
            ComplexType.valueOf(it)
        }
    }

    @TypeConverter
    fun complexTypeToVarchar(type: ComplexType?): String? {
        // Stores the name, not the ordinal, so reordering or inserting constants does not change
        // what existing rows mean.
        return type?.name
    }

    @TypeConverter
    fun parseOmsOrdersResponse(s: String?): OmsOrdersResponse? {
        return s?.let {
            // The target type is inferred from the class argument, so no explicit type parameter
            // is needed here.
            gson.fromJson(it, OmsOrdersResponse::class.java)
        }
    }

    @TypeConverter
    fun omsOrdersResponseToJson(response: OmsOrdersResponse?): String? {
        return response?.let {
            gson.toJson(it)
        }
    }

    @TypeConverter
    fun parseComplaintList(s: String?): List<TrackedItemComplaint>? {
        return s?.let {
            // Relies on complaintListType so that each element comes back as a
            // TrackedItemComplaint.
            gson.fromJson<List<TrackedItemComplaint>>(it, complaintListType)
        }
    }

    @TypeConverter
    fun complaintListToJson(list: List<TrackedItemComplaint>?): String? {
        return list?.let {
            gson.toJson(it)
        }
    }

    @TypeConverter
    fun parseDeadlineDelivery(s: String?): DeadlineDelivery? {
        return s?.let {
            gson.fromJson<DeadlineDelivery>(it, DeadlineDelivery::class.java)
        }
    }

    @TypeConverter
    fun deadlineDeliveryToJson(delivery: DeadlineDelivery?): String? {
        return delivery?.let {
            gson.toJson(it)
        }
    }

    @TypeConverter
    fun parseCanceledDelivery(s: String?): CanceledDeliveryEntity? {
        return s?.let {
            // Reads the JSON that canceledDeliveryToJson wrote with the same Gson, so field names
            // must stay the same between writing and reading.
            gson.fromJson<CanceledDeliveryEntity>(it, CanceledDeliveryEntity::class.java)
        }
    }

    @TypeConverter
    fun canceledDeliveryToJson(canceledDelivery: CanceledDeliveryEntity?): String? {
        return canceledDelivery?.let {
            gson.toJson(it)
        }
    }

    @TypeConverter
    fun parseDelivery(s: String?): Delivery? {
        return s?.let {
            // Delivery objects round-trip as JSON through the shared Gson, like the other
            // single-object converters above.
            gson.fromJson<Delivery>(it, Delivery::class.java)
        }
    }

    @TypeConverter
    fun deliveryToJson(delivery: Delivery?): String? {
        return delivery?.let {
            gson.toJson(it)
        }
    }


}
