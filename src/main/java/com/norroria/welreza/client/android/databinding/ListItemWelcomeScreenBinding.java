/*
 * Implements ViewBinding for the welcome screen list item. getRoot returns the rootView field as a
 * LinearLayout, with no typed children exposed.
 */
package com.norroria.welreza.client.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListItemWelcomeScreenBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
