/*
 * Satisfies ViewBinding by returning the private rootView field, a plain View, from getRoot.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class PartButtonWithProgressBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
