/*
 * Packs a barcode into a Bundle and attaches it to a new CustomsPaymentFragment. injectArguments
 * reads the barcode back into the fragment's mBarcode field. It throws IllegalStateException when
 * the arguments or the barcode key are absent.
 */
package com.norroria.welreza.client.android.ui.payment;

import android.os.Bundle;

public final class CustomsPaymentFragmentBuilder {
  private final Bundle arguments = new Bundle();

  public CustomsPaymentFragmentBuilder(String barcode) {
    arguments.putString("barcode", barcode);
  }

  public static final void injectArguments(CustomsPaymentFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args != null) {
      // This checks that the key is present, not its value: a null barcode passed to the builder
      // still sets the key, so mBarcode ends up null without an exception.
      if (args.containsKey("barcode")) {
        fragment.mBarcode = args.getString("barcode");
      } else {
        throw new IllegalStateException("required argument barcode is not set");
      }
    } else {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
  }

  public static CustomsPaymentFragment create(String barcode) {
    return
      new CustomsPaymentFragmentBuilder(barcode).build();
  }

  public CustomsPaymentFragment build() {
    CustomsPaymentFragment fragment = new CustomsPaymentFragment();
    fragment.setArguments(arguments);
    return fragment;
  }
}
