/*
 * Binds activity_weight_autocomplete, a LinearLayout with an info banner, a RecyclerView of
 * suggestions, a toolbar and a weight input. Either inflate overload inflates the layout and
 * passes its root to bind, which checks four ids in a fixed order. The first absent id stops bind
 * with a NullPointerException naming it, so a returned binding always carries all four views.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.BannerView;
import ru.welreza.mobileapp.widget.InputView;

public final class ActivityWeightAutocompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerView infoBanner;

  @NonNull
  public final RecyclerView suggestionsList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final InputView weightInput;

  private ActivityWeightAutocompleteBinding(@NonNull LinearLayout rootView,
      @NonNull BannerView infoBanner, @NonNull RecyclerView suggestionsList,
      @NonNull Toolbar toolbar, @NonNull InputView weightInput) {
    this.rootView = rootView;
    this.infoBanner = infoBanner;
    this.suggestionsList = suggestionsList;
    this.toolbar = toolbar;
    this.weightInput = weightInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached here; the addView call below does that, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_weight_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightAutocompleteBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.infoBanner;
      BannerView infoBanner = ViewBindings.findChildViewById(rootView, id);
      if (infoBanner == null) {
        break missingId;
      }

      // Checked after infoBanner, so if both are absent the message names infoBanner.
      id = R.id.suggestionsList;
      RecyclerView suggestionsList = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.weightInput;
      InputView weightInput = ViewBindings.findChildViewById(rootView, id);
      if (weightInput == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException.
      return new ActivityWeightAutocompleteBinding((LinearLayout) rootView, infoBanner,
          suggestionsList, toolbar, weightInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
