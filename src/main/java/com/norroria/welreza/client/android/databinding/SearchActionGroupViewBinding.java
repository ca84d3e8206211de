/*
 * Exposes a LinearLayout root through getRoot. Instances come from a public no-argument
 * constructor, with no inflate or bind factory.
 */
package com.norroria.welreza.client.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SearchActionGroupViewBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  public SearchActionGroupViewBinding() {
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
