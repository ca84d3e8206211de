/*
 * Implements ViewBinding by returning its TextView field rootView from getRoot.
 */
package com.norroria.welreza.client.android.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ListItemIncorrectBarcodeBinding implements ViewBinding {
  private TextView rootView;

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
