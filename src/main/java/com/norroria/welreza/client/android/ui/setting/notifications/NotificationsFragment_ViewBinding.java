/*
 * Wires NotificationsFragment to its layout for ButterKnife. The constructor looks up six views by
 * resource id and stores them in the fragment's @BindView fields. Four of them get debouncing
 * click listeners that call the matching fragment click handler. unbind reverses this: it nulls
 * the fragment's fields and removes the listeners, which is why the four clickable views are also
 * kept here.
 */
package com.norroria.welreza.client.android.ui.setting.notifications;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceCheckedTextView;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceProgressTextView;

public final class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment target;
  private View enableCheckView;
  private View soundCheckView;
  private View geofenceCheckView;
  private View silentModeCheckView;

  /**
   * Each findRequiredView call fails if its id is missing from source, and castView fails if the
   * view has the wrong type. Binding a layout without all six views therefore stops here.
   */
  public NotificationsFragment_ViewBinding(final NotificationsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.notification_enable_check, "field 'mNotificationEnableView' and method 'onEnableNotificationClick'");
    target.mNotificationEnableView = Utils.castView(view, R.id.notification_enable_check, "field 'mNotificationEnableView'", TypefaceProgressTextView.class);
    enableCheckView = view;
    // DebouncingOnClickListener passes the click on to doClick, which calls the fragment handler.
    // The handlers themselves only send the inverted checked state to the presenter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnableNotificationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_sound_enable_check, "field 'mSoundView' and method 'onSoundClick'");
    target.mSoundView = Utils.castView(view, R.id.notification_sound_enable_check, "field 'mSoundView'", TypefaceCheckedTextView.class);
    soundCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSoundClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_geofence_enable_check, "field 'mGeofenceView' and method 'onGeofenceClick'");
    target.mGeofenceView = Utils.castView(view, R.id.notification_geofence_enable_check, "field 'mGeofenceView'", TypefaceProgressTextView.class);
    geofenceCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGeofenceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_silent_mode_enable_check, "field 'mSilentModeView' and method 'onSilentModeClick'");
    target.mSilentModeView = Utils.castView(view, R.id.notification_silent_mode_enable_check, "field 'mSilentModeView'", CheckedTextView.class);
    silentModeCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSilentModeClick();
      }
    });
    // The description and root container get no click listener, so they are not kept for unbind.
    target.mSilentModeDescription = Utils.findRequiredView(source, R.id.notification_silent_mode_description, "field 'mSilentModeDescription'");
    target.mRootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'mRootContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    NotificationsFragment target = this.target;
    // A second unbind call fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNotificationEnableView = null;
    target.mSoundView = null;
    target.mGeofenceView = null;
    target.mSilentModeView = null;
    target.mSilentModeDescription = null;
    target.mRootContainer = null;

    // Listeners are cleared through the kept views, since the fragment's fields were nulled just
    // above.
    enableCheckView.setOnClickListener(null);
    enableCheckView = null;
    soundCheckView.setOnClickListener(null);
    soundCheckView = null;
    geofenceCheckView.setOnClickListener(null);
    geofenceCheckView = null;
    silentModeCheckView.setOnClickListener(null);
    silentModeCheckView = null;
  }
}
