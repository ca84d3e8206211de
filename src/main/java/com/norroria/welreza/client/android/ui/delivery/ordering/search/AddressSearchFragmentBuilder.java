/*
 * Creates AddressSearchFragment instances with their two required arguments in a Bundle, and
 * copies those arguments back into the fragment's fields. Callers use newAddressSearchFragment or
 * build; on the fragment side, injectArguments must run before mAddress or mPreviousAddresses are
 * read.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering.search;

import android.os.Bundle;
import android.support.annotation.NonNull;

import java.util.ArrayList;

public final class AddressSearchFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public AddressSearchFragmentBuilder(@NonNull String address,
      @NonNull ArrayList<String> previousAddresses) {
    // These keys must match the ones injectArguments reads.
    mArguments.putString("address", address);
    mArguments.putStringArrayList("previousAddresses", previousAddresses);
  }

  @NonNull
  public static AddressSearchFragment newAddressSearchFragment(@NonNull String address,
      @NonNull ArrayList<String> previousAddresses) {
    return new AddressSearchFragmentBuilder(address, previousAddresses).build();
  }

  /**
   * Throws IllegalStateException when the Bundle or either key is missing. A key present with a
   * null value still passes and yields null.
   */
  public static final void injectArguments(@NonNull AddressSearchFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("previousAddresses")) {
      throw new IllegalStateException("required argument previousAddresses is not set");
    }
    fragment.mPreviousAddresses = args.getStringArrayList("previousAddresses");
    if (!args.containsKey("address")) {
      throw new IllegalStateException("required argument address is not set");
    }
    fragment.mAddress = args.getString("address");
  }

  @NonNull
  public AddressSearchFragment build() {
    AddressSearchFragment fragment = new AddressSearchFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Sets the arguments on an instance the caller made, such as a subclass. Calling build more than
   * once shares the same Bundle instance.
   */
  @NonNull
  public <F extends AddressSearchFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
