package com.norroria.welreza.client.android.ui.shared.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;

import butterknife.internal.Utils;

/**
 * Binds six required child views and no click handlers, so unbind only has to null fields.
 */
public class ClearProgressView_ViewBinding implements Unbinder {
  private ClearProgressView target;

  public ClearProgressView_ViewBinding(ClearProgressView target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws when the binding is constructed. ViewGroup accepts
    // any container for the two content areas.
    target.mMainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainContent'", ViewGroup.class);
    target.mRightContent = Utils.findRequiredViewAsType(source, R.id.right_content, "field 'mRightContent'", ViewGroup.class);
    target.mError = Utils.findRequiredViewAsType(source, R.id.clear_error, "field 'mError'", TextView.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.clear_tip, "field 'mTip'", TextView.class);
    target.mClearButton = Utils.findRequiredViewAsType(source, R.id.clear_progress_btn, "field 'mClearButton'", AppCompatImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.clear_progress_indicator, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ClearProgressView target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field becomes null, so the view must not touch them after unbind.
    target.mMainContent = null;
    target.mRightContent = null;
    target.mError = null;
    target.mTip = null;
    target.mClearButton = null;
    target.mProgressBar = null;
  }
}
