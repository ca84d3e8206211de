/*
 * Copies the fragment's mState into a saved-state Bundle under the key "mState" and back again,
 * chaining to the superclass injector in both directions.
 */
package com.norroria.welreza.client.android.ui.issues.details;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import com.norroria.welreza.client.android.ui.issues.details.model.IssueDetailsState;

import java.util.HashMap;
import java.util.Map;

public class IssueDetailsFragment$$Icepick<T extends IssueDetailsFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper helper = new Injector.Helper("com.norroria.welreza.client.android.ui.issues.details.IssueDetailsFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved bundle the field keeps its initial new IssueDetailsState.
    if (state == null) return;
    // The stored value is read back as an IssueDetailsState, so whatever is saved under this key
    // must be one.
    target.mState = (IssueDetailsState) helper.getParcelable(state, "mState");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    helper.putParcelable(state, "mState", target.mState);
  }
}
