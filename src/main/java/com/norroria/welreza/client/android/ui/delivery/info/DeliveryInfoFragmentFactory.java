/*
 * Chooses the fragment for the delivery info screen. createFragmentForDeliveries wraps a whole
 * DeliveryInfoViewModel, with an optional preselected type, in a DeliveryChoiceFragment.
 * createFragmentForDelivery switches on one delivery's type and returns the postman, courier,
 * postman-by-phone or pochtomat fragment, passing the single-mode flag through.
 */
package com.norroria.welreza.client.android.ui.delivery.info;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryInfoViewModel;
import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryViewModel;

import ru.welreza.android.domain.model.ti.DeliveryType;

public class DeliveryInfoFragmentFactory {

    @NonNull
    public Fragment createFragmentForDeliveries(@NonNull DeliveryInfoViewModel deliveryInfo, @Nullable DeliveryType selected) {
        return DeliveryChoiceFragment.newInstance(deliveryInfo, selected);
    }

    @NonNull
    public Fragment createFragmentForDelivery(boolean singleMode, @NonNull DeliveryViewModel delivery) {
        // Any DeliveryType constant without a case falls out of the switch into the exception
        // below. A null type throws NullPointerException from the switch itself.
        switch (delivery.getType()) {
            case POSTMAN:
                return PostmanDeliveryInfoFragment.newInstance(singleMode, delivery);
            case COURIER:
                return CourierDeliveryInfoFragment.newInstance(singleMode, delivery);
            case POSTMAN_BY_PHONE:
                return PostmanPhoneDeliveryInfoFragment.newInstance(singleMode, delivery);
            case POCHTOMAT:
                return PochtomatDeliveryInfoFragment.newInstance(singleMode, delivery);
        }
        throw new IllegalArgumentException("Unknown delivery type: " + delivery.getType());
    }
}
