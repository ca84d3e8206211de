/*
 * Binds activity_tracked_item_details, a LinearLayout holding an app bar, a toolbar with a title
 * view, a content FrameLayout and an included layout wrapped as a nested binding. The inflate
 * overloads create the tree and call bind, which checks five ids in order and throws a
 * NullPointerException naming the first absent one. Fields are final and set only by the private
 * constructor, so a binding always holds all five children.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

public final class ActivityTrackedItemDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout primaryContentContainer;

  /**
   * A binding for the included layout found under the skeleton id, not a view; its views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final LayoutTrackedItemShimmerBinding skeleton;

  /**
   * Typed as TypefaceToolbar, so the layout must declare that class for the toolbar id or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final TypefaceToolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private ActivityTrackedItemDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout primaryContentContainer,
      @NonNull LayoutTrackedItemShimmerBinding skeleton, @NonNull TypefaceToolbar toolbar,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.primaryContentContainer = primaryContentContainer;
    this.skeleton = skeleton;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackedItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackedItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below; with attachToParent true, the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_tracked_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackedItemDetailsBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.primaryContentContainer;
      FrameLayout primaryContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (primaryContentContainer == null) {
        break missingId;
      }

      id = R.id.skeleton;
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      // The wrap happens only after the null check, so the nested bind never receives null.
      LayoutTrackedItemShimmerBinding binding_skeleton = LayoutTrackedItemShimmerBinding.bind(skeleton);

      id = R.id.toolbar;
      TypefaceToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // If toolbar and toolbarTitle are both absent, the error names toolbar, since it is checked
      // first.
      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityTrackedItemDetailsBinding((LinearLayout) rootView, appBar,
          primaryContentContainer, binding_skeleton, toolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
