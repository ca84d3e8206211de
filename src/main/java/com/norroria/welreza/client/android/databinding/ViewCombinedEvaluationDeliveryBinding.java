/*
 * Implements ViewBinding by returning its LinearLayout rootView field from getRoot. It has no
 * child-view fields and no bind or inflate method.
 */
package com.norroria.welreza.client.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewCombinedEvaluationDeliveryBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
