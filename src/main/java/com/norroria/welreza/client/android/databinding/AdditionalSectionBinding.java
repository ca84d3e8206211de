/*
 * Binds the views of the additional_section layout to typed fields. inflate builds the view tree
 * and hands its root to bind. bind looks up four child views by id and either returns a binding
 * holding them or throws NullPointerException naming the first id it could not find. The root must
 * be a LinearLayout, because bind casts it. All fields are final and set once in the private
 * constructor, so a binding always refers to one fixed view tree.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.CellView;

public final class AdditionalSectionBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the passed view to LinearLayout, so a
   * root of any other type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CellView aboutCell;

  @NonNull
  public final CellView appSettingsCell;

  @NonNull
  public final CellView rateAppCell;

  @NonNull
  public final AppCompatTextView titleText;

  private AdditionalSectionBinding(@NonNull LinearLayout rootView, @NonNull CellView aboutCell,
      @NonNull CellView appSettingsCell, @NonNull CellView rateAppCell,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.aboutCell = aboutCell;
    this.appSettingsCell = appSettingsCell;
    this.rateAppCell = rateAppCell;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent only to build layout params, while
    // bind still receives the new root itself. Attaching happens on the next lines, and only when
    // attachToParent is set; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.additional_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalSectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.about;
      CellView aboutCell = ViewBindings.findChildViewById(rootView, id);
      if (aboutCell == null) {
        break missingId;
      }

      id = R.id.appSettings;
      CellView appSettingsCell = ViewBindings.findChildViewById(rootView, id);
      if (appSettingsCell == null) {
        break missingId;
      }

      id = R.id.rateApp;
      CellView rateAppCell = ViewBindings.findChildViewById(rootView, id);
      if (rateAppCell == null) {
        break missingId;
      }

      // titleText is looked up under R.id.title, so the layout id and the field name differ.
      id = R.id.title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new AdditionalSectionBinding((LinearLayout) rootView, aboutCell, appSettingsCell,
          rateAppCell, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
