/*
 * Implements ViewBinding by returning the AppCompatTextView kept in its private rootView field,
 * typed as that class for callers.
 */
package com.norroria.welreza.client.android.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class NotificationDateHeaderBinding implements ViewBinding {
  private AppCompatTextView rootView;

  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
