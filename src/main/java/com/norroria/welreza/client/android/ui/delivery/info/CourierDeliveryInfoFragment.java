/*
 * Courier variant of the request delivery info screen. It overrides
 * BaseRequestDeliveryInfoFragment's resource-id hooks with the courier description, background,
 * cost suffix and analytics location. Instances made through newInstance carry the delivery and
 * the single-mode flag as fragment arguments, set by CourierDeliveryInfoFragmentBuilder.
 */
package com.norroria.welreza.client.android.ui.delivery.info;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryViewModel;

@FragmentWithArgs
public final class CourierDeliveryInfoFragment extends BaseRequestDeliveryInfoFragment {
    /**
     * An empty public constructor lets the platform recreate the fragment; its state comes back
     * from the arguments, not from constructor parameters.
     */
    public CourierDeliveryInfoFragment() {
    }

    /**
     * The parameters are reordered here: the flag comes first in this method, but second in the
     * builder call.
     */
    public static CourierDeliveryInfoFragment newInstance(boolean isSingleMode, @NonNull DeliveryViewModel delivery) {
        return CourierDeliveryInfoFragmentBuilder.newCourierDeliveryInfoFragment(delivery, isSingleMode);
    }

    @StringRes
    @Override protected int getDescription() {
        return R.string.delivery_info_description_courier;
    }

    @DrawableRes
    @Override protected int getBackgroundResId() {
        return R.drawable.delivery_info_courier_bg;
    }

    @StringRes
    @Override protected int getDeliveryCostSuffixResId() {
        return R.string.delivery_info_cost_suffix_courier;
    }

    @Override public int getAnalyticsLocationResId() {
        return R.string.ym_location_delivery_info_courier;
    }
}
