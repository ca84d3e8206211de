/*
 * Binds the item_qr_section_banner layout to its single text child. inflate builds the layout and
 * calls bind, which looks up infoText below the root LinearLayout and throws with that id's name
 * if it is absent.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ItemQrSectionBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView infoText;

  private ItemQrSectionBannerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView infoText) {
    this.rootView = rootView;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQrSectionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without adding it; the
    // addView that follows runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_qr_section_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQrSectionBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // infoText is the only lookup, so a missing-view error from this binding always names
      // infoText.
      id = R.id.infoText;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      return new ItemQrSectionBannerBinding((LinearLayout) rootView, infoText);
    }
    // id can only be R.id.infoText here, since that is the single break point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
