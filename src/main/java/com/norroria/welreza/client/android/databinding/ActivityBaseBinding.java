/*
 * Wraps the activity_base layout, a LinearLayout root holding an app bar, a divider and a
 * FrameLayout for primary content, in typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up each required child by id and returns a fully populated binding, or
 * throws a NullPointerException naming the first id it could not find. Once bind has returned,
 * none of the public fields is null.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.AppBar;

public final class ActivityBaseBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppBar appBar;

  public final View appBarDivider;

  public final FrameLayout primaryContentContainer;

  /**
   * Same object as rootView; bind fills both from the one root it casts.
   */
  public final LinearLayout rootLayout;

  private ActivityBaseBinding(LinearLayout rootView, AppBar appBar,
      View appBarDivider, FrameLayout primaryContentContainer,
      LinearLayout rootLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarDivider = appBarDivider;
    this.primaryContentContainer = primaryContentContainer;
    this.rootLayout = rootLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and stays
   * detached.
   */
  public static ActivityBaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBaseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent while
    // leaving the attach to the addView below; a true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns the binding for the inflated root, not for parent, whether or not it was attached.
    return bind(root);
  }

  public static ActivityBaseBinding bind(View rootView) {
    // The first missing view breaks out so its id can be reported.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBar appBar = (AppBar) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appbarDivider;
      View appBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (appBarDivider == null) {
        break missingId;
      }

      id = R.id.primary_content_container;
      FrameLayout primaryContentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (primaryContentContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails here
      // with ClassCastException instead of the missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ActivityBaseBinding((LinearLayout) rootView, appBar, appBarDivider,
          primaryContentContainer, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
