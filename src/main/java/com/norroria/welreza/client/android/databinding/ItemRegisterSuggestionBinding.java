/*
 * Binds the item_register_suggestion layout: a FrameLayout root holding one BannerView. inflate
 * builds the layout and passes it to bind, which finds registerSuggestion below the root and
 * throws with its id name if it is absent.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.BannerView;

public final class ItemRegisterSuggestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerView registerSuggestion;

  private ItemRegisterSuggestionBinding(@NonNull FrameLayout rootView,
      @NonNull BannerView registerSuggestion) {
    this.rootView = rootView;
    this.registerSuggestion = registerSuggestion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegisterSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is added only when attachToParent is true. In
    // both cases bind then runs on the same root.
    View root = inflater.inflate(R.layout.item_register_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegisterSuggestionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The search starts below the root, so registerSuggestion has to be a descendant of the
      // FrameLayout and not the root itself.
      id = R.id.registerSuggestion;
      BannerView registerSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (registerSuggestion == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after the lookup
      // has succeeded.
      return new ItemRegisterSuggestionBinding((FrameLayout) rootView, registerSuggestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
