/*
 * Exposes a ScrollView root through the ViewBinding contract, with getRoot returning the stored
 * field.
 */
package com.norroria.welreza.client.android.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogCsiBinding implements ViewBinding {
  @NonNull
  private ScrollView rootView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
