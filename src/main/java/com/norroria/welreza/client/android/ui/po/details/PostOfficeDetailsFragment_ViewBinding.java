/*
 * Wires the post office details fragment to its inflated layout and later cuts those ties. The
 * constructor looks up each view by id under the given root, stores it in the matching fragment
 * field and hooks a click listener onto the error container that calls onErrorClick. unbind must
 * follow the constructor and runs only once. It nulls every field the constructor filled and
 * removes the click listener, so the fragment keeps no view references and the error view stops
 * calling back into it.
 */
package com.norroria.welreza.client.android.ui.po.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.po.details.traffic_indicator.TrafficIndicatorView;
import com.norroria.welreza.client.android.ui.shared.po.PostOfficePhoneView;
import com.norroria.welreza.client.android.ui.shared.shimmer.ShimmerConstraintLayout;
import com.norroria.welreza.client.android.ui.shared.widget.ButtonWithProgressFrame;

import ru.welreza.mobileapp.widget.BannerView;

import viewbinding.DebouncingClickListener;
import viewbinding.ViewFinder;

public final class PostOfficeDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads and clears it, and a null here means the
   * bindings are already gone.
   */
  private PostOfficeDetailsFragment target;

  /**
   * A second reference to the error container, kept here so unbind can still remove its listener
   * after target.mErrorView has been set to null.
   */
  private View errorContainerView;

  public PostOfficeDetailsFragment_ViewBinding(final PostOfficeDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup passes the root view, a layout id and a text naming the field (and method, if
    // any) being bound; the typed form also passes the class the result is returned as.
    target.mAnimator = ViewFinder.findRequiredViewAsType(source, R.ViewIds.animator, "field 'mAnimator'", ViewAnimator.class);
    target.mContentView = ViewFinder.findRequiredView(source, R.ViewIds.content, "field 'mContentView'");
    // One lookup serves both the mErrorView field and the onErrorClick handler, which is why its
    // text names both.
    view = ViewFinder.findRequiredView(source, R.ViewIds.error_container, "field 'mErrorView' and method 'onErrorClick'");
    target.mErrorView = view;
    errorContainerView = view;
    // The anonymous listener captures the final target, so the error view holds the fragment for
    // as long as the listener stays attached; the clicked view p0 is ignored and onErrorClick
    // takes no arguments.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onErrorClick();
      }
    });
    // Untyped lookups such as this one and the section and divider views give a plain View, enough
    // for callers that only toggle visibility or attach generic listeners.
    target.mProgressView = ViewFinder.findRequiredView(source, R.ViewIds.progress, "field 'mProgressView'");
    target.mShimmerView = ViewFinder.findRequiredViewAsType(source, R.ViewIds.shimmer_container, "field 'mShimmerView'", ShimmerConstraintLayout.class);
    target.mSwipeRefreshLayout = ViewFinder.findRequiredViewAsType(source, R.ViewIds.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.bookingButton = ViewFinder.findRequiredViewAsType(source, R.ViewIds.booking, "field 'bookingButton'", ButtonWithProgressFrame.class);
    target.mScheduleSectionView = ViewFinder.findRequiredView(source, R.ViewIds.schedule_section, "field 'mScheduleSectionView'");
    target.mScheduleSectionDividerView = ViewFinder.findRequiredView(source, R.ViewIds.schedule_section_divider, "field 'mScheduleSectionDividerView'");
    target.mServicesSectionView = ViewFinder.findRequiredView(source, R.ViewIds.services_section, "field 'mServicesSectionView'");
    target.mServicesSectionDividerView = ViewFinder.findRequiredView(source, R.ViewIds.services_section_divider, "field 'mServicesSectionDividerView'");
    target.mDisabledServicesSectionView = ViewFinder.findRequiredView(source, R.ViewIds.disabled_service_section, "field 'mDisabledServicesSectionView'");
    target.mDisabledServicesSectionDividerView = ViewFinder.findRequiredView(source, R.ViewIds.disabled_service_section_divider, "field 'mDisabledServicesSectionDividerView'");
    target.mFeedbackPostOfficeEvaluationSectionView = ViewFinder.findRequiredView(source, R.ViewIds.feedback_po_evaluation_section, "field 'mFeedbackPostOfficeEvaluationSectionView'");
    target.mFeedbackPostOfficeEvaluationSectionDividerView = ViewFinder.findRequiredView(source, R.ViewIds.feedback_po_evaluation_section_divider, "field 'mFeedbackPostOfficeEvaluationSectionDividerView'");
    // The traffic block binds the container, the indicator widget, the day label and the
    // empty-state text from four separate ids.
    target.clTraffic = ViewFinder.findRequiredView(source, R.ViewIds.clTraffic, "field 'clTraffic'");
    target.vTrafficIndicator = ViewFinder.findRequiredViewAsType(source, R.ViewIds.vTrafficIndicator, "field 'vTrafficIndicator'", TrafficIndicatorView.class);
    target.tvTrafficDay = ViewFinder.findRequiredViewAsType(source, R.ViewIds.tvTrafficDay, "field 'tvTrafficDay'", AppCompatTextView.class);
    target.tvTrafficEmptyDescription = ViewFinder.findRequiredViewAsType(source, R.ViewIds.tvTrafficEmptyDescription, "field 'tvTrafficEmptyDescription'", TextView.class);
    target.mFeedbackPostOfficeCorrectionSectionView = ViewFinder.findRequiredView(source, R.ViewIds.feedback_po_correction_section, "field 'mFeedbackPostOfficeCorrectionSectionView'");
    // Phone and fax sections share the PostOfficePhoneView type but come from different ids and
    // fill separate fields, each with its own divider view.
    target.mPhonesSectionView = ViewFinder.findRequiredViewAsType(source, R.ViewIds.phones_section, "field 'mPhonesSectionView'", PostOfficePhoneView.class);
    target.mPhonesSectionDividerView = ViewFinder.findRequiredView(source, R.ViewIds.phones_section_divider, "field 'mPhonesSectionDividerView'");
    target.mPhonesFaxSectionView = ViewFinder.findRequiredViewAsType(source, R.ViewIds.phones_fax_section, "field 'mPhonesFaxSectionView'", PostOfficePhoneView.class);
    target.mPhonesFaxSectionDividerView = ViewFinder.findRequiredView(source, R.ViewIds.phones_fax_section_divider, "field 'mPhonesFaxSectionDividerView'");
    target.mClosedSectionView = ViewFinder.findRequiredViewAsType(source, R.ViewIds.closed_section, "field 'mClosedSectionView'", ViewGroup.class);
    target.mTemporaryAddressSectionView = ViewFinder.findRequiredViewAsType(source, R.ViewIds.bvTemporaryAddressSection, "field 'mTemporaryAddressSectionView'", BannerView.class);
  }

  @Override
  public void unbind() {
    PostOfficeDetailsFragment target = this.target;
    // Copying to a local and then nulling this.target makes any second unbind call fail here with
    // IllegalStateException before it reaches the listener removal, which would dereference an
    // already nulled view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset in the same order, so the fragment holds no
    // stale views once its layout is released.
    target.mAnimator = null;
    target.mContentView = null;
    target.mErrorView = null;
    target.mProgressView = null;
    target.mShimmerView = null;
    target.mSwipeRefreshLayout = null;
    target.bookingButton = null;
    target.mScheduleSectionView = null;
    target.mScheduleSectionDividerView = null;
    target.mServicesSectionView = null;
    target.mServicesSectionDividerView = null;
    target.mDisabledServicesSectionView = null;
    target.mDisabledServicesSectionDividerView = null;
    target.mFeedbackPostOfficeEvaluationSectionView = null;
    target.mFeedbackPostOfficeEvaluationSectionDividerView = null;
    target.clTraffic = null;
    target.vTrafficIndicator = null;
    target.tvTrafficDay = null;
    target.tvTrafficEmptyDescription = null;
    target.mFeedbackPostOfficeCorrectionSectionView = null;
    target.mPhonesSectionView = null;
    target.mPhonesSectionDividerView = null;
    target.mPhonesFaxSectionView = null;
    target.mPhonesFaxSectionDividerView = null;
    target.mClosedSectionView = null;
    target.mTemporaryAddressSectionView = null;

    // Goes through the binding's own reference because target.mErrorView is already null; clearing
    // the listener also drops the listener's captured hold on the fragment.
    errorContainerView.setOnClickListener(null);
    errorContainerView = null;
  }
}
