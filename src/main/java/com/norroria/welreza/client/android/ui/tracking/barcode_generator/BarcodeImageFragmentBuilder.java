/*
 * Packs a barcode string into a Bundle for BarcodeImageFragment, and later unpacks it into the
 * fragment's mBarcode field.
 */
package com.norroria.welreza.client.android.ui.tracking.barcode_generator;

import android.os.Bundle;

public final class BarcodeImageFragmentBuilder {
  private final Bundle mArguments;

  public BarcodeImageFragmentBuilder(String barcode) {
    mArguments = new Bundle();
    // The key "barcode" must match the one injectArguments checks and reads.
    mArguments.putString("barcode", barcode);
  }

  public static BarcodeImageFragment newFragment(String barcode) {
    return new BarcodeImageFragmentBuilder(barcode)
        .build();
  }

  /**
   * Throws IllegalStateException if the fragment has no arguments or the "barcode" key is absent;
   * a key stored with a null value passes the check and yields null.
   */
  public static final void injectArguments(BarcodeImageFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("barcode")) {
      throw new IllegalStateException("required argument barcode is not set");
    }
    fragment.mBarcode = args.getString("barcode");
  }

  public BarcodeImageFragment build() {
    BarcodeImageFragment fragment = new BarcodeImageFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
