/*
 * Binds the post services screen, a ConstraintLayout with a refreshable list, progress bar,
 * toolbar and a button bar, to typed fields. inflate creates the layout and delegates to bind.
 * bind finds each of eight required children in order and builds the instance only if all are
 * present. Otherwise it throws with the first missing view's resource name.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.AppBar;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class ScreenPostServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout buttonContainer;

  /**
   * Found under R.id.btnApply. The binding does not check its place in the layout, only its id and
   * type.
   */
  @NonNull
  public final AppCompatButton applyButton;

  /**
   * Typed as TypefaceTextView although it is used as the clear control, so click handling is set
   * on a text view, not a button.
   */
  @NonNull
  public final TypefaceTextView clearButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView servicesRecyclerView;

  /**
   * Typed as AppBar and looked up by R.id.toolbarServices, not R.id.toolbar.
   */
  @NonNull
  public final AppBar toolbar;

  /**
   * Parameter order differs from field order: applyButton and clearButton come before
   * buttonContainer. bind's call must keep this positional order.
   */
  private ScreenPostServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull AppCompatButton applyButton,
      @NonNull TypefaceTextView clearButton, @NonNull LinearLayout buttonContainer,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView servicesRecyclerView, @NonNull AppBar toolbar) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.buttonContainer = buttonContainer;
    this.applyButton = applyButton;
    this.clearButton = clearButton;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.servicesRecyclerView = servicesRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPostServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPostServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but does not attach, then attaches below if
    // asked. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.screen_post_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenPostServicesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Assigning id before each lookup lets a break carry the missing view's id out of the block.
    // The return is reached only when all eight lookups succeed.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.btnApply;
      AppCompatButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.btnClear;
      TypefaceTextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.btnContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerSwipeRefresh;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.servicesRecyclerView;
      RecyclerView servicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (servicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarServices;
      AppBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ScreenPostServicesBinding((ConstraintLayout) rootView, bottomDivider, applyButton,
          clearButton, buttonContainer, progressBar, swipeRefreshLayout, servicesRecyclerView,
          toolbar);
    }
    // Only the first missing view in lookup order is named. For example, with btnClear and
    // progressBar both absent, the message reports btnClear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
