/*
 * Binds the carousel_item_yandex layout, whose FrameLayout root must hold a FrameLayout background
 * and a BannerAdView banner. inflate builds the tree and hands it to bind, which finds both
 * children or throws a NullPointerException naming the first absent id.
 */
package ru.welreza.feature.mobileads.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mobile.ads.banner.BannerAdView;

import ru.welreza.feature.mobileads.impl.R;

@SuppressWarnings("deprecation")
public final class CarouselItemYandexBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adsBackground;

  @NonNull
  public final BannerAdView adsBanner;

  private CarouselItemYandexBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adsBackground, @NonNull BannerAdView adsBanner) {
    this.rootView = rootView;
    this.adsBackground = adsBackground;
    this.adsBanner = adsBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselItemYandexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout parameters. The manual
    // addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.carousel_item_yandex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselItemYandexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the message: if both views are absent, the labeled block exits at this
      // first check, so adsBackground is the id reported.
      id = R.id.adsBackground;
      FrameLayout adsBackground = ViewBindings.findChildViewById(rootView, id);
      if (adsBackground == null) {
        break missingId;
      }

      id = R.id.adsBanner;
      BannerAdView adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException, even after both
      // lookups succeed.
      return new CarouselItemYandexBinding((FrameLayout) rootView, adsBackground, adsBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
