package com.norroria.welreza.client.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the layout root as a plain View; no children are bound.
 */
public final class LayoutImagePreviewBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
