/*
 * Binds a receipt success layout: a ConstraintLayout root with a card under R.id.continueButton
 * and three text views for title, description and rules. inflate builds the tree from
 * R.layout.fragment_successess_ofd_receipt and passes it to bind. bind looks up the four children
 * in the order continueButton, description, rules, title, and throws with the resource name of the
 * first one missing. Every field is final and set once in the private constructor.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class FragmentSuccessessOfdReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView continueButton;

  @NonNull
  public final TypefaceTextView description;

  @NonNull
  public final TypefaceTextView rules;

  @NonNull
  public final TypefaceTextView title;

  private FragmentSuccessessOfdReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView continueButton, @NonNull TypefaceTextView description,
      @NonNull TypefaceTextView rules, @NonNull TypefaceTextView title) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.description = description;
    this.rules = rules;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessessOfdReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. The view is attached below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_successess_ofd_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessessOfdReceiptBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id naming the view that was not found. If
    // several are missing, only the first in lookup order is reported.
    missingId: {
      id = R.id.continueButton;
      MaterialCardView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.description;
      TypefaceTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.rules;
      TypefaceTextView rules = ViewBindings.findChildViewById(rootView, id);
      if (rules == null) {
        break missingId;
      }

      id = R.id.title;
      TypefaceTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another class throws
      // ClassCastException only after all four lookups have passed.
      return new FragmentSuccessessOfdReceiptBinding((ConstraintLayout) rootView, continueButton,
          description, rules, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
