/*
 * Wraps the activity_main layout: a ConstraintLayout root holding an AppBar, a divider view, a
 * BottomNavigationView, a LinearLayout container and a FrameLayout container. One of the inflate
 * overloads or bind yields an instance whose final fields reference those views for the life of
 * the binding. bind checks five child ids in order and throws naming the first one absent. The
 * main container is not looked up; it is taken from the root itself.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.AppBar;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final View appBarDivider;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final LinearLayout mainSharedContainer;

  @NonNull
  public final FrameLayout primaryContentContainer;

  /**
   * Private, so an instance exists only after bind has found all five looked-up views.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar,
      @NonNull View appBarDivider, @NonNull BottomNavigationView bottomNavigation,
      @NonNull ConstraintLayout mainContainer, @NonNull LinearLayout mainSharedContainer,
      @NonNull FrameLayout primaryContentContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarDivider = appBarDivider;
    this.bottomNavigation = bottomNavigation;
    this.mainContainer = mainContainer;
    this.mainSharedContainer = mainSharedContainer;
    this.primaryContentContainer = primaryContentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false here regardless of the flag; attachment happens only through the
    // addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The AppBar is found through R.id.appbar and its divider through R.id.appbarDivider, whose
      // spelling differs from the field names appBar and appBarDivider.
      id = R.id.appbar;
      AppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appbarDivider;
      View appBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (appBarDivider == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // No id check for the main container: it is the root view cast directly, so mainContainer
      // and getRoot() return the same object, and this cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.main_shared_container;
      LinearLayout mainSharedContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainSharedContainer == null) {
        break missingId;
      }

      id = R.id.primary_content_container;
      FrameLayout primaryContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (primaryContentContainer == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, appBar, appBarDivider,
          bottomNavigation, mainContainer, mainSharedContainer, primaryContentContainer);
    }
    // id holds the last id assigned before the break, for example R.id.primary_content_container
    // when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
