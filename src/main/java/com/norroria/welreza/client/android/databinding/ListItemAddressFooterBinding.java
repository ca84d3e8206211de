/*
 * Binds a ConstraintLayout-rooted layout holding a divider, a text view, a LinearLayout, a
 * LinkifiedTextView and a FrameLayout, each kept as a typed public field. bind looks them up by ID
 * in that order and passes all five, with the cast root, to the private constructor. If an ID is
 * not found, it throws a NullPointerException naming the first such ID.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.LinkifiedTextView;

public final class ListItemAddressFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type, so bind accepts any view registered under this ID.
   */
  @NonNull
  public final View addDivider;

  @NonNull
  public final AppCompatTextView addItem;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final LinkifiedTextView agreementText;

  @NonNull
  public final FrameLayout userAgreement;

  private ListItemAddressFooterBinding(@NonNull ConstraintLayout rootView, @NonNull View addDivider,
      @NonNull AppCompatTextView addItem, @NonNull LinearLayout addLayout,
      @NonNull LinkifiedTextView agreementText, @NonNull FrameLayout userAgreement) {
    this.rootView = rootView;
    this.addDivider = addDivider;
    this.addItem = addItem;
    this.addLayout = addLayout;
    this.agreementText = agreementText;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddressFooterBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; it is what the error message reports once a break leaves
    // the block.
    int id;
    missingId: {
      // Each null check breaks out at once, so when addDivider is absent none of the four later
      // lookups run.
      id = R.id.addDivider;
      View addDivider = ViewBindings.findChildViewById(rootView, id);
      if (addDivider == null) {
        break missingId;
      }

      id = R.id.addItem;
      AppCompatTextView addItem = ViewBindings.findChildViewById(rootView, id);
      if (addItem == null) {
        break missingId;
      }

      id = R.id.addLayout;
      LinearLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.agreementText;
      LinkifiedTextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.userAgreement;
      FrameLayout userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      // The cast succeeds only if the root view is a ConstraintLayout.
      return new ListItemAddressFooterBinding((ConstraintLayout) rootView, addDivider, addItem,
          addLayout, agreementText, userAgreement);
    }
    // getResourceName throws Resources.NotFoundException rather than returning if the ID is not a
    // known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
