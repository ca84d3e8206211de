/*
 * Binds an email prompt dialog layout: a button frame, an email edit text, a TextInputLayout and
 * two text views under a LinearLayout root. inflate inflates dialog_payment_promo_email and hands
 * the root to bind. bind looks up each child in a fixed order. It either builds the binding or
 * throws, naming the first missing ID.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.ButtonWithProgressFrame;

public final class DialogPaymentPromoEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonWithProgressFrame bReady;

  @NonNull
  public final AppCompatEditText etEmail;

  /**
   * The same object as rootView; bind fills it by casting the root, not by an ID.
   */
  @NonNull
  public final LinearLayout email;

  @NonNull
  public final TextInputLayout til;

  @NonNull
  public final AppCompatTextView tvDescriptionEmailPromoPay;

  @NonNull
  public final AppCompatTextView tvTitleEmail;

  private DialogPaymentPromoEmailBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonWithProgressFrame bReady, @NonNull AppCompatEditText etEmail,
      @NonNull LinearLayout email, @NonNull TextInputLayout til,
      @NonNull AppCompatTextView tvDescriptionEmailPromoPay,
      @NonNull AppCompatTextView tvTitleEmail) {
    this.rootView = rootView;
    this.bReady = bReady;
    this.etEmail = etEmail;
    this.email = email;
    this.til = til;
    this.tvDescriptionEmailPromoPay = tvDescriptionEmailPromoPay;
    this.tvTitleEmail = tvTitleEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentPromoEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentPromoEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; the view is added only after inflation, so
    // bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_payment_promo_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentPromoEmailBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it names the absent view.
    int id;
    missingId: {
      // Order matters for error reporting: if both bReady and til are missing, only bReady is
      // named.
      id = R.id.bReady;
      ButtonWithProgressFrame bReady = ViewBindings.findChildViewById(rootView, id);
      if (bReady == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      // The cast comes between lookups, so if bReady and etEmail are found but the root is not a
      // LinearLayout, a ClassCastException is thrown before til is checked.
      LinearLayout email = (LinearLayout) rootView;

      id = R.id.til;
      TextInputLayout til = ViewBindings.findChildViewById(rootView, id);
      if (til == null) {
        break missingId;
      }

      id = R.id.tvDescriptionEmailPromoPay;
      AppCompatTextView tvDescriptionEmailPromoPay = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionEmailPromoPay == null) {
        break missingId;
      }

      id = R.id.tvTitleEmail;
      AppCompatTextView tvTitleEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmail == null) {
        break missingId;
      }

      return new DialogPaymentPromoEmailBinding((LinearLayout) rootView, bReady, etEmail, email, til,
          tvDescriptionEmailPromoPay, tvTitleEmail);
    }
    // Reached only by a break, so id is always one of the looked-up child IDs, never the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
