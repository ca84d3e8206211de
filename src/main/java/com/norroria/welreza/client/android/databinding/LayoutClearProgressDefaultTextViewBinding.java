/*
 * View binding whose root is a plain TextView; getRoot hands back the rootView field, and no child
 * views are bound.
 */
package com.norroria.welreza.client.android.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutClearProgressDefaultTextViewBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
