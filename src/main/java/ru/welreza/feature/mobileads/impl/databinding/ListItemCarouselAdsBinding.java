/*
 * Binds the list_item_carousel_ads layout: a ConstraintLayout root holding a ViewPager2
 * carouselAds and a plain View with id helper. inflate feeds the new tree to bind, which looks up
 * both children and throws NullPointerException naming the first missing id.
 */
package ru.welreza.feature.mobileads.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.welreza.feature.mobileads.impl.R;

public final class ListItemCarouselAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 carouselAds;

  /**
   * Typed only as View, so any widget with this id satisfies bind.
   */
  @NonNull
  public final View helper;

  private ListItemCarouselAdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 carouselAds, @NonNull View helper) {
    this.rootView = rootView;
    this.carouselAds = carouselAds;
    this.helper = helper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCarouselAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters during inflation but is attached only through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_carousel_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCarouselAdsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.carouselAds;
      ViewPager2 carouselAds = ViewBindings.findChildViewById(rootView, id);
      if (carouselAds == null) {
        break missingId;
      }

      id = R.id.helper;
      View helper = ViewBindings.findChildViewById(rootView, id);
      if (helper == null) {
        break missingId;
      }

      // Unlike the ad item bindings, the root is cast to ConstraintLayout here, and any other root
      // type throws ClassCastException.
      return new ListItemCarouselAdsBinding((ConstraintLayout) rootView, carouselAds, helper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
