/*
 * Binds a postal code list row rooted in a LinearLayout, exposing that root again as container
 * together with a copy icon and three text views. bind requires all four children and throws once,
 * naming the first that is missing.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class LayoutPostalCodeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * An AppCompatImageView bound from R.id.copyBtn, a different id from the copy_btn used by the
   * header binding's text-view copy action.
   */
  @NonNull
  public final AppCompatImageView copyBtn;

  @NonNull
  public final TypefaceTextView postalCode;

  @NonNull
  public final TypefaceTextView subtitle;

  @NonNull
  public final TypefaceTextView title;

  private LayoutPostalCodeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull AppCompatImageView copyBtn,
      @NonNull TypefaceTextView postalCode, @NonNull TypefaceTextView subtitle,
      @NonNull TypefaceTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.copyBtn = copyBtn;
    this.postalCode = postalCode;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostalCodeListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException even when
      // every child is present. id is still unassigned at this point; Java allows that because
      // only a break reaches its later use, and every break follows an assignment.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.copyBtn;
      AppCompatImageView copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.postal_code;
      TypefaceTextView postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TypefaceTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TypefaceTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutPostalCodeListItemBinding((LinearLayout) rootView, container, copyBtn,
          postalCode, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
