/*
 * Binds the theme_screen layout, a LinearLayout root holding three RadioButtonRightTickView
 * choices (dark, light, system) and two divider views. Both inflate overloads produce the root and
 * pass it to bind. bind is the only place where children are resolved and checked, so a binding
 * exists only when every lookup succeeded.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.RadioButtonRightTickView;

public final class ThemeScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View darkThemeDivider;

  @NonNull
  public final RadioButtonRightTickView darkThemeView;

  @NonNull
  public final View lightThemeDivider;

  @NonNull
  public final RadioButtonRightTickView lightThemeView;

  @NonNull
  public final RadioButtonRightTickView systemThemeView;

  /**
   * Private, so instances come only from bind, which passes in views it has already found.
   */
  private ThemeScreenBinding(@NonNull LinearLayout rootView, @NonNull View darkThemeDivider,
      @NonNull RadioButtonRightTickView darkThemeView, @NonNull View lightThemeDivider,
      @NonNull RadioButtonRightTickView lightThemeView,
      @NonNull RadioButtonRightTickView systemThemeView) {
    this.rootView = rootView;
    this.darkThemeDivider = darkThemeDivider;
    this.darkThemeView = darkThemeView;
    this.lightThemeDivider = lightThemeDivider;
    this.lightThemeView = lightThemeView;
    this.systemThemeView = systemThemeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params without adding the view.
    // Attachment, when asked, happens through addView, so bind always gets the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.theme_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeScreenBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Lookups run in field order, so the exception names the first absent id. For example, if
    // darkThemeView and systemThemeView are both missing, the message reports darkThemeView.
    missingId: {
      id = R.id.darkThemeDivider;
      View darkThemeDivider = ViewBindings.findChildViewById(rootView, id);
      if (darkThemeDivider == null) {
        break missingId;
      }

      id = R.id.darkThemeView;
      RadioButtonRightTickView darkThemeView = ViewBindings.findChildViewById(rootView, id);
      if (darkThemeView == null) {
        break missingId;
      }

      id = R.id.lightThemeDivider;
      View lightThemeDivider = ViewBindings.findChildViewById(rootView, id);
      if (lightThemeDivider == null) {
        break missingId;
      }

      id = R.id.lightThemeView;
      RadioButtonRightTickView lightThemeView = ViewBindings.findChildViewById(rootView, id);
      if (lightThemeView == null) {
        break missingId;
      }

      id = R.id.systemThemeView;
      RadioButtonRightTickView systemThemeView = ViewBindings.findChildViewById(rootView, id);
      if (systemThemeView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type throws ClassCastException here, after all
      // five lookups have passed.
      return new ThemeScreenBinding((LinearLayout) rootView, darkThemeDivider, darkThemeView,
          lightThemeDivider, lightThemeView, systemThemeView);
    }
    // getResourceName gives the full package:type/entry name of the failed id, which is appended
    // to the fixed text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
