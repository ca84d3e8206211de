/*
 * Wraps a bottom sheet layout for choosing a date, exposing its accept button, date picker, title
 * and container. Either inflate overload builds the tree and passes it to bind. bind resolves the
 * button, the picker and the title by id, in that order, and reuses the root itself as the
 * container. If any lookup fails, bind throws with the resource name of the first missing view,
 * and no holder is created.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.ButtonView;

/**
 * Fields are final and are assigned once by the private constructor, which only bind calls after
 * all lookups have succeeded.
 */
public final class DialogChooseDayMonthYearBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView acceptButton;

  @NonNull
  public final DatePicker datePicker;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView title;

  private DialogChooseDayMonthYearBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView acceptButton, @NonNull DatePicker datePicker,
      @NonNull LinearLayout container, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.datePicker = datePicker;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the view is returned detached and without
   * parent-derived layout parameters.
   */
  @NonNull
  public static DialogChooseDayMonthYearBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseDayMonthYearBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When a parent is given, it still supplies layout parameters, and
    // the view is added manually below only if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_day_month_year_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the ids accept, datePicker and title under rootView, and a root that is a
   * LinearLayout.
   */
  @NonNull
  public static DialogChooseDayMonthYearBottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.accept;
      ButtonView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      // The container is not looked up by id; the root is cast directly. This means a root of the
      // wrong type throws ClassCastException here, before the title is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast a second time here for rootView. Both fields therefore end up holding one
      // view.
      return new DialogChooseDayMonthYearBottomsheetBinding((LinearLayout) rootView, acceptButton,
          datePicker, container, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
