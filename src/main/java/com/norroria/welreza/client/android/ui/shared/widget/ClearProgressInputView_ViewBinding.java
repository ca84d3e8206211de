/*
 * Wires three child views of an input widget into the widget's fields and clears them again. The
 * constructor looks up each view by id under the given root view and casts it. If a view is
 * missing or has the wrong type, the lookup fails with a message that names the field. unbind
 * nulls the same three fields and the stored target.
 */
package com.norroria.welreza.client.android.ui.shared.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;

public class ClearProgressInputView_ViewBinding<T extends ClearProgressInputView> implements Unbinder {
  protected T target;

  @UiThread
  public ClearProgressInputView_ViewBinding(T target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.clear_progress_input, "field 'editText'", EditText.class);
    target.clearButton = Utils.findRequiredViewAsType(source, R.id.clear_progress_btn, "field 'clearButton'", AppCompatImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.clear_progress_indicator, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a second unbind call reaches this check and throws, so
    // each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editText = null;
    target.clearButton = null;
    target.progressBar = null;

    this.target = null;
  }
}
