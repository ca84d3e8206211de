/*
 * Exposes a ScrollView as the root of a splash dialog layout through ViewBinding; getRoot returns
 * whatever the rootView field holds.
 */
package com.norroria.welreza.client.android.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogFragmentSplashBinding implements ViewBinding {
  @NonNull
  private ScrollView rootView;

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }
}
