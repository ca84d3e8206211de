/*
 * Holds typed references to the recycler, divider and toolbar of the fragment_about_app layout.
 * Both inflate overloads inflate the layout and hand its root to bind. bind looks each child up by
 * id in a fixed order and builds the binding only if all of them are found; otherwise it throws a
 * NullPointerException naming the first missing view.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class FragmentAboutAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView aboutAppRecycler;

  @NonNull
  public final View divider;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAboutAppBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView aboutAppRecycler, @NonNull View divider, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aboutAppRecycler = aboutAppRecycler;
    this.divider = divider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets that parent's layout params, but attaching is left to
    // the flag below; with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.aboutAppRecycler;
      RecyclerView aboutAppRecycler = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppRecycler == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAboutAppBinding((LinearLayout) rootView, aboutAppRecycler, divider,
          toolbar);
    }
    // A missing toolbar, for instance, yields a name of the form package:id/toolbar in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
