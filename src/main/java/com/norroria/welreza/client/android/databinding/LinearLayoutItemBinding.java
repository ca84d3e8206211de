/*
 * getRoot hands back whatever ConstraintLayout the non-final rootView field holds, satisfying the
 * ViewBinding contract.
 */
package com.norroria.welreza.client.android.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LinearLayoutItemBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
