/*
 * Binds a ConstraintLayout holding a counter text view, a LinearProgressIndicator and a title text
 * view. With no inflate method, callers pass an existing view to bind. bind looks up all three
 * children by id and either returns a binding whose fields are never null or throws naming the
 * first id it did not find.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.norroria.welreza.client.android.R;

public final class LayoutC2cProfWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView counter;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final AppCompatTextView title;

  private LayoutC2cProfWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView counter, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.counter = counter;
    this.progressIndicator = progressIndicator;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cProfWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go counter, progressIndicator, title. A break from any of them leaves id at that
    // view's id, so a layout missing both counter and title reports counter.
    missingId: {
      id = R.id.counter;
      AppCompatTextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new LayoutC2cProfWidgetBinding((ConstraintLayout) rootView, counter,
          progressIndicator, title);
    }
    // getResourceName converts the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
