/*
 * Exposes a CheckboxRightView, held in a non-final rootView field, as the binding root that
 * getRoot returns.
 */
package com.norroria.welreza.client.android.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.welreza.mobileapp.widget.CheckboxRightView;

public final class LayoutTrackingEvaluationDeliveredComplaintBinding implements ViewBinding {
  @NonNull
  private CheckboxRightView rootView;

  @Override
  @NonNull
  public CheckboxRightView getRoot() {
    return rootView;
  }
}
