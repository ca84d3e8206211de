/*
 * Gives typed access to the single RecyclerView of the color_theme_switcher layout, whose root is
 * a FrameLayout. The inflate overloads build the layout and pass the root to bind. Bind is also
 * the entry point for a view already inflated elsewhere, and it either returns a complete binding
 * or throws.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norroria.welreza.client.android.R;

/**
 * The colour theme screen: the list of themes.
 */
public final class ColorThemeSwitcherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView themeRecycler;

  private ColorThemeSwitcherBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView themeRecycler) {
    this.rootView = rootView;
    this.themeRecycler = themeRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorThemeSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorThemeSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so the attach step below runs at
    // most once and only after inflation.
    View root = inflater.inflate(R.layout.color_theme_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorThemeSwitcherBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.themeRecycler;
      // The result type is inferred from the assignment, so a view with this id that is not a
      // RecyclerView fails with ClassCastException rather than returning null.
      RecyclerView themeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (themeRecycler == null) {
        break missingId;
      }

      return new ColorThemeSwitcherBinding((FrameLayout) rootView, themeRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
