/*
 * Carries the DeliveryInfoViewModel into a DeliveryOrderingByPostmanFragment through its arguments
 * Bundle, under the key "deliveryInfoViewModel". A builder instance stores the model, and build
 * attaches the Bundle to a new or supplied fragment. injectArguments reads the model back into the
 * fragment's mDeliveryInfoViewModel field.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryInfoViewModel;

public final class DeliveryOrderingByPostmanFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public DeliveryOrderingByPostmanFragmentBuilder(@NonNull DeliveryInfoViewModel deliveryInfoViewModel) {
    mArguments.putParcelable("deliveryInfoViewModel", deliveryInfoViewModel);
  }

  @NonNull
  public static DeliveryOrderingByPostmanFragment newDeliveryOrderingByPostmanFragment(@NonNull DeliveryInfoViewModel deliveryInfoViewModel) {
    return new DeliveryOrderingByPostmanFragmentBuilder(deliveryInfoViewModel).build();
  }

  public static final void injectArguments(@NonNull DeliveryOrderingByPostmanFragment fragment) {
    Bundle args = fragment.getArguments();
    // Throws IllegalStateException when the fragment has no arguments or the key is absent. A key
    // that is present but holds null passes the check and leaves the field null.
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
  public DeliveryOrderingByPostmanFragment build() {
    DeliveryOrderingByPostmanFragment fragment = new DeliveryOrderingByPostmanFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends DeliveryOrderingByPostmanFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
