/*
 * Binds six child views of the progress widget into its fields by id and required type: two
 * content containers, the error and tip texts, the clear button and the progress bar. No listeners
 * are attached, so unbind only nulls the six fields. It throws IllegalStateException when called
 * after an earlier unbind.
 */
package com.norroria.welreza.client.android.ui.shared.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;

import butterknife.internal.Utils;

public class ClearProgressView_ViewBinding implements Unbinder {
  private ClearProgressView target;

  public ClearProgressView_ViewBinding(ClearProgressView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is of another class; for
    // example, clear_progress_btn must be an AppCompatImageView or a subclass of it.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", ViewGroup.class);
    target.rightContent = Utils.findRequiredViewAsType(source, R.id.right_content, "field 'rightContent'", ViewGroup.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.clear_error, "field 'errorView'", TextView.class);
    target.tipView = Utils.findRequiredViewAsType(source, R.id.clear_tip, "field 'tipView'", TextView.class);
    target.clearButton = Utils.findRequiredViewAsType(source, R.id.clear_progress_btn, "field 'clearButton'", AppCompatImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.clear_progress_indicator, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ClearProgressView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the widget drop its references to the child views once unbound.
    target.mainContent = null;
    target.rightContent = null;
    target.errorView = null;
    target.tipView = null;
    target.clearButton = null;
    target.progressBar = null;
  }
}
