/*
 * Exposes a FloatingActionButton root through the ViewBinding getRoot method, reading it from a
 * private non-final field.
 */
package com.norroria.welreza.client.android.databinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class LayoutRouteFabBinding implements ViewBinding {
  private FloatingActionButton rootView;

  @Override
  public FloatingActionButton getRoot() {
    return rootView;
  }
}
