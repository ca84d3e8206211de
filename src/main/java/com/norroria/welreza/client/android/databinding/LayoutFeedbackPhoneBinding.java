/*
 * Binds a LinearLayout root to a required phone number text and to two children that may be
 * absent. bind throws only when the phone number view is missing. The other two lookups keep
 * whatever they return, null included, and the constructor stores it. Callers must null-check
 * freeFromRussia and iconHandset before using them.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class LayoutFeedbackPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView feedbackPhoneNumber;

  /**
   * This is null when the layout in use has no view with this id, and the same holds for
   * iconHandset.
   */
  @Nullable
  public final AppCompatTextView freeFromRussia;

  @Nullable
  public final ImageView iconHandset;

  private LayoutFeedbackPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView feedbackPhoneNumber, @Nullable AppCompatTextView freeFromRussia,
      @Nullable ImageView iconHandset) {
    this.rootView = rootView;
    this.feedbackPhoneNumber = feedbackPhoneNumber;
    this.freeFromRussia = freeFromRussia;
    this.iconHandset = iconHandset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackPhoneBinding bind(@NonNull View rootView) {
    // Only the phone number is required; the other views may be absent from the layout.
    int id;
    missingId: {
      id = R.id.feedback_phone_number;
      AppCompatTextView feedbackPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPhoneNumber == null) {
        break missingId;
      }

      // Assigning id here has no effect on the error path, since no break follows; only the phone
      // number id can reach the throw.
      id = R.id.freeFromRussia;
      AppCompatTextView freeFromRussia = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iconHandset;
      ImageView iconHandset = ViewBindings.findChildViewById(rootView, id);

      // The root is cast after the lookups, so a root of another type fails with
      // ClassCastException only once the required view has been found.
      return new LayoutFeedbackPhoneBinding((LinearLayout) rootView, feedbackPhoneNumber,
          freeFromRussia, iconHandset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
