/*
 * Defines the deprecated event objects an app passes to track(Event): a full MtsEvent carrying the
 * MTS dimensions, and lighter custom, screen and error events that carry a name or message, a
 * screen and custom dimensions. The classes only hold values; nothing here checks or sends them.
 * Unset MtsEvent fields take placeholders from the event2 contract types, such as a null value, an
 * empty string or a fixed literal.
 */
package ru.telvolin.analytics.sdk.publicapi.event

import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.AccountType
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.AppTheme
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.AuthType
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.ButtonLocation
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.CurrentTariff
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.DeliveryType
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.EAction
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.EPAvailability
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.EPDT
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.EPPL
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.Eco
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.InteractionType
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.MultiAccountType
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.PaymentType
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.PrCat
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.TouchPoint
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.EName

/**
 * The first form of the public events, kept for old callers; Event2 holds the same kinds.
 */
@Deprecated("Use Event2.")
public sealed interface Event {
    /**
     * mClientId, sessionId, hitId, timeStamp, projectName, screenName and eventName have no
     * default. Because they follow defaulted parameters, Kotlin callers have to pass them by name,
     * and Java callers, without JvmOverloads, have to pass every argument. Defaults such as
     * TouchPoint.App() are new objects on each call, while the nullable and empty companions are
     * shared instances. Optional Strings default to null, but clientId, userId and region default
     * to "". currentTariff's default carries the literal string "null", not a null value.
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
    ) : Event

    /**
     * Every parameter has a default, so CustomEvent() is valid and gives an empty name and screen.
     */
    public class CustomEvent(
        public val eventName: String = "",
        public val screenName: String = "",
        public val customDimensions: Map<String, Any> = emptyMap(),
    ) : Event

    /**
     * Unlike CustomEvent, screenName is required here.
     */
    public class ScreenEvent(
        public val eventName: String = "",
        public val screenName: String,
        public val customDimensions: Map<String, Any> = emptyMap(),
    ) : Event

    /**
     * errMsg and throwable are independent, so an ErrorEvent can carry a message, a throwable,
     * both or neither. customDimensions here takes non-null values only, unlike the Map<String,
     * Any?> that the track overloads accept.
     */
    public class ErrorEvent(
        public val errMsg: String = "",
        public val throwable: Throwable? = null,
        public val screenName: String = "",
        public val customDimensions: Map<String, Any> = emptyMap(),
    ) : Event
}
