/*
 * Binds a ConstraintLayout holding a comment, a LinearLayout, a price, a subtitle and a title.
 * Unlike the other bindings here, it offers only bind and no inflate, so the caller must pass a
 * view already built with these ids.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ItemWithPriceCustomCellBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot as the ConstraintLayout that bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView comment;

  @NonNull
  public final LinearLayout legalElectronicNotificationCommentLayout;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private; bind reaches it only after all five lookups return non-null.
   */
  private ItemWithPriceCustomCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView comment,
      @NonNull LinearLayout legalElectronicNotificationCommentLayout,
      @NonNull AppCompatTextView price, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.comment = comment;
    this.legalElectronicNotificationCommentLayout = legalElectronicNotificationCommentLayout;
    this.price = price;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks comment, legalElectronicNotificationCommentLayout, price, subtitle and title in that
   * order. For example, a root with comment but without legalElectronicNotificationCommentLayout
   * is reported by that id, even if price is also absent.
   */
  @NonNull
  public static ItemWithPriceCustomCellBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.comment;
      AppCompatTextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.legalElectronicNotificationCommentLayout;
      LinearLayout legalElectronicNotificationCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (legalElectronicNotificationCommentLayout == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root of another type raises ClassCastException, not
      // the missing-id error.
      return new ItemWithPriceCustomCellBinding((ConstraintLayout) rootView, comment,
          legalElectronicNotificationCommentLayout, price, subtitle, title);
    }
    // Reached only through a break; the message carries the package:type/entry name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
