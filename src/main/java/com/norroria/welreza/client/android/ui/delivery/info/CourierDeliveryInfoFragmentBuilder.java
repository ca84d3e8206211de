/*
 * Packs a DeliveryViewModel and a single-mode flag into a Bundle under the keys "delivery" and
 * "singleMode", then attaches it to a CourierDeliveryInfoFragment. The constructor fills the
 * bundle and build sets it as the fragment's arguments. On the fragment side, injectArguments
 * checks both keys and copies the values into mDelivery and mSingleMode.
 */
package com.norroria.welreza.client.android.ui.delivery.info;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryViewModel;

public final class CourierDeliveryInfoFragmentBuilder {
  /**
   * There is one Bundle per builder, and every build call attaches this same object, so two
   * fragments built from one builder share it.
   */
  private final Bundle mArguments = new Bundle();

  public CourierDeliveryInfoFragmentBuilder(
      @NonNull DeliveryViewModel delivery,
      boolean singleMode) {
    this.mArguments.putParcelable("delivery", delivery);
    this.mArguments.putBoolean("singleMode", singleMode);
  }

  @NonNull
  public static CourierDeliveryInfoFragment newCourierDeliveryInfoFragment(
      @NonNull DeliveryViewModel delivery,
      boolean singleMode) {
    return new CourierDeliveryInfoFragmentBuilder(delivery, singleMode).build();
  }

  public static final void injectArguments(@NonNull CourierDeliveryInfoFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Only the key's presence is checked, so a null delivery stored under the key passes and
    // leaves mDelivery null.
    if (!args.containsKey("delivery")) {
      throw new IllegalStateException("required argument delivery is not set");
    }
    fragment.mDelivery = (DeliveryViewModel) args.getParcelable("delivery");
    if (!args.containsKey("singleMode")) {
      throw new IllegalStateException("required argument singleMode is not set");
    }
    fragment.mSingleMode = args.getBoolean("singleMode");
  }

  @NonNull
  public CourierDeliveryInfoFragment build() {
    CourierDeliveryInfoFragment fragment = new CourierDeliveryInfoFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends CourierDeliveryInfoFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
