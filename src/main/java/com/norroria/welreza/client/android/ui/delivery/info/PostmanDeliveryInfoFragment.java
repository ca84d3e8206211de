/*
 * Postman variant of the request delivery info screen. It overrides
 * BaseRequestDeliveryInfoFragment's resource-id hooks with the postman description, background and
 * cost suffix, and reports the postman analytics location. newInstance hands its values to
 * PostmanDeliveryInfoFragmentBuilder, which stores them as fragment arguments.
 */
package com.norroria.welreza.client.android.ui.delivery.info;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryViewModel;

@FragmentWithArgs
public final class PostmanDeliveryInfoFragment extends BaseRequestDeliveryInfoFragment {
    /**
     * An empty public constructor lets the platform recreate the fragment from its saved
     * arguments.
     */
    public PostmanDeliveryInfoFragment() {
    }

    /**
     * The parameter order here is (flag, delivery); the builder's is (delivery, flag).
     */
    public static PostmanDeliveryInfoFragment newInstance(boolean isSingleMode, @NonNull DeliveryViewModel delivery) {
        return PostmanDeliveryInfoFragmentBuilder.newPostmanDeliveryInfoFragment(delivery, isSingleMode);
    }

    @StringRes
    @Override protected int getDescription() {
        return R.string.delivery_info_description_postman;
    }

    @DrawableRes
    @Override protected int getBackgroundResId() {
        return R.drawable.delivery_info_postman_bg;
    }

    @StringRes
    @Override protected int getDeliveryCostSuffixResId() {
        return R.string.delivery_info_cost_suffix_postman;
    }

    @Override public int getAnalyticsLocationResId() {
        return R.string.ym_location_delivery_info_postman;
    }
}
