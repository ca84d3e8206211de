/*
 * Connects DrawerFragment's layout to its fields and click handlers. The constructor looks up each
 * required view in the source view and stores the app bar, auth label and menu in the fragment. It
 * also gives the label and each of the six menu items a click listener that calls the fragment.
 * The views with listeners are kept here so that unbind() can detach them and clear the fragment's
 * fields, after which this binding cannot be used again.
 */
package com.norroria.welreza.client.android.ui.main;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;

public final class DrawerFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null value marks the binding as already
   * released.
   */
  private DrawerFragment target;

  /**
   * Kept, like the menu item views below, only so unbind() can remove the listener from this view.
   */
  private View drawerAuthLabelView;

  private View drawerItemTrackingItemsView;

  private View drawerItemPostOfficesView;

  private View drawerItemFeedbackView;

  private View drawerItemNotificationsView;

  private View drawerItemPostalCodesBookView;

  private View drawerItemAboutAppView;

  @UiThread
  public DrawerFragment_ViewBinding(final DrawerFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing from the layout, naming the field or method in
    // the message. A layout without one of these views therefore fails here rather than later.
    target.mDrawerAppBar = Utils.findRequiredViewAsType(source, R.id.drawer_appbar, "field 'mDrawerAppBar'", AppBarLayout.class);
    // The label is both a field and a click source, so one lookup feeds both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.drawer_auth_label, "field 'mDrawerAuthLabel' and method 'onOpenAuthActivity'");
    target.mDrawerAuthLabel = Utils.castView(view, R.id.drawer_auth_label, "field 'mDrawerAuthLabel'", TextView.class);
    drawerAuthLabelView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // double tap does not start the auth screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenAuthActivity();
      }
    });
    target.mDrawerMenu = Utils.findRequiredViewAsType(source, R.id.drawer_menu, "field 'mDrawerMenu'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.drawer_item_tracking_items, "method 'onDrawerItemClick'");
    drawerItemTrackingItemsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to CompoundButton for onDrawerItemClick, and throws if
        // the view is of another type.
        target.onDrawerItemClick(Utils.<CompoundButton>castParam(p0, "doClick", 0, "onDrawerItemClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_post_offices, "method 'onDrawerItemClick'");
    drawerItemPostOfficesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClick(Utils.<CompoundButton>castParam(p0, "doClick", 0, "onDrawerItemClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_feedback, "method 'onDrawerItemClick'");
    drawerItemFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClick(Utils.<CompoundButton>castParam(p0, "doClick", 0, "onDrawerItemClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_notifications, "method 'onDrawerItemClick'");
    drawerItemNotificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClick(Utils.<CompoundButton>castParam(p0, "doClick", 0, "onDrawerItemClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_postal_codes_book, "method 'onDrawerItemClick'");
    drawerItemPostalCodesBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClick(Utils.<CompoundButton>castParam(p0, "doClick", 0, "onDrawerItemClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_about_app, "method 'onDrawerItemClick'");
    drawerItemAboutAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClick(Utils.<CompoundButton>castParam(p0, "doClick", 0, "onDrawerItemClick", 0));
      }
    });
  }

  @Override
  public void unbind() {
    DrawerFragment target = this.target;
    // A second unbind() fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDrawerAppBar = null;
    target.mDrawerAuthLabel = null;
    target.mDrawerMenu = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    drawerAuthLabelView.setOnClickListener(null);
    drawerAuthLabelView = null;
    drawerItemTrackingItemsView.setOnClickListener(null);
    drawerItemTrackingItemsView = null;
    drawerItemPostOfficesView.setOnClickListener(null);
    drawerItemPostOfficesView = null;
    drawerItemFeedbackView.setOnClickListener(null);
    drawerItemFeedbackView = null;
    drawerItemNotificationsView.setOnClickListener(null);
    drawerItemNotificationsView = null;
    drawerItemPostalCodesBookView.setOnClickListener(null);
    drawerItemPostalCodesBookView = null;
    drawerItemAboutAppView.setOnClickListener(null);
    drawerItemAboutAppView = null;

    this.target = null;
  }
}
