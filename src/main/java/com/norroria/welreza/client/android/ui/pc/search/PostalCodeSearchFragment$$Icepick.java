/*
 * Icepick state helper for PostalCodeSearchFragment. save lets the base class write its fields
 * first and then stores mState and mAddressSuggestionViewModel in the Bundle. restore reads these
 * two fields back and then calls the base restore. The two methods use the same key strings, so
 * each saved value is read back into the field it came from.
 */
package com.norroria.welreza.client.android.ui.pc.search;

import android.os.Bundle;

import com.norroria.welreza.client.android.ui.shared.search.BaseSearchFragment$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class PostalCodeSearchFragment$$Icepick<T extends PostalCodeSearchFragment> extends BaseSearchFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.norroria.welreza.client.android.ui.pc.search.PostalCodeSearchFragment$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    // A null Bundle means nothing was saved, so both fields keep their initial values and the base
    // restore is skipped as well.
    if (state == null) {
      return;
    }
    target.mState = H.getInt(state, "mState");
    target.mAddressSuggestionViewModel = H.getParcelable(state, "mAddressSuggestionViewModel");
    super.restore(target, state);
  }

  /**
   * The fields read here must be reachable from this package, so neither field can be private.
   */
  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "mState", target.mState);
    H.putParcelable(state, "mAddressSuggestionViewModel", target.mAddressSuggestionViewModel);
  }
}
