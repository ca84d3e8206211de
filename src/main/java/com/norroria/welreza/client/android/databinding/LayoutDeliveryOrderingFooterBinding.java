/*
 * Exposes the AppCompatTextView held in the private rootView field as this view binding's root
 * through getRoot, with no child views bound.
 */
package com.norroria.welreza.client.android.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LayoutDeliveryOrderingFooterBinding implements ViewBinding {
  private AppCompatTextView rootView;

  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
