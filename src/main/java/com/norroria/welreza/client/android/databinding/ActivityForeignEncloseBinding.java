/*
 * Binds the activity_foreign_enclose layout, whose LinearLayout root contains an add-item button,
 * an info banner, an item RecyclerView, a NestedScrollView and a toolbar. inflate produces the
 * view tree and passes the root to bind. bind resolves the five children by id in order and
 * returns the binding, or throws a NullPointerException naming the first id it could not find.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.BannerView;

public final class ActivityForeignEncloseBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A Material button; bind's cast requires the layout to declare MaterialButton or a subclass
   * under addItemButton.
   */
  public final MaterialButton addItemButton;

  /**
   * Looked up under bvInfo, so the field name differs from the id.
   */
  public final BannerView infoBanner;

  public final RecyclerView items;

  /**
   * A NestedScrollView from androidx.core, not the platform ScrollView the feature-description
   * binding uses.
   */
  public final NestedScrollView scrollView;

  public final Toolbar toolbar;

  private ActivityForeignEncloseBinding(LinearLayout rootView,
      MaterialButton addItemButton, BannerView infoBanner,
      RecyclerView items, NestedScrollView scrollView, Toolbar toolbar) {
    this.rootView = rootView;
    this.addItemButton = addItemButton;
    this.infoBanner = infoBanner;
    this.items = items;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityForeignEncloseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityForeignEncloseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_foreign_enclose, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityForeignEncloseBinding bind(View rootView) {
    // The first missing view breaks out so its id can be reported.
    int id;
    missingId: {
      id = R.id.addItemButton;
      MaterialButton addItemButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (addItemButton == null) {
        break missingId;
      }

      id = R.id.bvInfo;
      BannerView infoBanner = (BannerView) ViewBindings.findChildViewById(rootView, id);
      if (infoBanner == null) {
        break missingId;
      }

      id = R.id.items;
      RecyclerView items = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; any other root class raises ClassCastException
      // instead of the missing-view error.
      return new ActivityForeignEncloseBinding((LinearLayout) rootView, addItemButton, infoBanner,
          items, scrollView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
