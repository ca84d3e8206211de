/*
 * Reports a fixed set of enabled API features. The getter builds a new set holding the same eleven
 * constants on every read, so no flag here can be switched on or off at run time.
 */
package ru.welreza.android.data.featureflags

import ru.welreza.android.domain.featureflags.FeatureFlagsController

class FeatureFlagsControllerImpl :
    FeatureFlagsController {

    /**
     * A feature missing from this list is absent from the returned set, so a contains check for it
     * returns false.
     */
    override val enabledFeatures: Set<FeatureFlagsController.ApiFeature>
        get() = setOf(
            FeatureFlagsController.ApiFeature.OMS_POSTMAN,
            FeatureFlagsController.ApiFeature.PARCEL_POST_PAY,
            FeatureFlagsController.ApiFeature.FREE_HYPER_PARTNER_DELIVERY,
            FeatureFlagsController.ApiFeature.OMS_PICKER,
            FeatureFlagsController.ApiFeature.SBP_SUBSCRIPTION,
            FeatureFlagsController.ApiFeature.SHOW_TEMPORARILY_UNAVAILABLE_DELIVERY,
            FeatureFlagsController.ApiFeature.COURIER_ORDER_ALREADY_EXIST_CHECKING,
            FeatureFlagsController.ApiFeature.COMPULSORY_PAYMENT_ENABLED,
            FeatureFlagsController.ApiFeature.PAYMENT_UPON_RECEIPT_ENABLED,
            FeatureFlagsController.ApiFeature.DISABLE_NOTIFICATION_HISTORY_TYPE_FILTER,
            FeatureFlagsController.ApiFeature.USE_POCHTA_ID_PHONE_CONFIRM,
        )
}
