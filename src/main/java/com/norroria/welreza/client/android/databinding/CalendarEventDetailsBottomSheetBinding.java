/*
 * Gives typed, final references to the views of the calendar_event_details_bottom_sheet layout so
 * callers skip repeated lookups. inflate builds the view tree from that layout and hands its root
 * to bind. bind finds each required child by ID in a fixed order and, if all are present, passes
 * them to the private constructor. The first absent child stops the search, and bind throws a
 * NullPointerException naming that ID. The root itself is a NestedScrollView and is stored twice,
 * as the root and as scrollView.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.ButtonView;
import ru.welreza.mobileapp.widget.ExtendedButtonView;
import ru.welreza.mobileapp.widget.ValueCellView;

/**
 * Instances exist only through bind, so every public field is set and non-null for the life of the
 * object, and none is ever reassigned.
 */
public final class CalendarEventDetailsBottomSheetBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to NestedScrollView; getRoot returns it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ExtendedButtonView actionButton1;

  @NonNull
  public final ButtonView actionButton2;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final View iconBackground;

  @NonNull
  public final AppCompatImageView iconBadge;

  @NonNull
  public final ValueCellView info1;

  @NonNull
  public final ValueCellView info2;

  @NonNull
  public final ValueCellView info3;

  @NonNull
  public final AppCompatTextView info4;

  @NonNull
  public final ConstraintLayout info5;

  @NonNull
  public final AppCompatTextView info5Hint;

  @NonNull
  public final AppCompatTextView info5Subtitle;

  @NonNull
  public final AppCompatTextView info5Title;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final FrameLayout progressBar;

  /**
   * Same object as the root: bind casts rootView instead of searching for a child, so this field
   * can never trigger the missing-view error.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup has returned a
   * non-null view.
   */
  private CalendarEventDetailsBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull ExtendedButtonView actionButton1, @NonNull ButtonView actionButton2,
      @NonNull AppCompatImageView icon, @NonNull View iconBackground,
      @NonNull AppCompatImageView iconBadge, @NonNull ValueCellView info1,
      @NonNull ValueCellView info2, @NonNull ValueCellView info3,
      @NonNull AppCompatTextView info4, @NonNull ConstraintLayout info5,
      @NonNull AppCompatTextView info5Hint, @NonNull AppCompatTextView info5Subtitle,
      @NonNull AppCompatTextView info5Title, @NonNull LinearLayout infoContainer,
      @NonNull FrameLayout progressBar, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView time,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.actionButton1 = actionButton1;
    this.actionButton2 = actionButton2;
    this.icon = icon;
    this.iconBackground = iconBackground;
    this.iconBadge = iconBadge;
    this.info1 = info1;
    this.info2 = info2;
    this.info3 = info3;
    this.info4 = info4;
    this.info5 = info5;
    this.info5Hint = info5Hint;
    this.info5Subtitle = info5Subtitle;
    this.info5Title = info5Title;
    this.infoContainer = infoContainer;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.subtitle = subtitle;
    this.time = time;
    this.title = title;
  }

  /**
   * Returns the view bind received, not a child of it.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params for, so the layout root's
   * own width and height attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static CalendarEventDetailsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarEventDetailsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root, which bind
    // needs. A non-null parent still supplies layout params, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.calendar_event_details_bottom_sheet, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarEventDetailsBottomSheetBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    missingId: {
      id = R.id.actionButton1;
      // findChildViewById searches rootView's descendants. Its generic result is cast to the
      // declared type, so a view with this ID but another class throws ClassCastException rather
      // than reaching the missing-view error.
      ExtendedButtonView actionButton1 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton1 == null) {
        break missingId;
      }

      id = R.id.actionButton2;
      ButtonView actionButton2 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton2 == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconBackground;
      View iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.iconBadge;
      AppCompatImageView iconBadge = ViewBindings.findChildViewById(rootView, id);
      if (iconBadge == null) {
        break missingId;
      }

      id = R.id.info1;
      ValueCellView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info2;
      ValueCellView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.info3;
      ValueCellView info3 = ViewBindings.findChildViewById(rootView, id);
      if (info3 == null) {
        break missingId;
      }

      id = R.id.info4;
      AppCompatTextView info4 = ViewBindings.findChildViewById(rootView, id);
      if (info4 == null) {
        break missingId;
      }

      id = R.id.info5;
      ConstraintLayout info5 = ViewBindings.findChildViewById(rootView, id);
      if (info5 == null) {
        break missingId;
      }

      id = R.id.info5Hint;
      AppCompatTextView info5Hint = ViewBindings.findChildViewById(rootView, id);
      if (info5Hint == null) {
        break missingId;
      }

      id = R.id.info5Subtitle;
      AppCompatTextView info5Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (info5Subtitle == null) {
        break missingId;
      }

      id = R.id.info5Title;
      AppCompatTextView info5Title = ViewBindings.findChildViewById(rootView, id);
      if (info5Title == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup is done here, because the root itself is the scroll view. If rootView is not a
      // NestedScrollView, this cast throws ClassCastException, but only after the fifteen lookups
      // above have all succeeded.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view; the same cast rootView fills both the
      // root and scrollView fields.
      return new CalendarEventDetailsBottomSheetBinding((NestedScrollView) rootView, actionButton1,
          actionButton2, icon, iconBackground, iconBadge, info1, info2, info3, info4, info5,
          info5Hint, info5Subtitle, info5Title, infoContainer, progressBar, scrollView, subtitle,
          time, title);
    }
    // Turns the numeric ID into its resource name so the message is readable, for example
    // "com.norroria.welreza.client.android:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if info3 is absent, the lookups stop there, info4 and later IDs are never searched,
    // and the message ends with id/info3.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
