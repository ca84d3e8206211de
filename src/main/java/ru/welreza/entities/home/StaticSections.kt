/*
 * Holds the home screen's fixed sections as parsed from a JSON object by Gson, where each
 * top-level key names one section. A key that is absent leaves its property null, so callers must
 * null-check every section. Each section class except Cell carries an order number and is tagged
 * Sortable, so sections of different types can share one ordering. Cell is the common
 * title-and-subtitle entry used inside sections. Every class is Serializable, so the whole tree
 * can go through Java serialization.
 */
package ru.welreza.entities.home

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both ADVERTISING and ADVERTISING_2 parse into the same AdvertisingSection type and differ only
 * by the key they came from.
 */
data class StaticSections(
    @SerializedName("BANNERS")
    val bannersSection: BannersSection?,
    @SerializedName("EVENTS")
    val eventsSection: EventsSection?,
    @SerializedName("EVENTS_CALENDAR")
    val eventsCalendarSection: EventsCalendarSection?,
    @SerializedName("SEND")
    val sendSection: SendSection?,
    @SerializedName("SERVICES")
    val servicesSection: ServicesSection?,
    @SerializedName("MONEY")
    val moneySection: MoneySection?,
    @SerializedName("LOTTERY")
    val lotterySection: LotterySection?,
    @SerializedName("ADVERTISING")
    val advertisingSection: AdvertisingSection?,
    @SerializedName("ADVERTISING_2")
    val advertising2Section: AdvertisingSection?
) : Serializable {

    /**
     * A marker with no members, so code that sorts sections must cast to the concrete class to
     * read its order.
     */
    interface Sortable

    /**
     * Only the position is sent for banners, so any content for this block comes from elsewhere.
     */
    data class BannersSection(
        @SerializedName("order")
        val order: Int
    ) : Sortable, Serializable

    data class EventsSection(
        @SerializedName("order")
        val order: Int,
        @SerializedName("qr")
        val qr: Cell?,
        @SerializedName("booking")
        val booking: Cell?
    ) : Sortable, Serializable

    data class EventsCalendarSection(
        @SerializedName("order")
        val order: Int
    ) : Sortable, Serializable

    data class SendSection(
        @SerializedName("order")
        val order: Int,
        @SerializedName("title")
        val title: String?,
        @SerializedName("sendParcel")
        val sendParcel: Cell?,
        @SerializedName("sendLetter")
        val sendLetter: Cell?,
        @SerializedName("courier")
        val courier: Cell?,
        @SerializedName("internationalParcel")
        val internationalParcel: Cell?
    ) : Sortable, Serializable

    data class ServicesSection(
        @SerializedName("order")
        val order: Int,
        @SerializedName("title")
        val title: String?,
        @SerializedName("booking")
        val booking: Cell?,
        @SerializedName("postcard")
        val postcard: Cell?,
        @SerializedName("sendRegisteredLetter")
        val sendRegisteredLetter: Cell?,
        @SerializedName("sendTelegram")
        val sendTelegram: Cell?,
        @SerializedName("pochtaBusiness")
        val pochtaBusiness: Cell?,
        @SerializedName("rentMailbox")
        val rentMailbox: Cell?
    ) : Sortable, Serializable

    /**
     * Each Boolean flag sits beside the cell or cells it relates to; Gson sets a flag whose key is
     * missing to false.
     */
    data class MoneySection(
        @SerializedName("order")
        val order: Int,
        @SerializedName("title")
        val title: String?,
        @SerializedName("moneyTransfersEnabled")
        val moneyTransfersEnabled: Boolean,
        @SerializedName("moneyTransfersRus")
        val moneyTransfersRus: Cell?,
        @SerializedName("moneyTransfersIntl")
        val moneyTransfersIntl: Cell?,
        @SerializedName("paymentsEnabled")
        val paymentsEnabled: Boolean,
        @SerializedName("payments")
        val payments: Cell?
    ) : Sortable, Serializable

    /**
     * Unlike the other sections, it has a url declared as non-null String.
     */
    data class LotterySection(
        @SerializedName("order")
        val order: Int,
        @SerializedName("title")
        val title: String?,
        @SerializedName("subTitle")
        val subtitle: String?,
        @SerializedName("url")
        val url: String
    ) : Sortable, Serializable

    data class AdvertisingSection(
        @SerializedName("order")
        val order: Int
    ) : Sortable, Serializable

    /**
     * Both texts are nullable, so a cell may arrive with either line missing.
     */
    data class Cell(
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?
    ) : Serializable
}
