/*
 * Binds the picker's start and end texts to its fromView and toView fields. A tap on either calls
 * the matching picker method and passes the tapped view as a TextView. unbind clears both fields
 * and detaches both listeners, and it throws if the binding was already released.
 */
package com.norroria.welreza.client.android.ui.shared.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class TimeIntervalPicker_ViewBinding implements Unbinder {
  private TimeIntervalPicker target;

  /**
   * Holds the view behind fromView under another name so unbind can detach its listener after the
   * picker's field is cleared; endView does the same for toView.
   */
  private View startView;

  private View endView;

  public TimeIntervalPicker_ViewBinding(final TimeIntervalPicker target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.from, "field 'fromView' and method 'showStartPicker'");
    target.fromView = Utils.castView(view, R.id.from, "field 'fromView'", TextView.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to the handler's TextView parameter; p0 is the from
        // view, already checked as a TextView when it was bound.
        target.showStartPicker(Utils.castParam(p0, "doClick", 0, "showStartPicker", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.to, "field 'toView' and method 'showEndPicker'");
    target.toView = Utils.castView(view, R.id.to, "field 'toView'", TextView.class);
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEndPicker(Utils.castParam(p0, "doClick", 0, "showEndPicker", 0, TextView.class));
      }
    });
  }

  @Override
  public void unbind() {
    TimeIntervalPicker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fromView = null;
    target.toView = null;

    // Listeners are removed after the fields are nulled, using the separately held references.
    startView.setOnClickListener(null);
    startView = null;
    endView.setOnClickListener(null);
    endView = null;
  }
}
