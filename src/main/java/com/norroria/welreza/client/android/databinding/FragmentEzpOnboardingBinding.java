/*
 * Binds the fragment_ezp_onboarding layout: inflate creates the LinearLayout tree unattached,
 * optionally adds it to the parent, and bind resolves the close button and the BannerView by ID.
 * If either is absent, bind throws a NullPointerException naming the first missing ID, checking
 * closeButton before sendEzpBanner.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.BannerView;

/**
 * View binding for the {@code fragment_ezp_onboarding} layout.
 */
public final class FragmentEzpOnboardingBinding implements ViewBinding {
  private final LinearLayout root;

  public final AppCompatImageView closeButton;

  public final BannerView sendEzpBanner;

  private FragmentEzpOnboardingBinding(LinearLayout rootView,
      AppCompatImageView closeButton, BannerView sendEzpBanner) {
    this.root = rootView;
    this.closeButton = closeButton;
    this.sendEzpBanner = sendEzpBanner;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentEzpOnboardingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only with attachToParent false, since addView would otherwise be
    // called on null.
    View root = inflater.inflate(R.layout.fragment_ezp_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEzpOnboardingBinding bind(View rootView) {
    // Any missing required child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.sendEzpBanner;
      BannerView sendEzpBanner = ViewBindings.findChildViewById(rootView, id);
      if (sendEzpBanner == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after both lookups, so a wrong root type gives
      // ClassCastException instead of the missing-view error.
      return new FragmentEzpOnboardingBinding((LinearLayout) rootView, closeButton, sendEzpBanner);
    }
    // Converts the last attempted ID to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
