/*
 * Binds the mail suggestion header, a FrameLayout whose single required child is a BannerView.
 * inflate creates R.layout.list_item_tracking_mail_suggestion_header and calls bind. bind finds
 * the banner by ID and either returns the binding or throws a NullPointerException naming that ID.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.BannerView;

public final class ListItemTrackingMailSuggestionHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerView suggestionBanner;

  private ListItemTrackingMailSuggestionHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull BannerView suggestionBanner) {
    this.rootView = rootView;
    this.suggestionBanner = suggestionBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTrackingMailSuggestionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_tracking_mail_suggestion_header, parent, false);
    // Attaching is optional, but with a true flag the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTrackingMailSuggestionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the error path can only ever report R.id.bvRegisteredMailSuggestion.
    missingId: {
      id = R.id.bvRegisteredMailSuggestion;
      BannerView suggestionBanner = ViewBindings.findChildViewById(rootView, id);
      if (suggestionBanner == null) {
        break missingId;
      }

      // The banner is found before the root is cast, so an absent banner is reported before a
      // wrong root type would be.
      return new ListItemTrackingMailSuggestionHeaderBinding((FrameLayout) rootView,
          suggestionBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
