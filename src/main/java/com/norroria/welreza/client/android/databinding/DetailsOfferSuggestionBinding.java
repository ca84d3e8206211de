/*
 * Wraps the offer suggestion layout, a FrameLayout root holding one required banner view. inflate
 * builds the tree and passes it to bind, and bind resolves the banner by id before constructing
 * the holder. If the banner is absent, bind throws with the missing resource name and no holder is
 * created.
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

public final class DetailsOfferSuggestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerView bannerOffer;

  private DetailsOfferSuggestionBinding(@NonNull FrameLayout rootView,
      @NonNull BannerView bannerOffer) {
    this.rootView = rootView;
    this.bannerOffer = bannerOffer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsOfferSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.details_offer_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs one child with id bvOffer under rootView, and a root that is a FrameLayout.
   */
  @NonNull
  public static DetailsOfferSuggestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // If the banner lookup returns null, the break skips the return and id still holds
    // R.id.bvOffer for the error message.
    missingId: {
      id = R.id.bvOffer;
      BannerView bannerOffer = ViewBindings.findChildViewById(rootView, id);
      if (bannerOffer == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after the banner is found, so a root of the wrong type
      // throws ClassCastException here.
      return new DetailsOfferSuggestionBinding((FrameLayout) rootView, bannerOffer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
