package com.norroria.welreza.client.android.ui.delivery.ordering;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryInfoViewModel;

/**
 * Generated builder for the {@link DeliveryOrderingToPochtomatFragment} class.
 */
public final class DeliveryOrderingToPochtomatFragmentBuilder {

    /**
     * Every fragment built from one builder gets this same Bundle object passed to setArguments.
     */
    private final Bundle mArguments;

    public DeliveryOrderingToPochtomatFragmentBuilder(
            @NonNull DeliveryInfoViewModel deliveryInfoViewModel) {
        mArguments = new Bundle();
        // This key must equal the one injectArguments checks and reads, or that method throws.
        mArguments.putParcelable(Arg.DELIVERY_INFO_VIEW_MODEL_KEY, deliveryInfoViewModel);
    }

    /**
     * Create a new {@link DeliveryOrderingToPochtomatFragment} instance.
     */
    @NonNull
    public static DeliveryOrderingToPochtomatFragment newDeliveryOrderingToPochtomatFragment(
            @NonNull DeliveryInfoViewModel deliveryInfoViewModel) {
        return new DeliveryOrderingToPochtomatFragmentBuilder(deliveryInfoViewModel).build();
    }

    /**
     * Inject the supplied arguments of this builder into the fields of the destination {@link DeliveryOrderingToPochtomatFragment} instance.
     */
    public static final void injectArguments(@NonNull DeliveryOrderingToPochtomatFragment fragment) {
        // A fragment created without the builder has no arguments and fails here with an
        // IllegalStateException instead of a later NullPointerException.
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        // Only the key's presence is checked; a key stored with a null value passes and leaves
        // mDeliveryInfoViewModel null.
        if (!args.containsKey(Arg.DELIVERY_INFO_VIEW_MODEL_KEY)) {
            throw new IllegalStateException("required argument deliveryInfoViewModel is not set");
        }
        // getParcelable returns Parcelable, so the cast is needed; a value of another type fails
        // with ClassCastException.
        fragment.mDeliveryInfoViewModel = (com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryInfoViewModel) args.getParcelable(Arg.DELIVERY_INFO_VIEW_MODEL_KEY);
    }

    /**
     * Create a {@link DeliveryOrderingToPochtomatFragment} using the subclass builder
     */
    @NonNull
    public DeliveryOrderingToPochtomatFragment build() {
        DeliveryOrderingToPochtomatFragment fragment = new DeliveryOrderingToPochtomatFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * Inject the arguments of this builder into the supplied argument fragment
     */
    @NonNull
    public <F extends DeliveryOrderingToPochtomatFragment> F build(@NonNull F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }

    interface Arg {
        String DELIVERY_INFO_VIEW_MODEL_KEY = "deliveryInfoViewModel";
    }
}
