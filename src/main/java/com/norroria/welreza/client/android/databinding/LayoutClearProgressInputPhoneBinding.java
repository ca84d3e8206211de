/*
 * View binding whose root is a PhoneInputView; getRoot returns the stored rootView field and no
 * child views are bound.
 */
package com.norroria.welreza.client.android.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.ui.shared.widget.PhoneInputView;

public final class LayoutClearProgressInputPhoneBinding implements ViewBinding {
  @NonNull
  private PhoneInputView rootView;

  @Override
  @NonNull
  public PhoneInputView getRoot() {
    return rootView;
  }
}
