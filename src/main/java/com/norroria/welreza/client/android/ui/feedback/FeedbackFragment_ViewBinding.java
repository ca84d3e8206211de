/*
 * Binds a feedback fragment's two display views and seven clickable entries, all found in the
 * source view. Each clickable entry gets a DebouncingClickListener whose doClick forwards to the
 * fragment's single onClick with the clicked view, so onClick must tell the entries apart by that
 * view. The binder keeps each clickable view in its own field so unbind can later detach those
 * listeners. Unbind clears the fragment fields, the listeners and the stored views, and may run
 * only once.
 */
package com.norroria.welreza.client.android.ui.feedback;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.AnimatedTextView;

import binding.DebouncingClickListener;
import binding.ViewFinder;

public final class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  /**
   * Kept only so unbind can remove this entry's listener; the other six view fields below serve
   * the same purpose.
   */
  private View claimView;

  private View evaluatePoView;

  private View evaluateDeliveryView;

  private View correctPoView;

  private View evaluateAppView;

  private View chatsView;

  private View phoneView;

  /**
   * target is final because each anonymous listener captures it and calls onClick on it.
   */
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    // Reused for each clickable entry in turn; its value is copied into that entry's own field
    // before the next lookup overwrites it.
    View view;
    target.mPoDataCorrectionThanksView = ViewFinder.findRequiredViewAsType(source, R.ViewIds.thanks_for_po_data_correction, "field 'mPoDataCorrectionThanksView'", AnimatedTextView.class);
    target.mFeedbackPhoneNumberView = ViewFinder.findRequiredViewAsType(source, R.ViewIds.feedback_phone_number, "field 'mFeedbackPhoneNumberView'", TextView.class);
    // The description string names the method being bound rather than a field, since this view is
    // not stored on the fragment.
    view = ViewFinder.findRequiredView(source, R.ViewIds.claim, "method 'onClick'");
    claimView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = ViewFinder.findRequiredView(source, R.ViewIds.feedback_evaluate_po, "method 'onClick'");
    evaluatePoView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = ViewFinder.findRequiredView(source, R.ViewIds.feedback_evaluate_delivery, "method 'onClick'");
    evaluateDeliveryView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = ViewFinder.findRequiredView(source, R.ViewIds.feedback_correct_po, "method 'onClick'");
    correctPoView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = ViewFinder.findRequiredView(source, R.ViewIds.feedback_evaluate_app, "method 'onClick'");
    evaluateAppView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = ViewFinder.findRequiredView(source, R.ViewIds.feedback_chats, "method 'onClick'");
    chatsView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = ViewFinder.findRequiredView(source, R.ViewIds.feedback_phone, "method 'onClick'");
    phoneView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPoDataCorrectionThanksView = null;
    target.mFeedbackPhoneNumberView = null;

    // Each listener captures target, so detaching them keeps the views from holding the fragment
    // after unbind; these fields are non-null here because the constructor sets all of them.
    claimView.setOnClickListener(null);
    claimView = null;
    evaluatePoView.setOnClickListener(null);
    evaluatePoView = null;
    evaluateDeliveryView.setOnClickListener(null);
    evaluateDeliveryView = null;
    correctPoView.setOnClickListener(null);
    correctPoView = null;
    evaluateAppView.setOnClickListener(null);
    evaluateAppView = null;
    chatsView.setOnClickListener(null);
    chatsView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
