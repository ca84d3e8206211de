/*
 * Exposes the AppBarLayout held in the private rootView field as this view binding's root through
 * getRoot, with no child views bound.
 */
package com.norroria.welreza.client.android.databinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class LayoutMarqueeToolbarBinding implements ViewBinding {
  private AppBarLayout rootView;

  @Override
  public AppBarLayout getRoot() {
    return rootView;
  }
}
