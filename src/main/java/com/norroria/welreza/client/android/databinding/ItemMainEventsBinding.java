/*
 * Wraps the item_main_events layout, a LinearLayout root holding two ConstraintLayouts and, for
 * each of the findPostOffices and qr prefixes, an icon and a title. inflate builds the tree and
 * always hands it to bind, which looks up six children in declaration order and stops at the first
 * absent one. The resulting binding exposes every child as a final field, so callers reach them
 * without repeated lookups.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ItemMainEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout findPostOfficesButton;

  @NonNull
  public final AppCompatImageView findPostOfficesIcon;

  @NonNull
  public final AppCompatTextView findPostOfficesTitle;

  @NonNull
  public final ConstraintLayout qrButton;

  @NonNull
  public final AppCompatImageView qrIcon;

  @NonNull
  public final AppCompatTextView qrTitle;

  /**
   * Private: the only caller is bind, after all six views were found.
   */
  private ItemMainEventsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout findPostOfficesButton,
      @NonNull AppCompatImageView findPostOfficesIcon,
      @NonNull AppCompatTextView findPostOfficesTitle, @NonNull ConstraintLayout qrButton,
      @NonNull AppCompatImageView qrIcon, @NonNull AppCompatTextView qrTitle) {
    this.rootView = rootView;
    this.findPostOfficesButton = findPostOfficesButton;
    this.findPostOfficesIcon = findPostOfficesIcon;
    this.findPostOfficesTitle = findPostOfficesTitle;
    this.qrButton = qrButton;
    this.qrIcon = qrIcon;
    this.qrTitle = qrTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params at this point; attaching happens on the next
    // lines when requested.
    View root = inflater.inflate(R.layout.item_main_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainEventsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Order matters for the error: if everything is present except qrIcon and qrTitle, the block
      // is left at qrIcon, so the message names qrIcon only.
      id = R.id.findPostOfficesButton;
      ConstraintLayout findPostOfficesButton = ViewBindings.findChildViewById(rootView, id);
      if (findPostOfficesButton == null) {
        break missingId;
      }

      id = R.id.findPostOfficesIcon;
      AppCompatImageView findPostOfficesIcon = ViewBindings.findChildViewById(rootView, id);
      if (findPostOfficesIcon == null) {
        break missingId;
      }

      id = R.id.findPostOfficesTitle;
      AppCompatTextView findPostOfficesTitle = ViewBindings.findChildViewById(rootView, id);
      if (findPostOfficesTitle == null) {
        break missingId;
      }

      // Lookups are independent; none uses a previously found view as its search root, so each ID
      // is searched from rootView.
      id = R.id.qrButton;
      ConstraintLayout qrButton = ViewBindings.findChildViewById(rootView, id);
      if (qrButton == null) {
        break missingId;
      }

      id = R.id.qrIcon;
      AppCompatImageView qrIcon = ViewBindings.findChildViewById(rootView, id);
      if (qrIcon == null) {
        break missingId;
      }

      id = R.id.qrTitle;
      AppCompatTextView qrTitle = ViewBindings.findChildViewById(rootView, id);
      if (qrTitle == null) {
        break missingId;
      }

      return new ItemMainEventsBinding((LinearLayout) rootView, findPostOfficesButton,
          findPostOfficesIcon, findPostOfficesTitle, qrButton, qrIcon, qrTitle);
    }
    // getResourceName yields the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/qrIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
