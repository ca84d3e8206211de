/*
 * Saves and restores the dialog's mIssueTypes list in a Bundle through ListBundler, under a key
 * prefixed with this class's name. Restore sets the field before the superclass restore, while
 * save runs the superclass first.
 */
package com.norroria.welreza.client.android.ui.issues.creation;

import android.os.Bundle;

import com.norroria.welreza.client.android.ui.shared.state.ListBundler;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IssueTypesDialog$$Icepick<T extends IssueTypesDialog> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("com.norroria.welreza.client.android.ui.issues.creation.IssueTypesDialog$$Icepick.", BUNDLERS);

  static {
    BUNDLERS.put("mIssueTypes", new ListBundler());
  }

  @Override
  public void restore(T target, Bundle state) {
    // A null Bundle means there is no saved state, so the field keeps its current value.
    if (state == null) return;
    target.mIssueTypes = (List) H.getWithBundler(state, "mIssueTypes");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putWithBundler(state, "mIssueTypes", target.mIssueTypes);
  }
}
