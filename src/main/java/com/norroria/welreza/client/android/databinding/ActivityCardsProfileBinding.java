/*
 * Binds the activity_cards_profile layout, whose ConstraintLayout root contains a card list, a
 * loading progress area, an empty-state block, an offline-mode block with icon and texts, a
 * refresh button and an app bar. inflate creates the tree and passes its root to bind. bind
 * resolves fourteen child views by id in a fixed order and builds the binding only when all of
 * them are found. A missing view ends the lookup and raises a NullPointerException naming that
 * view's resource id, so bind never returns a partly filled binding.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.AppBar;
import com.norroria.welreza.client.android.ui.shared.widget.ButtonWithProgressFrame;

public final class ActivityCardsProfileBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the inflated root to that class; getRoot returns
   * it unchanged.
   */
  private final ConstraintLayout rootView;

  public final RelativeLayout barContainer;

  public final RecyclerView cardsList;

  public final ProgressBar cardsProfileProgress;

  public final View dividerCardsTop;

  public final RelativeLayout emptyCards;

  public final AppCompatImageView emptyCardsIcon;

  public final TextView offlineDesc;

  public final RelativeLayout offlineMode;

  public final AppCompatImageView offlineModeIcon;

  public final TextView offlineText;

  public final TextView profileNoCardsText;

  public final FrameLayout progressContainer;

  public final ButtonWithProgressFrame refreshCardsButton;

  public final AppBar toolbarProfileCards;

  /**
   * Private, so instances come only from bind, which passes this constructor only non-null views.
   */
  private ActivityCardsProfileBinding(ConstraintLayout rootView,
      RelativeLayout barContainer, RecyclerView cardsList,
      ProgressBar cardsProfileProgress, View dividerCardsTop,
      RelativeLayout emptyCards, AppCompatImageView emptyCardsIcon,
      TextView offlineDesc, RelativeLayout offlineMode,
      AppCompatImageView offlineModeIcon, TextView offlineText,
      TextView profileNoCardsText, FrameLayout progressContainer,
      ButtonWithProgressFrame refreshCardsButton, AppBar toolbarProfileCards) {
    this.rootView = rootView;
    this.barContainer = barContainer;
    this.cardsList = cardsList;
    this.cardsProfileProgress = cardsProfileProgress;
    this.dividerCardsTop = dividerCardsTop;
    this.emptyCards = emptyCards;
    this.emptyCardsIcon = emptyCardsIcon;
    this.offlineDesc = offlineDesc;
    this.offlineMode = offlineMode;
    this.offlineModeIcon = offlineModeIcon;
    this.offlineText = offlineText;
    this.profileNoCardsText = profileNoCardsText;
    this.progressContainer = progressContainer;
    this.refreshCardsButton = refreshCardsButton;
    this.toolbarProfileCards = toolbarProfileCards;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attach, leaving the caller to decide where the
   * returned root goes.
   */
  public static ActivityCardsProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCardsProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Here parent only supplies layout params,
    // and the explicit addView below performs the attach, so the binding still wraps the inflated
    // root rather than parent.
    View root = inflater.inflate(R.layout.activity_cards_profile, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCardsProfileBinding bind(View rootView) {
    // The first missing view breaks out so its id can be reported.
    int id;
    missingId: {
      // Lookups run top to bottom. If both barContainer and cardsList were absent, only
      // barContainer's name would be reported, because the first failure breaks out.
      id = R.id.barContainer;
      // The cast assumes the layout declares this id on a RelativeLayout; a view of another class
      // fails with ClassCastException instead of the missing-view message.
      RelativeLayout barContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (barContainer == null) {
        break missingId;
      }

      id = R.id.cardsList;
      RecyclerView cardsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (cardsList == null) {
        break missingId;
      }

      id = R.id.cardsProfileProgress;
      ProgressBar cardsProfileProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (cardsProfileProgress == null) {
        break missingId;
      }

      id = R.id.dividerCardsTop;
      View dividerCardsTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerCardsTop == null) {
        break missingId;
      }

      id = R.id.emptyCards;
      RelativeLayout emptyCards = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyCards == null) {
        break missingId;
      }

      id = R.id.emptyCardsIcon;
      AppCompatImageView emptyCardsIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyCardsIcon == null) {
        break missingId;
      }

      id = R.id.offlineDesc;
      TextView offlineDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offlineDesc == null) {
        break missingId;
      }

      id = R.id.offlineMode;
      RelativeLayout offlineMode = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (offlineMode == null) {
        break missingId;
      }

      id = R.id.offlineModeIcon;
      AppCompatImageView offlineModeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (offlineModeIcon == null) {
        break missingId;
      }

      id = R.id.offlineText;
      TextView offlineText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offlineText == null) {
        break missingId;
      }

      id = R.id.profileNoCardsText;
      TextView profileNoCardsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileNoCardsText == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      FrameLayout progressContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.refreshCardsButton;
      ButtonWithProgressFrame refreshCardsButton = (ButtonWithProgressFrame) ViewBindings.findChildViewById(rootView, id);
      if (refreshCardsButton == null) {
        break missingId;
      }

      id = R.id.toolbarProfileCards;
      // This is the last lookup, so reaching the return below means all fourteen views were found.
      AppBar toolbarProfileCards = (AppBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfileCards == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup has succeeded.
      return new ActivityCardsProfileBinding((ConstraintLayout) rootView, barContainer, cardsList,
          cardsProfileProgress, dividerCardsTop, emptyCards, emptyCardsIcon, offlineDesc,
          offlineMode, offlineModeIcon, offlineText, profileNoCardsText, progressContainer,
          refreshCardsButton, toolbarProfileCards);
    }
    // id still holds the value from the lookup that failed, so getResourceName turns it into the
    // readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
