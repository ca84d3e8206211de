/*
 * Carries the DeliveryInfoViewModel into a DeliveryOrderingByCourierFragment through its arguments
 * Bundle, under the key "deliveryInfoViewModel". A builder instance puts the model into its
 * Bundle, and build attaches that Bundle to a new or supplied fragment. injectArguments later
 * reads the model back into the fragment's mDeliveryInfoViewModel field.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryInfoViewModel;

public final class DeliveryOrderingByCourierFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public DeliveryOrderingByCourierFragmentBuilder(@NonNull DeliveryInfoViewModel deliveryInfoViewModel) {
    mArguments.putParcelable("deliveryInfoViewModel", deliveryInfoViewModel);
  }

  @NonNull
  public static DeliveryOrderingByCourierFragment newDeliveryOrderingByCourierFragment(@NonNull DeliveryInfoViewModel deliveryInfoViewModel) {
    return new DeliveryOrderingByCourierFragmentBuilder(deliveryInfoViewModel).build();
  }

  public static final void injectArguments(@NonNull DeliveryOrderingByCourierFragment fragment) {
    Bundle args = fragment.getArguments();
    // Throws IllegalStateException when the fragment has no arguments or the key is absent. A key
    // that is present with a null value passes and leaves the field null.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    } else {
      if (!args.containsKey("deliveryInfoViewModel")) {
        throw new IllegalStateException("required argument deliveryInfoViewModel is not set");
      } else {
        fragment.mDeliveryInfoViewModel = (DeliveryInfoViewModel) args.getParcelable("deliveryInfoViewModel");
      }
    }
  }

  @NonNull
  public DeliveryOrderingByCourierFragment build() {
    DeliveryOrderingByCourierFragment fragment = new DeliveryOrderingByCourierFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends DeliveryOrderingByCourierFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
