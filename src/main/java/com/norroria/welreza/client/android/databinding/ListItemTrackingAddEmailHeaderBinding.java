/*
 * Binds a header row that holds a BannerView. The FrameLayout root doubles as container, and bind
 * looks up the BannerView with id bvEmailSuggestion inside it. inflate creates the layout
 * unattached, adds it to parent if asked, then calls bind. bind's single failure path throws a
 * NullPointerException naming bvEmailSuggestion.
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

public final class ListItemTrackingAddEmailHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BannerView emailSuggestionBanner;

  private ListItemTrackingAddEmailHeaderBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout container, @NonNull BannerView emailSuggestionBanner) {
    this.root = root;
    this.container = container;
    this.emailSuggestionBanner = emailSuggestionBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemTrackingAddEmailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_tracking_add_email_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTrackingAddEmailHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before the banner is searched.
      FrameLayout container = (FrameLayout) rootView;
      id = R.id.bvEmailSuggestion;
      BannerView emailSuggestionBanner = ViewBindings.findChildViewById(rootView, id);
      if (emailSuggestionBanner == null) {
        break missingId;
      }

      // root and container receive the same object, so either field reaches the row's top-level
      // FrameLayout.
      return new ListItemTrackingAddEmailHeaderBinding((FrameLayout) rootView, container,
          emailSuggestionBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
