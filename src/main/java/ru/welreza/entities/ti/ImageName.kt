/*
 * Image identifiers that Gson reads from lowercase snake_case strings, each constant bound to its
 * exact JSON name through @SerializedName. When Gson reads a string matching none of these names
 * it yields null instead of failing. Declaration order sets each ordinal.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName

enum class ImageName {
    /**
     * From here through BARCODE_LETTER the constants come in pairs, a base name directly followed
     * by its "_letter" variant. Inserting a constant anywhere shifts the ordinals of every later
     * one, so any code that stores ordinals would read different images.
     */
    @SerializedName("arrived") ARRIVED,
    @SerializedName("arrived_letter") ARRIVED_LETTER,
    @SerializedName("forward") FORWARD,
    @SerializedName("forward_letter") FORWARD_LETTER,
    @SerializedName("waiting") WAITING,
    @SerializedName("waiting_letter") WAITING_LETTER,
    @SerializedName("postage") POSTAGE,
    @SerializedName("postage_letter") POSTAGE_LETTER,
    @SerializedName("waiting_accent") WAITING_ACCENT,
    @SerializedName("waiting_accent_letter") WAITING_ACCENT_LETTER,
    @SerializedName("transport") TRANSPORT,
    @SerializedName("transport_letter") TRANSPORT_LETTER,
    @SerializedName("done") DONE,
    @SerializedName("done_letter") DONE_LETTER,
    @SerializedName("customs") CUSTOMS,
    @SerializedName("customs_letter") CUSTOMS_LETTER,
    @SerializedName("departured") DEPARTURED,
    @SerializedName("departured_letter") DEPARTURED_LETTER,
    @SerializedName("alert") ALERT,
    @SerializedName("alert_letter") ALERT_LETTER,
    @SerializedName("accepted") ACCEPTED,
    @SerializedName("accepted_letter") ACCEPTED_LETTER,
    @SerializedName("warehouse") WAREHOUSE,
    @SerializedName("warehouse_letter") WAREHOUSE_LETTER,
    @SerializedName("warehouse_route") WAREHOUSE_ROUTE,
    @SerializedName("warehouse_route_letter") WAREHOUSE_ROUTE_LETTER,
    @SerializedName("pochtomat_accent") POCHTOMAT_ACCENT,
    @SerializedName("pochtomat_accent_letter") POCHTOMAT_ACCENT_LETTER,
    @SerializedName("delivery") DELIVERY,
    @SerializedName("delivery_letter") DELIVERY_LETTER,
    @SerializedName("delivery_accent") DELIVERY_ACCENT,
    @SerializedName("delivery_accent_letter") DELIVERY_ACCENT_LETTER,
    @SerializedName("barcode") BARCODE,
    @SerializedName("barcode_letter") BARCODE_LETTER,
    /**
     * None of the constants from here to the end has a "_letter" counterpart.
     */
    @SerializedName("ezp") EZP,
    @SerializedName("untrackable") UNTRACKABLE,
    @SerializedName("carrier_processing") CARRIER_PROCESSING,
    @SerializedName("international_processing") INTERNATIONAL_PROCESSING,
    @SerializedName("red_alert") RED_ALERT,
    @SerializedName("taxi") TAXI,
    @SerializedName("bag") BAG,
    /**
     * The mmo_ group reuses the names waiting_accent, transport, accepted and done from above, but
     * each is a distinct constant with its own JSON string.
     */
    @SerializedName("mmo_waiting_accent") MMO_WAITING_ACCENT,
    @SerializedName("mmo_transport") MMO_TRANSPORT,
    @SerializedName("mmo_accepted") MMO_ACCEPTED,
    @SerializedName("mmo_done") MMO_DONE
}
