/*
 * Holds the string keys used as analytics event dimensions, as 65 compile-time constants plus one
 * derived list. Because each const val is inlined into the code that reads it, changing a value
 * only takes effect in callers after they are recompiled. keysInLowercase is built once, when the
 * object is first touched, from 49 of the constants; the ten CD keys, the three dimensionNN keys
 * and the three vault keys are left out, so a lookup of their lowercased form in that list finds
 * nothing.
 */
package ru.telvolin.analytics.sdk.publicapi

@Suppress("UNUSED")
object MtsDimensions {
    const val TIME_STAMP = "TimeStamp"

    /**
     * One of the few values starting lowercase; matching must still lowercase the whole string,
     * giving mclientid.
     */
    const val MCLIENT_ID = "mclientID"

    const val CLIENT_ID = "ClientID"

    const val SCREEN_NAME = "ScreenName"

    const val EVENT_NAME = "EventName"

    const val EVENT_CATEGORY = "EventCategory"

    const val EVENT_LABEL = "EventLabel"

    const val EVENT_CONTENT = "EventContent"

    const val EVENT_CONTEXT = "EventContext"

    const val EVENT_VALUE = "EventValue"

    const val INTERACTION_TYPE = "InteractionType"

    const val EVENT_ACTION = "EventAction"

    const val TOUCH_POINT = "TouchPoint"

    const val BUTTON_LOCATION = "ButtonLocation"

    const val APPS_FLYER_ID = "AppsFlyerID"

    const val USER_ID = "UserID"

    const val GR_CLIENT_ID = "GRClientID"

    const val GR_ID = "GRID"

    const val A_ID = "AdvertID"

    const val D_ID = "DeviceID"

    const val SESSION_ID = "SessionID"

    const val HIT_ID = "HitID"

    const val USER_AUTH = "UserAuth"

    const val PROJECT_NAME = "ProjectName"

    const val FILTER_NAME = "FilterName"

    const val PRODUCT_CAT = "ProductCategory"

    const val PRODUCT_NAME = "ProductName"

    const val PRODUCT_ID = "ProductId"

    /**
     * Camel case with a lowercase first letter, like abName and abVariant; the list stores
     * funnelname and funnelstep.
     */
    const val FUNNEL_NAME = "funnelName"

    const val FUNNEL_STEP = "funnelStep"

    const val FORM_ID = "FormID"

    const val FORM_ORDER_ID = "FormOrderId"

    const val EVENT_POSITION = "EventPosition"

    const val BANNER_NAME = "BannerName"

    const val BANNER_ID = "BannerId"

    /**
     * CD1 through CD10 are not in keysInLowercase.
     */
    const val CD1 = "CD1"

    const val CD2 = "CD2"

    const val CD3 = "CD3"

    const val CD4 = "CD4"

    const val CD5 = "CD5"

    const val CD6 = "CD6"

    const val CD7 = "CD7"

    const val CD8 = "CD8"

    const val CD9 = "CD9"

    const val CD10 = "CD10"

    const val M_ACCOUNT_TYPE = "MultiAccountType"

    const val ACCOUNT_TYPE = "AccountType"

    const val CURRENT_TARIFF = "CurrentTariff"

    const val PROFILE_TYPE = "ProfileType"

    /**
     * This key, DIMENSION_48, DIMENSION_51 and the three vault keys are also missing from
     * keysInLowercase.
     */
    const val DIMENSION_46 = "dimension46"

    const val DIMENSION_48 = "dimension48"

    const val REGION = "Region"

    const val AB_NAME = "abName"

    const val AB_VARIANT = "abVariant"

    const val VAULT_101 = "vault101"

    const val VAULT_13 = "vault13"

    const val DIMENSION_51 = "dimension51"

    const val EVENT_PRODUCT_PROMO_LABEL = "EventProductPromoLabel"

    const val EVENT_PRODUCT_AVAILABLE = "EventProductAvailability"

    const val EVENT_PRODUCT_DELIVERY_TERMS = "EventProductDeliveryTerms"

    const val VAULT_111 = "vault111"

    const val PAYMENT_TYPE = "PaymentType"

    const val DELIVERY_TYPE = "DeliveryType"

    const val APP_THEME = "AppTheme"

    const val ECO = "Eco"

    /**
     * Kotlin's lowercase() uses the invariant root locale, so the result does not depend on the
     * device language; for example ScreenName becomes screenname and AdvertID becomes advertid.
     * The 49 entries are distinct and follow declaration order, and a contains lookup on this List
     * scans it linearly.
     */
    val keysInLowercase = listOf(
        TIME_STAMP.lowercase(),
        MCLIENT_ID.lowercase(),
        CLIENT_ID.lowercase(),
        SCREEN_NAME.lowercase(),
        EVENT_NAME.lowercase(),
        EVENT_CATEGORY.lowercase(),
        EVENT_LABEL.lowercase(),
        EVENT_CONTENT.lowercase(),
        EVENT_CONTEXT.lowercase(),
        EVENT_VALUE.lowercase(),
        INTERACTION_TYPE.lowercase(),
        EVENT_ACTION.lowercase(),
        TOUCH_POINT.lowercase(),
        BUTTON_LOCATION.lowercase(),
        APPS_FLYER_ID.lowercase(),
        USER_ID.lowercase(),
        GR_CLIENT_ID.lowercase(),
        GR_ID.lowercase(),
        A_ID.lowercase(),
        D_ID.lowercase(),
        SESSION_ID.lowercase(),
        HIT_ID.lowercase(),
        USER_AUTH.lowercase(),
        PROJECT_NAME.lowercase(),
        FILTER_NAME.lowercase(),
        PRODUCT_CAT.lowercase(),
        PRODUCT_NAME.lowercase(),
        PRODUCT_ID.lowercase(),
        FUNNEL_NAME.lowercase(),
        FUNNEL_STEP.lowercase(),
        FORM_ID.lowercase(),
        FORM_ORDER_ID.lowercase(),
        EVENT_POSITION.lowercase(),
        BANNER_NAME.lowercase(),
        BANNER_ID.lowercase(),
        M_ACCOUNT_TYPE.lowercase(),
        ACCOUNT_TYPE.lowercase(),
        CURRENT_TARIFF.lowercase(),
        PROFILE_TYPE.lowercase(),
        REGION.lowercase(),
        AB_NAME.lowercase(),
        AB_VARIANT.lowercase(),
        EVENT_PRODUCT_PROMO_LABEL.lowercase(),
        EVENT_PRODUCT_AVAILABLE.lowercase(),
        EVENT_PRODUCT_DELIVERY_TERMS.lowercase(),
        PAYMENT_TYPE.lowercase(),
        DELIVERY_TYPE.lowercase(),
        APP_THEME.lowercase(),
        ECO.lowercase()
    )
}
