/*
 * Saves the fragment's loading flag and current suggestion list into a Bundle and restores them
 * from it, so both survive loss of the fragment's state. The superclass injector handles any state
 * of parent types: before these two fields on save, and after them on restore.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering.search;

import android.os.Bundle;

import com.norroria.welreza.client.android.ui.shared.search.viewmodel.AddressSuggestionViewModels;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class AddressSearchFragment$$Icepick<T extends AddressSearchFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.norroria.welreza.client.android.ui.delivery.ordering.search.AddressSearchFragment$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is nothing to restore, so the target keeps its field defaults.
    if (state == null) {
      return;
    }
    // The helper hands the value back untyped, so it is cast to the suggestion list type that save
    // stored under the same key.
    target.mAddressSuggestions = (AddressSuggestionViewModels) H.getParcelable(state, "mAddressSuggestions");
    target.mLoading = H.getBoolean(state, "mLoading");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "mAddressSuggestions", target.mAddressSuggestions);
    H.putBoolean(state, "mLoading", target.mLoading);
  }
}
