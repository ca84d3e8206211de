/*
 * Binds the views of the post offices layout to typed fields, so callers reach them without
 * repeated lookups. inflate builds R.layout.fragment_post_offices, optionally attaches it, and
 * passes the root to bind. bind finds each child by id, wraps the progress child in its own nested
 * binding, and builds the instance through the private constructor. A missing required view stops
 * bind with a NullPointerException naming that id. main_container and post_offices_list_progress
 * are optional and may be left null.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.MaterialProgressBar;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private,
 * and every field is set once there.
 */
public final class FragmentPostOfficesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TypefaceTextView error;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final View focusEater;

  @NonNull
  public final ViewAnimator mainAnimator;

  /**
   * Nullable because bind looks it up without a null check, so callers must test it before use.
   */
  @Nullable
  public final LinearLayout mainContainer;

  @NonNull
  public final FrameLayout mapContent;

  @NonNull
  public final ViewAnimator postOfficesListAnimator;

  /**
   * Like mainContainer, this may be null when the layout has no view with this id.
   */
  @Nullable
  public final MaterialProgressBar postOfficesListProgress;

  /**
   * Holds the nested binding over the child with id progress, not that view itself, so reach its
   * inner views through this object.
   */
  @NonNull
  public final LayoutPostOfficeShimmerBinding progress;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Same object as rootView, because bind takes it from the root instead of searching the
   * children.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutContent;

  private FragmentPostOfficesBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content,
      @NonNull TypefaceTextView error, @NonNull FrameLayout errorContainer,
      @NonNull View focusEater, @NonNull ViewAnimator mainAnimator,
      @Nullable LinearLayout mainContainer, @NonNull FrameLayout mapContent,
      @NonNull ViewAnimator postOfficesListAnimator,
      @Nullable MaterialProgressBar postOfficesListProgress,
      @NonNull LayoutPostOfficeShimmerBinding progress, @NonNull RecyclerView recycler,
      @NonNull FrameLayout rootFrame, @NonNull SwipeRefreshLayout swipeRefreshLayoutContent) {
    this.rootView = rootView;
    this.content = content;
    this.error = error;
    this.errorContainer = errorContainer;
    this.focusEater = focusEater;
    this.mainAnimator = mainAnimator;
    this.mainContainer = mainContainer;
    this.mapContent = mapContent;
    this.postOfficesListAnimator = postOfficesListAnimator;
    this.postOfficesListProgress = postOfficesListProgress;
    this.progress = progress;
    this.recycler = recycler;
    this.rootFrame = rootFrame;
    this.swipeRefreshLayoutContent = swipeRefreshLayoutContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostOfficesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's XML layout parameters are not applied
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostOfficesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and passes parent only so layout params are created.
    // Attaching is done below, so root stays the inflated view and is not replaced by the parent.
    View root = inflater.inflate(R.layout.fragment_post_offices, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostOfficesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each required lookup, so on a break it still holds the id that failed. For
    // example, a missing error view leaves id as R.id.error, and the message names that resource.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.error;
      TypefaceTextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.error_container;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.focus_eater;
      View focusEater = ViewBindings.findChildViewById(rootView, id);
      if (focusEater == null) {
        break missingId;
      }

      id = R.id.main_animator;
      ViewAnimator mainAnimator = ViewBindings.findChildViewById(rootView, id);
      if (mainAnimator == null) {
        break missingId;
      }

      // Optional view, looked up without touching id or breaking, so a layout without
      // main_container still binds with a null field.
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, R.id.main_container);

      id = R.id.map_content;
      FrameLayout mapContent = ViewBindings.findChildViewById(rootView, id);
      if (mapContent == null) {
        break missingId;
      }

      id = R.id.post_offices_list_animator;
      ViewAnimator postOfficesListAnimator = ViewBindings.findChildViewById(rootView, id);
      if (postOfficesListAnimator == null) {
        break missingId;
      }

      MaterialProgressBar postOfficesListProgress = ViewBindings.findChildViewById(rootView,
          R.id.post_offices_list_progress);

      id = R.id.progress;
      // Looked up as a plain View because only the nested binding uses it, and a null here breaks
      // before that bind is attempted.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The included layout's views are resolved by its own binding, rooted at this child.
      LayoutPostOfficeShimmerBinding binding_progress = LayoutPostOfficeShimmerBinding.bind(progress);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root is cast, not searched for, and this cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.swipe_refresh_layout_content;
      SwipeRefreshLayout swipeRefreshLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutContent == null) {
        break missingId;
      }

      return new FragmentPostOfficesBinding((FrameLayout) rootView, content, error, errorContainer,
          focusEater, mainAnimator, mainContainer, mapContent, postOfficesListAnimator,
          postOfficesListProgress, binding_progress, recycler, rootFrame, swipeRefreshLayoutContent);
    }
    // Reached only through a break, where getResourceName turns the numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
