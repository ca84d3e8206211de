/*
 * Exposes a LinearLayoutCompat as the root view of a row binding through getRoot. No inflate or
 * bind is declared.
 */
package com.norroria.welreza.client.android.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ListItemStoryShimmerBinding implements ViewBinding {
  @NonNull
  private LinearLayoutCompat root;

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }
}
