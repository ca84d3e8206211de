/*
 * Packs a DeliveryInfoViewModel into an argument Bundle under the key deliveryInfoViewModel and
 * creates the courier fragment with that bundle. injectArguments reads the same key back into the
 * fragment's deliveryInfoViewModel field, so the two must use the identical key.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering.courier;

import android.os.Bundle;

import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryInfoViewModel;

public final class CourierDeliveryOrderingFragmentBuilder {
    private final Bundle mArguments;

    public CourierDeliveryOrderingFragmentBuilder(DeliveryInfoViewModel deliveryInfoViewModel) {
        mArguments = new Bundle();
        mArguments.putParcelable("deliveryInfoViewModel", deliveryInfoViewModel);
    }

    /**
     * Throws IllegalStateException when the fragment has no arguments at all or lacks the key, so
     * a fragment built without this builder fails at once.
     */
    public static final void injectArguments(CourierDeliveryOrderingFragment target) {
        Bundle args = target.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        } else if (!args.containsKey("deliveryInfoViewModel")) {
            throw new IllegalStateException("required argument deliveryInfoViewModel is not set");
        } else {
            target.deliveryInfoViewModel = args.getParcelable("deliveryInfoViewModel");
        }
    }

    public static CourierDeliveryOrderingFragment newCourierDeliveryOrderingFragment(DeliveryInfoViewModel deliveryInfoViewModel) {
        return (new CourierDeliveryOrderingFragmentBuilder(deliveryInfoViewModel)).build();
    }

    public CourierDeliveryOrderingFragment build() {
        CourierDeliveryOrderingFragment fragment = new CourierDeliveryOrderingFragment();
        fragment.setArguments(this.mArguments);
        return fragment;
    }
}
