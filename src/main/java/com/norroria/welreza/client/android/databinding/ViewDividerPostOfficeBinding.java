/*
 * Implements ViewBinding only by returning its rootView field from getRoot. It has no child-view
 * fields and no bind or inflate method.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewDividerPostOfficeBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
