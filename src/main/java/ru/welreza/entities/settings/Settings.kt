/*
 * Holds the app's server-driven configuration, read from JSON with Gson through the SerializedName
 * keys: feature switches, password and OTP length limits, a support phone, agreement links,
 * calendar event timing and per-platform ad slot codes and carousels. The nested types are only
 * reached through Settings, with AdvertisingHolder in turn holding one Advertising block for each
 * platform. Every top-level property has a default, so Kotlin also generates a no-argument
 * constructor. Gson can use it, which means that keys missing from the JSON keep the defaults
 * below rather than Java zero values.
 */
package ru.welreza.entities.settings

import com.google.gson.annotations.SerializedName
import ru.welreza.entities.ads.CarouselAd
import ru.welreza.entities.ti.DeliveryType

/**
 * Several Kotlin names differ from their JSON keys (for example "podpiskaEnabled" and
 * "pbIntegrationEnabled"), so a rename must keep the SerializedName value or that switch silently
 * falls back to its default. The defaults are not uniform: isEzpDisabled, isEzpSendDisabled,
 * sendingFormlessEnabled, sendingPayonlineEnabled, isShowQrInHeaderEnabled and
 * isPaymentUponReceiptOfferEnabled start as true, and every other switch starts as false. The
 * length limits default to 0, so a missing minPasswordLength or maxPasswordLength arrives as 0,
 * not as an absent value. isElectronicClaimsEnabled is the only nullable switch: an explicit JSON
 * null leaves it null, while a missing key leaves it false.
 */
data class Settings(
    @SerializedName("supportPhone")
    var supportPhone: String? = null,
    @SerializedName("otpLength")
    var otpLength: Int = 0,
    @SerializedName("ezpDisabled")
    var isEzpDisabled: Boolean = true,
    @SerializedName("ezpSendDisabled")
    var isEzpSendDisabled: Boolean = true,
    @SerializedName("podpiskaEnabled")
    var isSubscriptionEnabled: Boolean = false,
    @SerializedName("goodsEnabled")
    var isGoodsEnabled: Boolean = false,
    @SerializedName("e22ActivationEnabled")
    var e22ActivationEnabled: Boolean = false,
    @SerializedName("pepActivationEnabled")
    var pepActivationEnabled: Boolean = false,
    @SerializedName("minPasswordLength")
    var minPasswordLength: Int = 0,
    @SerializedName("maxPasswordLength")
    var maxPasswordLength: Int = 0,

    @SerializedName("sendingFormlessEnabled")
    var sendingFormlessEnabled: Boolean = true,
    @SerializedName("sendingPayonlineEnabled")
    var sendingPayonlineEnabled: Boolean = true,
    @SerializedName("letterOfAuthorityEnabled")
    var isLetterOfAuthorityEnabled: Boolean = false,
    @SerializedName("electronicPowerOfAttorneyEnabled")
    var isElectronicPowerOfAttorneyEnabled: Boolean = false,
    @SerializedName("electronicClaimsEnabled")
    var isElectronicClaimsEnabled: Boolean? = false,

    @SerializedName("parcelByPhoneActivationEnabled")
    var isParcelByPhoneActivationEnabled: Boolean = false,

    @SerializedName("pbIntegrationEnabled")
    var isRalveNoIntegrationEnabled: Boolean = false,
    @SerializedName("sumkBannersEnabled")
    var isSumkBannersEnabled: Boolean = false,
    @SerializedName("sumkStoriesEnabled")
    var isSumkStoriesEnabled: Boolean = false,
    @SerializedName("agreements")
    var agreements: List<Agreement>? = null,
    @SerializedName("qrIdentityEnabled")
    var qrIdentityEnabled: Boolean = false,
    @SerializedName("postAuthQrIdentityEnabled")
    var isPostAuthQrIdentityEnabled: Boolean = false,
    @SerializedName("weightAndDimensionsEnabled")
    var isWeightAndDimensionsEnabled: Boolean = false,
    @SerializedName("emsCommentEnabled")
    var isEmsCommentEnabled: Boolean = false,
    @SerializedName("notificationHistoryEnabled")
    var isNotificationHistoryEnabled: Boolean = false,
    @SerializedName("shipmentOfferEnabled")
    var isShipmentOfferEnabled: Boolean = false,
    @SerializedName("groupHistoryEnabled")
    var isGroupHistoryEnabled: Boolean = false,
    @SerializedName("showQrInHeaderEnabled")
    var isShowQrInHeaderEnabled: Boolean = true,
    @SerializedName("anonymousTrackingEnabled")
    var isAnonymousTrackingEnabled: Boolean = false,
    @SerializedName("tnvadSearchEnabled")
    var isTnVadSearchEnabled: Boolean = false,
	@SerializedName("paymentUponReceiptOfferEnabled")
    var isPaymentUponReceiptOfferEnabled: Boolean = true,
    @SerializedName("emsPickerClientEnabled")
    var isEmsPickerClientEnabled: Boolean = false,
    @SerializedName("emsPickerClientNewOpsEnabled")
    var isEmsPickerClientNewOpsEnabled: Boolean = false,
    @SerializedName("calendarEventsSettings")
    var eventsCalendarSettings: EventsCalendarSettings? = null,
    @SerializedName("advertisingSettings")
    var advertisingSettings: AdvertisingHolder? = null,
    @SerializedName("c2cProfEnabled")
    var isC2CProfEnabled: Boolean = false,
    @SerializedName("qrFlocktoryEnabled")
    var isQrFlocktoryEnabled: Boolean = false,
    @SerializedName("serviceOnboardingEnabled")
    var isServiceOnboardingEnabled: Boolean = false,
    @SerializedName("successfulRpoCreationScreenEnabled")
    var isSuccessfulRpoCreationScreenEnabled: Boolean = false
) {
    // Pairs a URL with an optional DeliveryType. It has no defaults and so no no-argument
    // constructor. If Gson builds it without calling the constructor, a missing "url" key can
    // leave url null despite its non-null Kotlin type.
    data class Agreement (
        @SerializedName("url") val url: String,
        @SerializedName("type") val type: DeliveryType?,
    )

    // Has no defaults, so an object that lacks "enabled" or "markDelaySecondsCount" can leave
    // those fields as false and 0. Going by its name, markDelaySecondsCount counts seconds, so 0
    // would mean no delay.
    data class EventsCalendarSettings(
        @SerializedName("enabled")
        val isEnabled: Boolean,
        @SerializedName("markDelaySecondsCount")
        val markDelaySecondsCount: Int,
    )

    // Holds ad settings for each platform. Only android is declared non-null, but Gson's
    // reflection does not enforce Kotlin nullability. A payload without an "android" object can
    // therefore still yield null here, and callers that treat it as always present would then
    // throw. interval is nullable, so a missing key gives null and not 0.
    data class AdvertisingHolder(
        @SerializedName("ios")
        val ios: Advertising?,
        @SerializedName("android")
        val android: Advertising,
        @SerializedName("interval")
        val interval: Int?,
    ) {
        /**
         * The ad settings for one platform are a set of screen codes, each paired with an optional
         * carousel list. Both kinds of field are nullable, so a screen can have a code with no
         * carousel or the reverse. Several carousel properties drop the word "Code" that their
         * JSON keys contain. For example, the key "notificationReceiptsCodeCarousel" fills
         * notificationReceiptsCarousel, so new fields must copy the server's key exactly and not
         * follow the property-name pattern.
         */
        data class Advertising(
            @SerializedName("mainScreenCode")
            val mainScreenCode: String?,
            @SerializedName("mainScreenCarousel")
            val mainScreenCarousel: List<CarouselAd>?,
            @SerializedName("main2ScreenCode")
            val main2ScreenCode: String?,
            @SerializedName("mainScreenFeedCode")
            val mainScreenFeedCode: String?,
            @SerializedName("officesScreenCode")
            val officesScreenCode: String?,
            @SerializedName("notificationScreenCode")
            val notificationScreenCode: String?,
            @SerializedName("notificationCarousel")
            val notificationCarousel: List<CarouselAd>?,
            @SerializedName("notificationTrackingCode")
            val notificationTrackingCode: String?,
            @SerializedName("notificationTrackingCarousel")
            val notificationTrackingCarousel: List<CarouselAd>?,
            @SerializedName("notificationReceiptsCode")
            val notificationReceiptsCode: String?,
            @SerializedName("notificationReceiptsCodeCarousel")
            val notificationReceiptsCarousel: List<CarouselAd>?,
            @SerializedName("notificationPostomatCode")
            val notificationPostomatCode: String?,
            @SerializedName("notificationPostomatCodeCarousel")
            val notificationPostomatCarousel: List<CarouselAd>?,
            @SerializedName("notificationCodesCode")
            val notificationCodesCode: String?,
            @SerializedName("notificationCodesCodeCarousel")
            val notificationCodesCarousel: List<CarouselAd>?,
            @SerializedName("notificationGospochtaCode")
            val notificationGospochtaCode: String?,
            @SerializedName("notificationGospochtaCodeCarousel")
            val notificationGospochtaCarousel: List<CarouselAd>?,
            @SerializedName("notificationSuggestionsCode")
            val notificationSuggestionsCode: String?,
            @SerializedName("notificationSuggestionsCodeCarousel")
            val notificationSuggestionsCarousel: List<CarouselAd>?,
            @SerializedName("listRpoScreenCode")
            val listRpoScreenCode: String?,
            @SerializedName("detailRpoScreenCode")
            val detailRpoScreenCode: String?,
            @SerializedName("detailRpoCarousel")
            val detailRpoCarousel: List<CarouselAd>?,
            @SerializedName("detailRpoBottomScreenCode")
            val detailRpoBottomScreenCode: String?,
            @SerializedName("detailRpoCarouselBottom")
            val detailRpoCarouselBottom: List<CarouselAd>?,
        )
    }
}
