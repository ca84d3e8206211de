/*
 * Packs a DeliveryViewModel and a single-mode flag for a PostmanPhoneDeliveryInfoFragment into a
 * Bundle under "delivery" and "singleMode". The constructor fills the bundle and build attaches it
 * to a new fragment. When injectArguments runs on that fragment, it copies both values into
 * mDelivery and mSingleMode, and throws IllegalStateException if the bundle or either key is
 * absent.
 */
package com.norroria.welreza.client.android.ui.delivery.info;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryViewModel;

public final class PostmanPhoneDeliveryInfoFragmentBuilder {
  /**
   * Every build call on one builder attaches this same Bundle object, so fragments built from one
   * builder share it.
   */
  private final Bundle mArguments = new Bundle();

  public PostmanPhoneDeliveryInfoFragmentBuilder(
      @NonNull DeliveryViewModel delivery,
      boolean singleMode) {
    this.mArguments.putParcelable("delivery", delivery);
    this.mArguments.putBoolean("singleMode", singleMode);
  }

  @NonNull
  public static PostmanPhoneDeliveryInfoFragment newPostmanPhoneDeliveryInfoFragment(
      @NonNull DeliveryViewModel delivery,
      boolean singleMode) {
    return new PostmanPhoneDeliveryInfoFragmentBuilder(delivery, singleMode).build();
  }

  public static final void injectArguments(@NonNull PostmanPhoneDeliveryInfoFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("delivery")) {
      throw new IllegalStateException("required argument delivery is not set");
    }
    fragment.mDelivery = (DeliveryViewModel) args.getParcelable("delivery");
    // An absent key would read as false through getBoolean, so presence is checked explicitly
    // first.
    if (!args.containsKey("singleMode")) {
      throw new IllegalStateException("required argument singleMode is not set");
    }
    fragment.mSingleMode = args.getBoolean("singleMode");
  }

  @NonNull
  public PostmanPhoneDeliveryInfoFragment build() {
    PostmanPhoneDeliveryInfoFragment fragment = new PostmanPhoneDeliveryInfoFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends PostmanPhoneDeliveryInfoFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
