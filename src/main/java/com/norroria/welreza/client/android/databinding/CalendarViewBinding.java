/*
 * Holds typed references to the views of the calendar_view layout: day and week text views, a
 * guideline, and month start and end labels, all inside a ConstraintLayout root. inflate builds
 * the layout and passes its root to bind. bind searches for each child by ID in declaration order
 * and constructs the binding only when all seventeen are found. A missing child aborts the search,
 * and bind throws a NullPointerException naming that child's resource.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

/**
 * Offers only the three-argument inflate and bind; there is no single-argument inflate overload.
 */
public final class CalendarViewBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView day1;

  @NonNull
  public final AppCompatTextView day2;

  @NonNull
  public final AppCompatTextView day3;

  @NonNull
  public final AppCompatTextView day4;

  @NonNull
  public final AppCompatTextView day5;

  @NonNull
  public final AppCompatTextView day6;

  @NonNull
  public final AppCompatTextView day7;

  /**
   * A Guideline is a View subclass, so bind finds it by ID and checks it for null like the text
   * views.
   */
  @NonNull
  public final Guideline guidelineDays;

  /**
   * Typed as plain TextView, unlike the AppCompatTextView day and week fields, so any class in the
   * layout that extends TextView satisfies the cast in bind.
   */
  @NonNull
  public final TextView monthEnd;

  @NonNull
  public final TextView monthStart;

  @NonNull
  public final AppCompatTextView week1;

  @NonNull
  public final AppCompatTextView week2;

  @NonNull
  public final AppCompatTextView week3;

  @NonNull
  public final AppCompatTextView week4;

  @NonNull
  public final AppCompatTextView week5;

  @NonNull
  public final AppCompatTextView week6;

  @NonNull
  public final AppCompatTextView week7;

  /**
   * Private and called only from bind, so every field it assigns has already been checked
   * non-null.
   */
  private CalendarViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView day1,
      @NonNull AppCompatTextView day2, @NonNull AppCompatTextView day3,
      @NonNull AppCompatTextView day4, @NonNull AppCompatTextView day5,
      @NonNull AppCompatTextView day6, @NonNull AppCompatTextView day7,
      @NonNull Guideline guidelineDays, @NonNull TextView monthEnd, @NonNull TextView monthStart,
      @NonNull AppCompatTextView week1, @NonNull AppCompatTextView week2,
      @NonNull AppCompatTextView week3, @NonNull AppCompatTextView week4,
      @NonNull AppCompatTextView week5, @NonNull AppCompatTextView week6,
      @NonNull AppCompatTextView week7) {
    this.rootView = rootView;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.guidelineDays = guidelineDays;
    this.monthEnd = monthEnd;
    this.monthStart = monthStart;
    this.week1 = week1;
    this.week2 = week2;
    this.week3 = week3;
    this.week4 = week4;
    this.week5 = week5;
    this.week6 = week6;
    this.week7 = week7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Pass a null parent only with attachToParent false, because the attach path calls
   * parent.addView directly.
   */
  @NonNull
  public static CalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root bind expects,
    // while a supplied parent still provides layout params.
    View root = inflater.inflate(R.layout.calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarViewBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing ID survives the break.
    int id;
    missingId: {
      id = R.id.day1;
      // findChildViewById looks through rootView's descendants and returns null when no view
      // carries the ID. The assignment casts the result to AppCompatTextView.
      AppCompatTextView day1 = ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }

      id = R.id.day2;
      AppCompatTextView day2 = ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }

      id = R.id.day3;
      AppCompatTextView day3 = ViewBindings.findChildViewById(rootView, id);
      if (day3 == null) {
        break missingId;
      }

      id = R.id.day4;
      AppCompatTextView day4 = ViewBindings.findChildViewById(rootView, id);
      if (day4 == null) {
        break missingId;
      }

      id = R.id.day5;
      AppCompatTextView day5 = ViewBindings.findChildViewById(rootView, id);
      if (day5 == null) {
        break missingId;
      }

      id = R.id.day6;
      AppCompatTextView day6 = ViewBindings.findChildViewById(rootView, id);
      if (day6 == null) {
        break missingId;
      }

      id = R.id.day7;
      AppCompatTextView day7 = ViewBindings.findChildViewById(rootView, id);
      if (day7 == null) {
        break missingId;
      }

      id = R.id.guidelineDays;
      Guideline guidelineDays = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDays == null) {
        break missingId;
      }

      id = R.id.monthEnd;
      TextView monthEnd = ViewBindings.findChildViewById(rootView, id);
      if (monthEnd == null) {
        break missingId;
      }

      id = R.id.monthStart;
      TextView monthStart = ViewBindings.findChildViewById(rootView, id);
      if (monthStart == null) {
        break missingId;
      }

      id = R.id.week1;
      AppCompatTextView week1 = ViewBindings.findChildViewById(rootView, id);
      if (week1 == null) {
        break missingId;
      }

      id = R.id.week2;
      AppCompatTextView week2 = ViewBindings.findChildViewById(rootView, id);
      if (week2 == null) {
        break missingId;
      }

      id = R.id.week3;
      AppCompatTextView week3 = ViewBindings.findChildViewById(rootView, id);
      if (week3 == null) {
        break missingId;
      }

      id = R.id.week4;
      AppCompatTextView week4 = ViewBindings.findChildViewById(rootView, id);
      if (week4 == null) {
        break missingId;
      }

      id = R.id.week5;
      AppCompatTextView week5 = ViewBindings.findChildViewById(rootView, id);
      if (week5 == null) {
        break missingId;
      }

      id = R.id.week6;
      AppCompatTextView week6 = ViewBindings.findChildViewById(rootView, id);
      if (week6 == null) {
        break missingId;
      }

      id = R.id.week7;
      AppCompatTextView week7 = ViewBindings.findChildViewById(rootView, id);
      if (week7 == null) {
        break missingId;
      }

      // rootView is cast only here, after all seventeen lookups; a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new CalendarViewBinding((ConstraintLayout) rootView, day1, day2, day3, day4, day5,
          day6, day7, guidelineDays, monthEnd, monthStart, week1, week2, week3, week4, week5,
          week6, week7);
    }
    // If day1 through week3 are all found but week4 is not, id holds R.id.week4 and the name
    // resolved here ends in id/week4.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
