/*
 * Holds typed references to the views of the dialog_send_letter layout, so callers can reach them
 * without repeated lookups. The inflate overloads build the view tree from that layout and pass
 * its root to bind. bind finds each required child by ID and builds the holder only when all of
 * them are present. The root LinearLayout is exposed twice, through getRoot and through the public
 * root field, and both refer to the same object. A missing child makes bind throw
 * NullPointerException naming the resource, so a layout edit that drops or renames one of these
 * IDs fails at bind time rather than later on field access.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.custom.ServiceCellView;

public final class DialogSendLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout aboutEzp;

  @NonNull
  public final AppCompatImageView dot1;

  @NonNull
  public final AppCompatImageView dot2;

  @NonNull
  public final AppCompatImageView dot3;

  @NonNull
  public final AppCompatTextView ezpTitle;

  /**
   * Refers to the same object as rootView, because bind casts the passed root view for both.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ConstraintLayout sendEzp;

  @NonNull
  public final ServiceCellView sendPaperLetter;

  @NonNull
  public final AppCompatTextView subtitle1;

  @NonNull
  public final AppCompatTextView subtitle2;

  @NonNull
  public final AppCompatTextView subtitle3;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded.
   */
  private DialogSendLetterBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout aboutEzp,
      @NonNull AppCompatImageView dot1, @NonNull AppCompatImageView dot2,
      @NonNull AppCompatImageView dot3, @NonNull AppCompatTextView ezpTitle,
      @NonNull LinearLayout root, @NonNull ConstraintLayout sendEzp,
      @NonNull ServiceCellView sendPaperLetter, @NonNull AppCompatTextView subtitle1,
      @NonNull AppCompatTextView subtitle2, @NonNull AppCompatTextView subtitle3) {
    this.rootView = rootView;
    this.aboutEzp = aboutEzp;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.ezpTitle = ezpTitle;
    this.root = root;
    this.sendEzp = sendEzp;
    this.sendPaperLetter = sendPaperLetter;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.subtitle3 = subtitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendLetterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_* attributes on the layout's root are not turned into
    // LayoutParams, so the caller must set sizing when adding the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so the result is the layout's own
    // root rather than parent; parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.dialog_send_letter, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendLetterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out leaves id naming the first
    // view not found; lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.aboutEzp;
      FrameLayout aboutEzp = ViewBindings.findChildViewById(rootView, id);
      if (aboutEzp == null) {
        break missingId;
      }

      id = R.id.dot1;
      AppCompatImageView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      AppCompatImageView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      AppCompatImageView dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.ezpTitle;
      AppCompatTextView ezpTitle = ViewBindings.findChildViewById(rootView, id);
      if (ezpTitle == null) {
        break missingId;
      }

      // The root needs no lookup: it is the passed view itself, and the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.sendEzp;
      ConstraintLayout sendEzp = ViewBindings.findChildViewById(rootView, id);
      if (sendEzp == null) {
        break missingId;
      }

      id = R.id.sendPaperLetter;
      ServiceCellView sendPaperLetter = ViewBindings.findChildViewById(rootView, id);
      if (sendPaperLetter == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      AppCompatTextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      AppCompatTextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.subtitle3;
      AppCompatTextView subtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle3 == null) {
        break missingId;
      }

      return new DialogSendLetterBinding((LinearLayout) rootView, aboutEzp, dot1, dot2, dot3,
          ezpTitle, root, sendEzp, sendPaperLetter, subtitle1, subtitle2, subtitle3);
    }
    // Turns the numeric ID into its package:type/name form for the message; for example, if
    // subtitle2 is absent, the lookups stop after subtitle1 succeeds and that ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
