/*
 * Exposes a ClearProgressInputView as the root of a rename dialog layout through ViewBinding; the
 * root is the input widget itself, not a container, and getRoot returns the rootView field.
 */
package com.norroria.welreza.client.android.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressInputView;

public final class DialogRenameTrackingBinding implements ViewBinding {
  @NonNull
  private ClearProgressInputView rootView;

  @NonNull
  @Override
  public ClearProgressInputView getRoot() {
    return rootView;
  }
}
