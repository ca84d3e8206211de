/*
 * Binds the search layout, whose root is a ViewAnimator, to typed fields for an error panel with
 * two messages and a suggestions recycler. inflate builds R.layout.fragment_search and passes the
 * root to bind. bind looks up the four children in order and throws a NullPointerException naming
 * the first one missing. The root is exposed both through getRoot and as animator.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ViewAnimator rootView;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final TypefaceTextView primaryMessage;

  /**
   * Refers to the root view, not a child, and is the same object getRoot returns.
   */
  @NonNull
  public final ViewAnimator animator;

  @NonNull
  public final TypefaceTextView secondaryMessage;

  @NonNull
  public final RecyclerView suggestionsRecycler;

  private FragmentSearchBinding(@NonNull ViewAnimator rootView, @NonNull LinearLayout errorView,
      @NonNull TypefaceTextView primaryMessage, @NonNull ViewAnimator animator,
      @NonNull TypefaceTextView secondaryMessage, @NonNull RecyclerView suggestionsRecycler) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.primaryMessage = primaryMessage;
    this.animator = animator;
    this.secondaryMessage = secondaryMessage;
    this.suggestionsRecycler = suggestionsRecycler;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is built on this view and not on parent, and a true flag
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.error_view;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.primary_message;
      TypefaceTextView primaryMessage = ViewBindings.findChildViewById(rootView, id);
      if (primaryMessage == null) {
        break missingId;
      }

      // The cast comes between the lookups. A missing error_view or primary_message is reported by
      // the NullPointerException, but a root that is not a ViewAnimator fails here with
      // ClassCastException before secondary_message is checked.
      ViewAnimator animator = (ViewAnimator) rootView;

      id = R.id.secondary_message;
      TypefaceTextView secondaryMessage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryMessage == null) {
        break missingId;
      }

      // Last required lookup, and once it succeeds the constructor receives every view non-null.
      id = R.id.suggestions_recycler;
      RecyclerView suggestionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsRecycler == null) {
        break missingId;
      }

      return new FragmentSearchBinding((ViewAnimator) rootView, errorView, primaryMessage, animator,
          secondaryMessage, suggestionsRecycler);
    }
    // Only reached through a break, when id names the first missing child, such as
    // R.id.secondary_message when that view alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
