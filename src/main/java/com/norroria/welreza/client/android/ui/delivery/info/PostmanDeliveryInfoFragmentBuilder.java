/*
 * Packs a DeliveryViewModel and a single-mode flag for a PostmanDeliveryInfoFragment into a Bundle
 * under "delivery" and "singleMode". build sets that Bundle as the fragment's arguments.
 * injectArguments then restores mDelivery and mSingleMode from it, and throws
 * IllegalStateException if the bundle or either key is missing.
 */
package com.norroria.welreza.client.android.ui.delivery.info;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryViewModel;

public final class PostmanDeliveryInfoFragmentBuilder {
  /**
   * Every build call on one builder attaches this same Bundle object.
   */
  private final Bundle mArguments = new Bundle();

  public PostmanDeliveryInfoFragmentBuilder(
      @NonNull DeliveryViewModel delivery,
      boolean singleMode) {
    this.mArguments.putParcelable("delivery", delivery);
    this.mArguments.putBoolean("singleMode", singleMode);
  }

  @NonNull
  public static PostmanDeliveryInfoFragment newPostmanDeliveryInfoFragment(
      @NonNull DeliveryViewModel delivery,
      boolean singleMode) {
    return new PostmanDeliveryInfoFragmentBuilder(delivery, singleMode).build();
  }

  public static final void injectArguments(@NonNull PostmanDeliveryInfoFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Only key presence is checked: a delivery stored as null under the key passes and leaves
    // mDelivery null.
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
  public PostmanDeliveryInfoFragment build() {
    PostmanDeliveryInfoFragment fragment = new PostmanDeliveryInfoFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends PostmanDeliveryInfoFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
