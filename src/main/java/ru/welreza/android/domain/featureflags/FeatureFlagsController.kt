/*
 * Exposes the set of enabled API features, where each feature pairs with a fixed bit position that
 * leaves gaps such as 4, 5 and 8.
 */
package ru.welreza.android.domain.featureflags

interface FeatureFlagsController {
    val enabledFeatures: Set<ApiFeature>

    /**
     * bitOrder differs from the enum ordinal once gaps begin: SBP_SUBSCRIPTION has ordinal 4 but
     * bitOrder 6, so reordering entries leaves it unchanged.
     */
    enum class ApiFeature(val bitOrder: Int) {
        OMS_POSTMAN(0),
        PARCEL_POST_PAY(1),
        FREE_HYPER_PARTNER_DELIVERY(2),
        OMS_PICKER(3),
        SBP_SUBSCRIPTION(6),
        SHOW_TEMPORARILY_UNAVAILABLE_DELIVERY(7),
        COURIER_ORDER_ALREADY_EXIST_CHECKING(10),
        COMPULSORY_PAYMENT_ENABLED(13),
        PAYMENT_UPON_RECEIPT_ENABLED(14),
        DISABLE_NOTIFICATION_HISTORY_TYPE_FILTER(15),
        USE_POCHTA_ID_PHONE_CONFIRM(17)
    }
}
