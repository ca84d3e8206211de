/*
 * Fills AutoAddSplashView's icon from the inflated view and both content-description strings from
 * the resources of the view's context. unbind clears only the icon, and a second call throws
 * IllegalStateException.
 */
package com.norroria.welreza.client.android.ui.shared.widget;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;

public class AutoAddSplashView_ViewBinding implements Unbinder {
  private AutoAddSplashView target;

  public AutoAddSplashView_ViewBinding(AutoAddSplashView target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Both strings are read once at bind time, from the same resources as the source view.
    target.mInfoContentDescription = res.getString(R.string.cd_info_icon);
    target.mNextContentDescription = res.getString(R.string.cd_navigate_to_notifications_icon);
  }

  @Override
  public void unbind() {
    AutoAddSplashView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The strings stay set after unbind; only the view reference is released.
    target.mIcon = null;
  }
}
