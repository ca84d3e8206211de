/*
 * Connects the evaluation fragment's fields to its layout views by id and sends their clicks to
 * the fragment through debounced listeners. The post office title and the add image button each
 * call their own handler, while all seven visit purpose toggles share toggleCheckedTextView and
 * pass it the clicked view. unbind nulls every field it set and detaches every listener, and it
 * throws if called a second time.
 */
package com.norroria.welreza.client.android.ui.feedback.po.evaluation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressView;

public final class PostOfficeEvaluationFeedbackFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between the constructor and unbind; unbind uses null here to reject a second call.
   */
  private PostOfficeEvaluationFeedbackFragment target;

  /**
   * These nine references mirror every view that gets a click listener, so unbind can still detach
   * each listener after the fragment's own fields are cleared.
   */
  private View postOfficeClickView;

  private View addImageClickView;

  private View lettersClickView;

  private View parcelsClickView;

  private View paymentsClickView;

  private View postcardsClickView;

  private View subscriptionClickView;

  private View insuranceClickView;

  private View cyberpostClickView;

  public PostOfficeEvaluationFeedbackFragment_ViewBinding(
      final PostOfficeEvaluationFeedbackFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup goes through findRequiredView or findRequiredViewAsType, so a layout missing
    // any of these ids throws here, and the quoted text names the field or method that needed the
    // view.
    view = Utils.findRequiredView(source, R.id.post_office, "field 'mPostOfficeView' and method 'onPostOfficeTitleClick'");
    target.mPostOfficeView = Utils.castView(view, R.id.post_office, "field 'mPostOfficeView'", TextView.class);
    postOfficeClickView = view;
    // doClick forwards to the fragment's handler with no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPostOfficeTitleClick();
      }
    });
    // Views that take no clicks are found and cast in one step; the comment view must be a
    // ClearProgressView.
    target.mWaitingTimeLabelView = Utils.findRequiredViewAsType(source, R.id.waiting_time_label, "field 'mWaitingTimeLabelView'", TextView.class);
    target.mWaitingTimeView = Utils.findRequiredViewAsType(source, R.id.waiting_time, "field 'mWaitingTimeView'", SeekBar.class);
    target.mCommentView = Utils.findRequiredViewAsType(source, R.id.comment, "field 'mCommentView'", ClearProgressView.class);
    target.mConvenienceRatingView = Utils.findRequiredViewAsType(source, R.id.convenience_rating, "field 'mConvenienceRatingView'", RatingBar.class);
    target.mTidinessRatingView = Utils.findRequiredViewAsType(source, R.id.tidiness_rating, "field 'mTidinessRatingView'", RatingBar.class);
    target.mFriendlinessRatingView = Utils.findRequiredViewAsType(source, R.id.friendliness_rating, "field 'mFriendlinessRatingView'", RatingBar.class);
    target.mCompetenceRatingView = Utils.findRequiredViewAsType(source, R.id.competence_rating, "field 'mCompetenceRatingView'", RatingBar.class);
    target.mImagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.images_recycler_view, "field 'mImagesRecyclerView'", RecyclerView.class);
    // No cast is made for the add button, so the fragment field accepts the View exactly as it was
    // found.
    view = Utils.findRequiredView(source, R.id.image_add_btn, "field 'mImageAddButton' and method 'onAddImageClick'");
    target.mImageAddButton = view;
    addImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddImageClick();
      }
    });
    target.mAlreadyEvaluatedError = Utils.findRequiredViewAsType(source, R.id.already_evaluated_error, "field 'mAlreadyEvaluatedError'", ViewGroup.class);
    // From here on, each visit purpose view is cast to CheckedTextView for its field and given a
    // listener that passes the clicked view itself to toggleCheckedTextView, so one handler serves
    // all seven and tells them apart by that argument.
    view = Utils.findRequiredView(source, R.id.letters, "field 'mLettersVisitPurposeView' and method 'toggleCheckedTextView'");
    target.mLettersVisitPurposeView = Utils.castView(view, R.id.letters, "field 'mLettersVisitPurposeView'", CheckedTextView.class);
    lettersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleCheckedTextView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.parcels, "field 'mParcelsVisitPurposeView' and method 'toggleCheckedTextView'");
    target.mParcelsVisitPurposeView = Utils.castView(view, R.id.parcels, "field 'mParcelsVisitPurposeView'", CheckedTextView.class);
    parcelsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleCheckedTextView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.payments, "field 'mPaymentsVisitPurposeView' and method 'toggleCheckedTextView'");
    target.mPaymentsVisitPurposeView = Utils.castView(view, R.id.payments, "field 'mPaymentsVisitPurposeView'", CheckedTextView.class);
    paymentsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleCheckedTextView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.postcards, "field 'mPostcardsVisitPurposeView' and method 'toggleCheckedTextView'");
    target.mPostcardsVisitPurposeView = Utils.castView(view, R.id.postcards, "field 'mPostcardsVisitPurposeView'", CheckedTextView.class);
    postcardsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleCheckedTextView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscription, "field 'mSubscriptionVisitPurposeView' and method 'toggleCheckedTextView'");
    target.mSubscriptionVisitPurposeView = Utils.castView(view, R.id.subscription, "field 'mSubscriptionVisitPurposeView'", CheckedTextView.class);
    subscriptionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleCheckedTextView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.insurance, "field 'mInsuranceVisitPurposeView' and method 'toggleCheckedTextView'");
    target.mInsuranceVisitPurposeView = Utils.castView(view, R.id.insurance, "field 'mInsuranceVisitPurposeView'", CheckedTextView.class);
    insuranceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleCheckedTextView(v);
      }
    });
    // Last of the seven purposes; adding one more needs a lookup here, a reference field, and
    // matching clears in unbind.
    view = Utils.findRequiredView(source, R.id.cyber_post, "field 'mCyberpostVisitPurposeView' and method 'toggleCheckedTextView'");
    target.mCyberpostVisitPurposeView = Utils.castView(view, R.id.cyber_post, "field 'mCyberpostVisitPurposeView'", CheckedTextView.class);
    cyberpostClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleCheckedTextView(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled first, so a repeated unbind throws
    // IllegalStateException before it touches any view.
    PostOfficeEvaluationFeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields removes the fragment's references to the view tree, so fragment code
    // that reads them after unbind gets null.
    target.mPostOfficeView = null;
    target.mWaitingTimeLabelView = null;
    target.mWaitingTimeView = null;
    target.mCommentView = null;
    target.mConvenienceRatingView = null;
    target.mTidinessRatingView = null;
    target.mFriendlinessRatingView = null;
    target.mCompetenceRatingView = null;
    target.mImagesRecyclerView = null;
    target.mImageAddButton = null;
    target.mAlreadyEvaluatedError = null;
    target.mLettersVisitPurposeView = null;
    target.mParcelsVisitPurposeView = null;
    target.mPaymentsVisitPurposeView = null;
    target.mPostcardsVisitPurposeView = null;
    target.mSubscriptionVisitPurposeView = null;
    target.mInsuranceVisitPurposeView = null;
    target.mCyberpostVisitPurposeView = null;

    // Listeners are detached through this binding's own references because the fragment's fields
    // were cleared above; each reference is then nulled as well.
    postOfficeClickView.setOnClickListener(null);
    postOfficeClickView = null;
    addImageClickView.setOnClickListener(null);
    addImageClickView = null;
    lettersClickView.setOnClickListener(null);
    lettersClickView = null;
    parcelsClickView.setOnClickListener(null);
    parcelsClickView = null;
    paymentsClickView.setOnClickListener(null);
    paymentsClickView = null;
    postcardsClickView.setOnClickListener(null);
    postcardsClickView = null;
    subscriptionClickView.setOnClickListener(null);
    subscriptionClickView = null;
    insuranceClickView.setOnClickListener(null);
    insuranceClickView = null;
    cyberpostClickView.setOnClickListener(null);
    cyberpostClickView = null;
  }
}
