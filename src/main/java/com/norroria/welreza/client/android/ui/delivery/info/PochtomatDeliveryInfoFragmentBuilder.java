/*
 * Carries a DeliveryViewModel and a single-mode flag to a PochtomatDeliveryInfoFragment through
 * its argument Bundle, under the keys "delivery" and "singleMode". The constructor fills the
 * bundle and build attaches it. Later, injectArguments copies both values into mDelivery and
 * mSingleMode, and throws IllegalStateException if the bundle or either key is absent.
 */
package com.norroria.welreza.client.android.ui.delivery.info;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryViewModel;

public final class PochtomatDeliveryInfoFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public PochtomatDeliveryInfoFragmentBuilder(
      @NonNull DeliveryViewModel delivery,
      boolean singleMode) {
    this.mArguments.putParcelable("delivery", delivery);
    this.mArguments.putBoolean("singleMode", singleMode);
  }

  @NonNull
  public static PochtomatDeliveryInfoFragment newPochtomatDeliveryInfoFragment(
      @NonNull DeliveryViewModel delivery,
      boolean singleMode) {
    return new PochtomatDeliveryInfoFragmentBuilder(delivery, singleMode).build();
  }

  public static final void injectArguments(@NonNull PochtomatDeliveryInfoFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("delivery")) {
      throw new IllegalStateException("required argument delivery is not set");
    }
    fragment.mDelivery = (DeliveryViewModel) args.getParcelable("delivery");
    // getBoolean would return false for an absent key without complaint, so presence is checked
    // explicitly before the value is read.
    if (!args.containsKey("singleMode")) {
      throw new IllegalStateException("required argument singleMode is not set");
    }
    fragment.mSingleMode = args.getBoolean("singleMode");
  }

  @NonNull
  public PochtomatDeliveryInfoFragment build() {
    PochtomatDeliveryInfoFragment fragment = new PochtomatDeliveryInfoFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Takes a caller-made instance of a subclass and gives it the same arguments, replacing any it
   * already had.
   */
  @NonNull
  public <F extends PochtomatDeliveryInfoFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
