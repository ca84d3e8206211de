/*
 * Connects ChatContextDialog to its layout. The constructor looks up the copy and retry views,
 * stores them in the dialog's fields and routes their clicks to onCopyClick and onRetryClick.
 * unbind reverses this once, and a second call throws.
 */
package com.norroria.welreza.client.android.ui.chat.detail.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;

public class ChatContextDialog_ViewBinding implements Unbinder {
  private ChatContextDialog target;

  /**
   * Kept apart from the dialog's fields so unbind can still remove the listener after it clears
   * those fields.
   */
  private View copyView;

  private View retryView;

  public ChatContextDialog_ViewBinding(final ChatContextDialog target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and method if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.copy, "field 'mCopy' and method 'onCopyClick'");
    target.mCopy = view;
    copyView = view;
    // The debouncing listener filters rapid repeat clicks before calling the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.retry, "field 'mRetry' and method 'onRetryClick'");
    target.mRetry = view;
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChatContextDialog target = this.target;
    // The target is cleared first, which makes any later call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCopy = null;
    target.mRetry = null;

    copyView.setOnClickListener(null);
    copyView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
