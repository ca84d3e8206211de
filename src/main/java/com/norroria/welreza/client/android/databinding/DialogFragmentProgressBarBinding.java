/*
 * Exposes a RelativeLayout as the root of a progress bar dialog layout through ViewBinding;
 * getRoot returns whatever the rootView field holds.
 */
package com.norroria.welreza.client.android.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogFragmentProgressBarBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
