/*
 * Binds the views of the post service group layout, whose root is a ViewAnimator, to typed fields.
 * inflate builds R.layout.fragment_post_service_group and hands the root to bind. bind exposes the
 * root itself as animator and looks up five required children. The first missing child aborts
 * binding with a NullPointerException naming its id, so no field can be null once an instance
 * exists.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentPostServiceGroupBinding implements ViewBinding {
  @NonNull
  private final ViewAnimator rootView;

  @NonNull
  public final ViewAnimator animator;

  @NonNull
  public final SwipeRefreshLayout content;

  @NonNull
  public final TypefaceTextView error;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final MaterialProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  private FragmentPostServiceGroupBinding(@NonNull ViewAnimator rootView,
      @NonNull ViewAnimator animator, @NonNull SwipeRefreshLayout content,
      @NonNull TypefaceTextView error, @NonNull FrameLayout errorContainer,
      @NonNull MaterialProgressBar progress, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.animator = animator;
    this.content = content;
    this.error = error;
    this.errorContainer = errorContainer;
    this.progress = progress;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostServiceGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostServiceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the returned root is the inflated view, while parent still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.fragment_post_service_group, parent, false);
    // A true flag needs a non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostServiceGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ViewAnimator fails with
      // ClassCastException even if every child exists.
      ViewAnimator animator = (ViewAnimator) rootView;

      id = R.id.content;
      SwipeRefreshLayout content = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.progress;
      // Here progress is a MaterialProgressBar child, unlike the post offices layout, where the
      // same id is wrapped in a nested binding.
      MaterialProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new FragmentPostServiceGroupBinding((ViewAnimator) rootView, animator, content, error,
          errorContainer, progress, recycler);
    }
    // id holds the last value assigned before the break, for example R.id.recycler when only the
    // recycler is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
