/*
 * Exposes a NestedScrollView as the binding root, returning the stored root field from getRoot
 * without inflating or looking up anything.
 */
package com.norroria.welreza.client.android.databinding;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentConfirmEmailBinding implements ViewBinding {
  private NestedScrollView root;

  @Override
  public NestedScrollView getRoot() {
    return root;
  }
}
