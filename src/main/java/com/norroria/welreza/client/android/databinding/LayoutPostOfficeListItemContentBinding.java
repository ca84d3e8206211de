/*
 * Binds a post office list row whose root is a ConstraintLayout, holding an image view and four
 * TypefaceTextView fields. bind checks the image first, reuses the root as container, then checks
 * the four text views in order. Only when all five children are found does it build the binding;
 * otherwise it throws once for the first missing id.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class LayoutPostOfficeListItemContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCurrentLoading;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TypefaceTextView textSnippet1;

  @NonNull
  public final TypefaceTextView textSnippet2;

  @NonNull
  public final TypefaceTextView textSupportingLabel;

  @NonNull
  public final TypefaceTextView textTitle;

  private LayoutPostOfficeListItemContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCurrentLoading, @NonNull ConstraintLayout container,
      @NonNull TypefaceTextView textSnippet1, @NonNull TypefaceTextView textSnippet2,
      @NonNull TypefaceTextView textSupportingLabel, @NonNull TypefaceTextView textTitle) {
    this.rootView = rootView;
    this.ivCurrentLoading = ivCurrentLoading;
    this.container = container;
    this.textSnippet1 = textSnippet1;
    this.textSnippet2 = textSnippet2;
    this.textSupportingLabel = textSupportingLabel;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostOfficeListItemContentBinding bind(@NonNull View rootView) {
    // Written before each lookup; if text_snippet_2 is the first missing view, id equals
    // R.id.text_snippet_2 when the block is left, and the message names it.
    int id;
    missingId: {
      id = R.id.ivCurrentLoading;
      ImageView ivCurrentLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentLoading == null) {
        break missingId;
      }

      // The container field is the root itself, not a child, so it needs no lookup and cannot
      // trigger the missing-view exception; the cast fails only if the root is another type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.text_snippet_1;
      TypefaceTextView textSnippet1 = ViewBindings.findChildViewById(rootView, id);
      if (textSnippet1 == null) {
        break missingId;
      }

      id = R.id.text_snippet_2;
      TypefaceTextView textSnippet2 = ViewBindings.findChildViewById(rootView, id);
      if (textSnippet2 == null) {
        break missingId;
      }

      id = R.id.text_supporting_label;
      TypefaceTextView textSupportingLabel = ViewBindings.findChildViewById(rootView, id);
      if (textSupportingLabel == null) {
        break missingId;
      }

      id = R.id.text_title;
      TypefaceTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // rootView is cast twice, here and for container, yielding the same object in both fields,
      // so getRoot and container refer to one view.
      return new LayoutPostOfficeListItemContentBinding((ConstraintLayout) rootView,
          ivCurrentLoading, container, textSnippet1, textSnippet2, textSupportingLabel, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
