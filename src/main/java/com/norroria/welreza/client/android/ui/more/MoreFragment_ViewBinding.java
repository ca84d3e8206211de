/*
 * Connects five views of the More screen layout to click handlers on a MoreFragment. The
 * constructor looks up each view by id in source, keeps a reference to it and attaches a
 * DebouncingOnClickListener that calls the matching target method. unbind is meant to run once
 * after the constructor: it removes every listener and drops every reference, so the views no
 * longer point back at the fragment.
 */
package com.norroria.welreza.client.android.ui.more;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;

public final class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected and rejected.
   */
  private MoreFragment target;

  /**
   * Each view field is kept only so that unbind can remove the listener attached to it.
   */
  private View authLabelView;

  private View feedbackView;

  private View notificationsView;

  private View postalCodesBookView;

  private View aboutAppView;

  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if source has no view with this id, and the description string is
    // used in that error to name the handler that needed the view.
    view = Utils.findRequiredView(source, R.id.drawer_auth_label, "method 'onAuthClick'");
    authLabelView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not run onAuthClick
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_navigation_more_feedback, "method 'onFeedbackClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_navigation_more_notifications, "method 'onNotificationClick'");
    notificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_navigation_more_postal_codes_book, "method 'onPostalCodeClick'");
    postalCodesBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostalCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_navigation_more_about_app, "method 'onAboutAppClick'");
    aboutAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutAppClick();
      }
    });
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    // Calling unbind twice throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Passing null replaces the debouncing listener, so later clicks no longer reach the fragment.
    authLabelView.setOnClickListener(null);
    authLabelView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    notificationsView.setOnClickListener(null);
    notificationsView = null;
    postalCodesBookView.setOnClickListener(null);
    postalCodesBookView = null;
    aboutAppView.setOnClickListener(null);
    aboutAppView = null;
  }
}
