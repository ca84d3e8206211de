/*
 * Wraps an already inflated list_item_cards_profile view, exposing its card image, its card number
 * text and the root layout. There is no inflate here, so the caller inflates the layout and passes
 * the root to bind. bind checks the two children in order and reports the first one that is
 * missing by its resource name.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ListItemCardsProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cardImage;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final ConstraintLayout layout;

  private ListItemCardsProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cardImage, @NonNull TextView cardNumber,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardNumber = cardNumber;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCardsProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardImage;
      AppCompatImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      // layout is the root view itself rather than a looked-up child, so the layout field and
      // getRoot return the same ConstraintLayout object.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new ListItemCardsProfileBinding((ConstraintLayout) rootView, cardImage, cardNumber,
          layout);
    }
    // id holds the lookup that failed: with cardImage present and cardNumber absent, the message
    // names R.id.cardNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
