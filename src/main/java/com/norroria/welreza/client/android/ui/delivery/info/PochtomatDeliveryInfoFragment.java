/*
 * Pochtomat variant of the request delivery info screen. It overrides
 * BaseRequestDeliveryInfoFragment's resource-id hooks with the pochtomat description, background,
 * cost suffix and analytics location. Unlike the courier and postman variants, it also overrides
 * getOrderDeliveryButtonText to supply its own order button label.
 */
package com.norroria.welreza.client.android.ui.delivery.info;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryViewModel;

@FragmentWithArgs
public final class PochtomatDeliveryInfoFragment extends BaseRequestDeliveryInfoFragment {
    public PochtomatDeliveryInfoFragment() {
    }

    /**
     * The flag and the delivery are swapped into the builder's (delivery, singleMode) order, and
     * the builder stores them as fragment arguments.
     */
    public static PochtomatDeliveryInfoFragment newInstance(boolean isSingleMode, @NonNull DeliveryViewModel delivery) {
        return PochtomatDeliveryInfoFragmentBuilder.newPochtomatDeliveryInfoFragment(delivery, isSingleMode);
    }

    @StringRes
    @Override protected int getDescription() {
        return R.string.delivery_info_description_pochtomat;
    }

    @DrawableRes
    @Override protected int getBackgroundResId() {
        return R.drawable.delivery_info_pochtomat_bg;
    }

    @StringRes
    @Override protected int getDeliveryCostSuffixResId() {
        return R.string.delivery_info_cost_suffix_pochtomat;
    }

    @Override public int getAnalyticsLocationResId() {
        return R.string.ym_location_delivery_info_pochtomat;
    }

    @StringRes
    @Override
    protected int getOrderDeliveryButtonText() {
        return R.string.delivery_info_order_button_pochtomat;
    }
}
