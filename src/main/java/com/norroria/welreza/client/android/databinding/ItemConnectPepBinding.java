/*
 * Binds the BannerView of the item_connect_pep layout under a FrameLayout root. Both inflate
 * overloads delegate to bind, which looks the banner up by id and throws NullPointerException with
 * the resource name when it is absent. A returned binding therefore always holds a non-null
 * banner.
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

/**
 * The banner that offers to connect a simple electronic signature.
 */
public final class ItemConnectPepBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerView banner;

  /**
   * Private: instances come only from bind, which supplies both arguments already checked.
   */
  private ItemConnectPepBinding(@NonNull FrameLayout rootView, @NonNull BannerView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectPepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectPepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_connect_pep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectPepBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the views below the root, so a banner id set on the root itself
      // would not be found and bind would throw.
      BannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      return new ItemConnectPepBinding((FrameLayout) rootView, banner);
    }
    // The resource name is resolved only on this failure path; a successful bind never calls
    // getResources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
