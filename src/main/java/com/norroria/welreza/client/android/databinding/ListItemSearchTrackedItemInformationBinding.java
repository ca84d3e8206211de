/*
 * Exposes an AppCompatTextView as the root view of a row binding through getRoot. It declares no
 * bind or inflate method.
 */
package com.norroria.welreza.client.android.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ListItemSearchTrackedItemInformationBinding implements ViewBinding {
  @NonNull
  private AppCompatTextView root;

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return root;
  }
}
