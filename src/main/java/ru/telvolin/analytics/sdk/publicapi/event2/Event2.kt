/*
 * Declares the payload types that callers build to describe one analytics hit: a general event
 * with many tracking fields, custom, screen and error events, and GA4-style and UA-style ecommerce
 * events in plain and V2 forms. Every type is a constructor-only value holder with no methods, so
 * whatever reads an event decides what each field means. Most fields have defaults, so a caller
 * sets only what the hit needs, and the compiler enforces the few that are required.
 */
package ru.telvolin.analytics.sdk.publicapi.event2

import java.util.HashMap

import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.g4.EcommerceGA4
import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.g4.EcommerceGA4Name
import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.ua.EcommerceUA
import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.ua.EcommerceUAName
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.AccountType
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.AppTheme
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.AuthType
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.ButtonLocation
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.CurrentTariff
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.DeliveryType
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.EAction
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.EName
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.EPAvailability
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.EPDT
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.EPPL
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.Eco
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.InteractionType
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.MultiAccountType
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.PaymentType
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.PrCat
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.TouchPoint

/**
 * Because the interface is sealed, its implementers must sit in this package and module, so a when
 * over an Event2 can be exhaustive without an else branch.
 */
public sealed interface Event2 {
    /**
     * Only mClientId, sessionId, hitId, timeStamp, projectName, screenName and eventName lack
     * defaults, so giving just those seven yields an event with region "" and eventValue null.
     * Some text fields default to "" and others to null, so readers must handle both kinds of
     * empty. The typed fields default to a member of their own type, such as
     * ButtonLocation.nullable, CurrentTariff.Null() or AppTheme.empty, never to Kotlin null.
     * Nothing here checks the format of timeStamp. The values in customDimensions are typed Any,
     * so they cannot be null.
     */
    public class MtsEvent(
        public val eventCategory: String = "",
        public val eventLabel: String = "",
        public val eventContent: String? = null,
        public val eventContext: String? = null,
        public val eventValue: Int? = null,
        public val interactionType: InteractionType = InteractionType.NonInteractions(),
        public val touchPoint: TouchPoint = TouchPoint.App(),
        public val buttonLocation: ButtonLocation = ButtonLocation.nullable,
        public val eventAction: EAction = EAction(),
        public val clientId: String = "",
        public val mClientId: String,
        public val sessionId: String,
        public val hitId: String,
        public val timeStamp: String,
        public val userId: String = "",
        public val grClientId: String? = null,
        public val grId: String? = null,
        public val aId: String? = null,
        public val dId: String? = null,
        public val userAuth: AuthType = AuthType.NotAuth(),
        public val projectName: String,
        public val filterName: String? = null,
        public val productName: String? = null,
        public val productId: String? = null,
        public val funnelName: String? = null,
        public val funnelStep: String? = null,
        public val formId: String? = null,
        public val formOrderId: String? = null,
        public val multiAccountType: MultiAccountType = MultiAccountType.nullable,
        public val accountType: AccountType = AccountType.nullable,
        public val bannerName: String? = null,
        public val bannerId: String? = null,
        public val region: String = "",
        public val abName: String? = null,
        public val abVariant: String? = null,
        public val currentTariff: CurrentTariff = CurrentTariff.Null(),
        public val paymentType: PaymentType = PaymentType.nullable,
        public val deliveryType: DeliveryType = DeliveryType.nullable,
        public val eventPosition: String? = null,
        public val eventProductPromoLabel: EPPL = EPPL.nullable,
        public val eventProductAvailable: EPAvailability = EPAvailability.nullable,
        public val eventProductDeliveryTerms: EPDT = EPDT.nullable,
        public val appTheme: AppTheme = AppTheme.empty,
        public val eco: Eco = Eco.nullable,
        public val profileType: String? = null,
        public val productCategory: PrCat = PrCat.nullable,
        public val appsflyerID: String? = null,
        public val screenName: String,
        public val eventName: EName,
        public val customDimensions: Map<String, Any> = emptyMap(),
    ) : Event2

    /**
     * Every parameter has a default, so CustomEvent() compiles and carries an empty name, an empty
     * screen and no dimensions.
     */
    public class CustomEvent(
        public val eventName: String = "",
        public val screenName: String = "",
        public val customDimensions: Map<String, Any> = emptyMap(),
    ) : Event2

    /**
     * Only screenName is required, so a screen hit can be sent while eventName stays "".
     */
    public class ScreenEvent(
        public val eventName: String = "",
        public val screenName: String,
        public val customDimensions: Map<String, Any> = emptyMap(),
    ) : Event2

    /**
     * Both errMsg and throwable are optional, so an ErrorEvent can carry a message, an exception,
     * both, or neither.
     */
    public class ErrorEvent(
        public val errMsg: String = "",
        public val throwable: Throwable? = null,
        public val screenName: String = "",
        public val customDimensions: Map<String, Any> = emptyMap(),
    ) : Event2

    /**
     * EcommerceV2
     */
    @Deprecated("deprecated")
    public class EcommerceGA4Event(
        public val eventName: EcommerceGA4Name,
        public val ecommerceGA4: EcommerceGA4,
    ): Event2

    /**
     * Holds the same two fields as the deprecated EcommerceGA4Event plus customParameters, whose
     * default of null is a different value from an empty map. The mutable HashMap is kept by
     * reference, so any change the caller makes to it later shows through this property.
     */
    public class EcommerceGA4EventV2(
        public val eventName: EcommerceGA4Name,
        public val ecommerceGA4: EcommerceGA4,
        public val customParameters: HashMap<String, Any>? = null,
    ): Event2

    /**
     * Ecommerce
     */
    @Deprecated("deprecated")
    public class EcommerceUAEvent(
        public val eventName: EcommerceUAName,
        public val ecommerceUA: EcommerceUA,
        public val parameters: HashMap<String, Any>? = null,
    ) : Event2

    /**
     * Where the deprecated EcommerceUAEvent has one parameters map, this class keeps ecommerce
     * parameters and custom parameters in two maps, and either may be null on its own.
     */
    public class EcommerceUAEventV2(
        public val eventName: EcommerceUAName,
        public val ecommerceUA: EcommerceUA,
        public val ecommerceParameters: HashMap<String, Any>? = null,
        public val customParameters: HashMap<String, Any>? = null,
    ) : Event2

}
