/*
 * Builds the argument Bundle for a DeliveryChoiceFragment. The DeliveryInfoViewModel is required
 * and stored by the constructor. The selected DeliveryType is optional and added through the
 * chainable selectedDeliveryType. build attaches the bundle to a fragment. injectArguments reads
 * it back: it copies the type only if its key is present, and throws IllegalStateException if the
 * bundle or the view model key is absent.
 */
package com.norroria.welreza.client.android.ui.delivery.info;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryInfoViewModel;

import ru.welreza.android.domain.model.ti.DeliveryType;

public final class DeliveryChoiceFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public DeliveryChoiceFragmentBuilder(
      @NonNull DeliveryInfoViewModel deliveryInfoViewModel) {
    this.mArguments.putParcelable("deliveryInfoViewModel", deliveryInfoViewModel);
  }

  @NonNull
  public static DeliveryChoiceFragment newDeliveryChoiceFragment(
      @NonNull DeliveryInfoViewModel deliveryInfoViewModel) {
    return new DeliveryChoiceFragmentBuilder(deliveryInfoViewModel).build();
  }

  /**
   * Returns this so the call can chain before build. If it is never called, the key is absent and
   * mSelectedDeliveryType keeps the value it already had.
   */
  public DeliveryChoiceFragmentBuilder selectedDeliveryType(
      @NonNull DeliveryType selectedDeliveryType) {
    // The type is stored as a Serializable, matching the getSerializable read and cast in
    // injectArguments.
    this.mArguments.putSerializable("selectedDeliveryType", selectedDeliveryType);
    return this;
  }

  public static final void injectArguments(@NonNull DeliveryChoiceFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args != null && args.containsKey("selectedDeliveryType")) {
      fragment.mSelectedDeliveryType = (DeliveryType) args.getSerializable("selectedDeliveryType");
    }
    if (!args.containsKey("deliveryInfoViewModel")) {
      throw new IllegalStateException("required argument deliveryInfoViewModel is not set");
    }
    fragment.mDeliveryInfoViewModel = (DeliveryInfoViewModel) args.getParcelable("deliveryInfoViewModel");
  }

  @NonNull
  public DeliveryChoiceFragment build() {
    DeliveryChoiceFragment fragment = new DeliveryChoiceFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends DeliveryChoiceFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
