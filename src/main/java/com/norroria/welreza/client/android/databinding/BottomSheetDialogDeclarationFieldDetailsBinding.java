/*
 * Binds the bottom_sheet_dialog_declaration_field_details layout to typed fields: a comment text
 * and title, a copy icon, the field name, an info banner and a coordinator layout. inflate builds
 * the ConstraintLayout tree and gives its root to bind. bind looks up the six children by id in
 * field order and returns the binding, or throws NullPointerException naming the first id not
 * found.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.BannerView;

public final class BottomSheetDialogDeclarationFieldDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView commentText;

  @NonNull
  public final AppCompatTextView commentTitle;

  @NonNull
  public final AppCompatImageView copyIcon;

  @NonNull
  public final AppCompatTextView fieldName;

  @NonNull
  public final BannerView infoBanner;

  /**
   * Bound from R.id.snackbarAnchorCrutchContainer, an id that does not match the field name;
   * renaming either side must keep this lookup in step.
   */
  @NonNull
  public final CoordinatorLayout snackbarAnchorContainer;

  private BottomSheetDialogDeclarationFieldDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView commentText, @NonNull AppCompatTextView commentTitle,
      @NonNull AppCompatImageView copyIcon, @NonNull AppCompatTextView fieldName,
      @NonNull BannerView infoBanner, @NonNull CoordinatorLayout snackbarAnchorContainer) {
    this.rootView = rootView;
    this.commentText = commentText;
    this.commentTitle = commentTitle;
    this.copyIcon = copyIcon;
    this.fieldName = fieldName;
    this.infoBanner = infoBanner;
    this.snackbarAnchorContainer = snackbarAnchorContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogDeclarationFieldDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Overload without a parent: the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogDeclarationFieldDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because inflating with attaching returns the parent rather than
    // the new root, and bind needs the root. The explicit addView below does the attaching
    // instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_declaration_field_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogDeclarationFieldDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // No binding is created unless all six lookups succeed, so every public field is non-null once
    // bind returns.
    missingId: {
      id = R.id.commentText;
      AppCompatTextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.commentTitle;
      AppCompatTextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.copyIcon;
      AppCompatImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.fieldName;
      AppCompatTextView fieldName = ViewBindings.findChildViewById(rootView, id);
      if (fieldName == null) {
        break missingId;
      }

      id = R.id.infoBanner;
      BannerView infoBanner = ViewBindings.findChildViewById(rootView, id);
      if (infoBanner == null) {
        break missingId;
      }

      id = R.id.snackbarAnchorCrutchContainer;
      CoordinatorLayout snackbarAnchorContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAnchorContainer == null) {
        break missingId;
      }

      // The root's type is not checked until this cast. A root of another type passes every lookup
      // and then throws ClassCastException here.
      return new BottomSheetDialogDeclarationFieldDetailsBinding((ConstraintLayout) rootView,
          commentText, commentTitle, copyIcon, fieldName, infoBanner, snackbarAnchorContainer);
    }
    // For example, a tree lacking only infoBanner breaks after the fifth lookup with id set to
    // R.id.infoBanner, and the message ends in that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
