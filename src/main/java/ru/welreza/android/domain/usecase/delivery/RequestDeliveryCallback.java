/*
 * Declares what delivery-request use cases report to: completion and a typed error reason, on top
 * of whatever ConnectionErrorCallback declares.
 */
package ru.welreza.android.domain.usecase.delivery;

import android.support.annotation.IntDef;

import ru.welreza.android.domain.usecase.base.callback.ConnectionErrorCallback;

public interface RequestDeliveryCallback extends ConnectionErrorCallback {
    void onCompleted();

    void onError(@Reason int reason);

    /**
     * Limits onError reasons to the seven RequestDeliveryErrors constants, whose values 0 to 6 are
     * all distinct, so each reason can be told apart by value.
     */
    @IntDef({
            RequestDeliveryErrors.ALREADY_ORDERED_ERROR,
            RequestDeliveryErrors.NOT_AVAILABLE_WITH_ORDER_TYPE_ERROR,
            RequestDeliveryErrors.WRONG_MAIL_TYPE_ERROR,
            RequestDeliveryErrors.ADDRESS_BAD_ERROR,
            RequestDeliveryErrors.ADDRESS_OUT_OF_ZONE_ERROR,
            RequestDeliveryErrors.PHONE_BAD_ERROR,
            RequestDeliveryErrors.PHONE_NOT_CONFIRMED_ERROR,
    })
    @interface Reason {
    }
}
