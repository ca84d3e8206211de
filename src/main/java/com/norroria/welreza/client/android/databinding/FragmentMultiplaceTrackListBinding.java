/*
 * Binds the fragment_multiplace_track_list layout to typed fields: inflate builds the view tree
 * and hands it to bind, which looks up each required child by id and passes them all to the
 * private constructor, so a returned object always holds non-null views. The root ConstraintLayout
 * is stored twice, as the private field returned by getRoot and as the public container field.
 * Binding either fills every field or stops at the first absent child with a NullPointerException
 * naming its id.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceInputView;

import ru.welreza.mobileapp.widget.EmptyView;

public final class FragmentMultiplaceTrackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.alias; field names and ids differ in this class, as with tracksList (from
   * rvTracks) and aliasLayout (from tiAlias).
   */
  @NonNull
  public final TypefaceInputView aliasInput;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EmptyView emptyErrorView;

  @NonNull
  public final View focusEater;

  @NonNull
  public final SwipeRefreshLayout recyclerSwipeContainer;

  @NonNull
  public final RecyclerView tracksList;

  @NonNull
  public final TextInputLayout aliasLayout;

  private FragmentMultiplaceTrackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefaceInputView aliasInput, @NonNull ConstraintLayout container,
      @NonNull EmptyView emptyErrorView, @NonNull View focusEater,
      @NonNull SwipeRefreshLayout recyclerSwipeContainer, @NonNull RecyclerView tracksList,
      @NonNull TextInputLayout aliasLayout) {
    this.rootView = rootView;
    this.aliasInput = aliasInput;
    this.container = container;
    this.emptyErrorView = emptyErrorView;
    this.focusEater = focusEater;
    this.recyclerSwipeContainer = recyclerSwipeContainer;
    this.tracksList = tracksList;
    this.aliasLayout = aliasLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiplaceTrackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off, so parent only supplies layout parameters; attaching is done
    // by addView below, and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.fragment_multiplace_track_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiplaceTrackListBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails it still holds the id of that view for
    // the error message below.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.alias;
      TypefaceInputView aliasInput = ViewBindings.findChildViewById(rootView, id);
      if (aliasInput == null) {
        break missingId;
      }

      // The container is not looked up among the children: it is the root itself, so a root that
      // is not a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.emptyErrorView;
      EmptyView emptyErrorView = ViewBindings.findChildViewById(rootView, id);
      if (emptyErrorView == null) {
        break missingId;
      }

      id = R.id.focusEater;
      View focusEater = ViewBindings.findChildViewById(rootView, id);
      if (focusEater == null) {
        break missingId;
      }

      id = R.id.recyclerSwipeContainer;
      SwipeRefreshLayout recyclerSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSwipeContainer == null) {
        break missingId;
      }

      id = R.id.rvTracks;
      RecyclerView tracksList = ViewBindings.findChildViewById(rootView, id);
      if (tracksList == null) {
        break missingId;
      }

      id = R.id.tiAlias;
      TextInputLayout aliasLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliasLayout == null) {
        break missingId;
      }

      return new FragmentMultiplaceTrackListBinding((ConstraintLayout) rootView, aliasInput,
          container, emptyErrorView, focusEater, recyclerSwipeContainer, tracksList, aliasLayout);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry; for
    // example, a missing focusEater gives a message ending in id/focusEater.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
