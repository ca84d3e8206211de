/*
 * Binds the fragment_feature_links layout, a LinearLayout root with a RecyclerView and a Toolbar.
 * inflate builds it unattached, adds it to the parent when asked, and bind looks up both children
 * by ID, throwing a NullPointerException that names the first missing one.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

/**
 * View binding for the {@code fragment_feature_links} layout.
 */
public final class FragmentFeatureLinksBinding implements ViewBinding {
  private final LinearLayout root;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  private FragmentFeatureLinksBinding(LinearLayout rootView,
      RecyclerView recyclerView, Toolbar toolbar) {
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentFeatureLinksBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root handed to bind;
    // addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feature_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The recyclerView lookup runs first, so if both IDs are missing the error reports
   * R.id.recyclerView.
   */
  public static FragmentFeatureLinksBinding bind(View rootView) {
    // Any missing required child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast last, so a non-LinearLayout root throws ClassCastException only after
      // both lookups succeed.
      return new FragmentFeatureLinksBinding((LinearLayout) rootView, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
