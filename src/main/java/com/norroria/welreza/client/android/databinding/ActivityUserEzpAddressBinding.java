/*
 * Binds activity_user_ezp_address, a LinearLayout root with a RecyclerView of addresses and an
 * AppBar. The inflate overloads build the tree and call bind, which checks both ids in order and
 * throws a NullPointerException naming the first absent one. The container field is the root
 * itself, so container and getRoot refer to the same LinearLayout.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.AppBar;

public final class ActivityUserEzpAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addresses;

  @NonNull
  public final AppBar appbar;

  @NonNull
  public final LinearLayout container;

  private ActivityUserEzpAddressBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addresses, @NonNull AppBar appbar, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.addresses = addresses;
    this.appbar = appbar;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserEzpAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserEzpAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only during inflation; attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_ezp_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserEzpAddressBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.addresses;
      RecyclerView addresses = ViewBindings.findChildViewById(rootView, id);
      if (addresses == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Not looked up: the root doubles as container. This is the same cast as the one below, so a
      // root that is not a LinearLayout throws a ClassCastException here first.
      LinearLayout container = (LinearLayout) rootView;

      return new ActivityUserEzpAddressBinding((LinearLayout) rootView, addresses, appbar,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
