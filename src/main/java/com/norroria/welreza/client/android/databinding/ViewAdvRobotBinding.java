/*
 * Binds an already-inflated FrameLayout root that holds one AppCompatTextView with id tvText. The
 * class has no inflate method, so callers must supply the view. layout and rootView are the same
 * object.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ViewAdvRobotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final AppCompatTextView textView;

  private ViewAdvRobotBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.layout = layout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdvRobotBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // The cast comes before the text lookup, so a wrong root type fails with ClassCastException
      // rather than with the missing-id message.
      FrameLayout layout = (FrameLayout) rootView;

      // The field is called textView but the layout id is tvText, and a missing-view message names
      // tvText.
      id = R.id.tvText;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ViewAdvRobotBinding((FrameLayout) rootView, layout, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
