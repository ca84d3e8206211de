/*
 * Binds the postal code layout to typed fields: a FrameLayout root holding a focus_eater
 * LinearLayout, a recycler and a progress bar. inflate builds R.layout.fragment_postal_code and
 * passes the root to bind. bind resolves the three children by id and stops at the first missing
 * one with a NullPointerException that names it. container is the root itself, not a separate
 * child.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.MaterialProgressBar;

public final class FragmentPostalCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind assigns the root view here, so container and getRoot return the same object.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout focusEater;

  @NonNull
  public final RecyclerView postalCodeRecycler;

  @NonNull
  public final MaterialProgressBar progressBar;

  private FragmentPostalCodeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull LinearLayout focusEater, @NonNull RecyclerView postalCodeRecycler,
      @NonNull MaterialProgressBar progressBar) {
    this.rootView = rootView;
    this.container = container;
    this.focusEater = focusEater;
    this.postalCodeRecycler = postalCodeRecycler;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostalCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostalCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached by hand only when asked, so the binding is always
    // built on the inflated view. Passing a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_postal_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostalCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root must be a FrameLayout, or this cast fails before any child lookup.
      FrameLayout container = (FrameLayout) rootView;

      // id is reassigned before each lookup, so the exception after the block names the view that
      // was missing.
      id = R.id.focus_eater;
      LinearLayout focusEater = ViewBindings.findChildViewById(rootView, id);
      if (focusEater == null) {
        break missingId;
      }

      id = R.id.postal_code_recycler;
      RecyclerView postalCodeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeRecycler == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentPostalCodeBinding((FrameLayout) rootView, container, focusEater,
          postalCodeRecycler, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
