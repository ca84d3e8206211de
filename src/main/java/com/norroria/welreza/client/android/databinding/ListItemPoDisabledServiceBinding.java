/*
 * Binds a list item whose LinearLayout root holds four text views and one image. bind finds each
 * child by ID in turn, fills the private constructor and returns the binding. If any view is
 * missing, it throws an exception naming the ID of that view. There is no inflate method, so the
 * caller supplies a root it has already inflated.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

/**
 * Each public field is final and set once in the constructor, so a binding always points at the
 * views of the root it was made from.
 */
public final class ListItemPoDisabledServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView phone;

  @NonNull
  public final AppCompatTextView phoneDescription;

  @NonNull
  public final AppCompatImageView picture;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Reached only from bind, after every reference has been checked against null.
   */
  private ListItemPoDisabledServiceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView phone, @NonNull AppCompatTextView phoneDescription,
      @NonNull AppCompatImageView picture, @NonNull AppCompatTextView text,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.phone = phone;
    this.phoneDescription = phoneDescription;
    this.picture = picture;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The lookups run in the order phone, phoneDescription, picture, text, title. The first one that
   * is missing decides which ID the exception reports.
   */
  @NonNull
  public static ListItemPoDisabledServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.phone;
      AppCompatTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneDescription;
      AppCompatTextView phoneDescription = ViewBindings.findChildViewById(rootView, id);
      if (phoneDescription == null) {
        break missingId;
      }

      // picture is the only image in this layout; the other four views are AppCompatTextView, and
      // the type is checked through the assignment cast.
      id = R.id.picture;
      AppCompatImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the root is some other kind of
      // view.
      return new ListItemPoDisabledServiceBinding((LinearLayout) rootView, phone, phoneDescription,
          picture, text, title);
    }
    // For example, if both picture and title are missing, the break happens at picture, so only
    // R.id.picture is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
