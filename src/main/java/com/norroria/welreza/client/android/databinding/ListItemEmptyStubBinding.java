/*
 * Implements ViewBinding by returning whatever view its rootView field holds as the root.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ListItemEmptyStubBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
