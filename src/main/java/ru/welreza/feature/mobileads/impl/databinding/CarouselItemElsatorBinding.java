/*
 * Binds the carousel_item_elsator layout. inflate builds the view tree, and bind finds its two
 * required children, a ConstraintLayout background and a NativeAdView, then keeps them with the
 * root in an immutable holder.
 */
package ru.welreza.feature.mobileads.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.elsator.ads.nativeads.view.NativeAdView;
import ru.welreza.feature.mobileads.impl.R;

/**
 * View binding for carousel_item_elsator. The layout root must be a FrameLayout that contains
 * adsBackground and elsatorAd, or bind() throws.
 */
@SuppressWarnings("deprecation")
public final class CarouselItemElsatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout adsBackground;

  @NonNull
  public final NativeAdView elsatorAd;

  private CarouselItemElsatorBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout adsBackground, @NonNull NativeAdView elsatorAd) {
    this.rootView = rootView;
    this.adsBackground = adsBackground;
    this.elsatorAd = elsatorAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselItemElsatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout parameters.
    // When attachToParent is true the view is added afterwards, which needs a non-null parent
    // despite the Nullable annotation.
    View root = inflater.inflate(R.layout.carousel_item_elsator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselItemElsatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Children are checked in this order, so when both are missing the exception names
      // adsBackground; id always holds the last id tried.
      id = R.id.adsBackground;
      ConstraintLayout adsBackground = ViewBindings.findChildViewById(rootView, id);
      if (adsBackground == null) {
        break missingId;
      }

      id = R.id.elsatorAd;
      NativeAdView elsatorAd = ViewBindings.findChildViewById(rootView, id);
      if (elsatorAd == null) {
        break missingId;
      }

      return new CarouselItemElsatorBinding((FrameLayout) rootView, adsBackground, elsatorAd);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
