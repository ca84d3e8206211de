package com.norroria.welreza.client.android.databinding;

import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root, which is itself the DatePicker.
 */
public final class DialogChooseDateBinding implements ViewBinding {
  @NonNull
  private DatePicker rootView;

  @Override
  @NonNull
  public DatePicker getRoot() {
    return rootView;
  }
}
