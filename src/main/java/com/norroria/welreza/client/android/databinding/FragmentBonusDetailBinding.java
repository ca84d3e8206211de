/*
 * Implements ViewBinding by returning its RelativeLayout field from getRoot; it declares no child
 * view references.
 */
package com.norroria.welreza.client.android.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentBonusDetailBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
