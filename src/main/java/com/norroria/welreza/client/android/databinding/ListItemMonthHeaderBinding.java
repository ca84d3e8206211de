/*
 * Implements ViewBinding by returning its AppCompatTextView field rootView from getRoot; the class
 * has no other members.
 */
package com.norroria.welreza.client.android.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ListItemMonthHeaderBinding implements ViewBinding {
  private AppCompatTextView rootView;

  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
