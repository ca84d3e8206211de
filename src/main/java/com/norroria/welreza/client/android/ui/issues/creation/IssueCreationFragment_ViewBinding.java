/*
 * Binds IssueCreationFragment's view fields, its two click handlers and two colors to an inflated
 * view, and undoes that later. The constructor looks up each required id in the source view and
 * fails if one is missing or has the wrong type. It wires the issue type and add image views to
 * onIssueTypeClick and onAddImageClick, and resolves both gray colors from the view's context.
 * unbind nulls every view field and detaches both listeners; it may run only once.
 */
package com.norroria.welreza.client.android.ui.issues.creation;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressInputView;

public class IssueCreationFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks bindings as already cleared.
     */
    private IssueCreationFragment target;

    /**
     * Kept so that unbind can remove the click listeners after the target's fields are nulled.
     */
    private View issueTypeView;
    private View addImageView;

    public IssueCreationFragment_ViewBinding(final IssueCreationFragment target, View source) {
        this.target = target;

        target.mAnimator = Utils.findRequiredViewAsType(source, R.id.animator, "field 'mAnimator'", ViewAnimator.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", ViewGroup.class);
        target.mLocationView = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocationView'", TextView.class);

        // The description names both the field and the handler, so a missing view is reported with
        // both.
        View issueType = Utils.findRequiredView(source, R.id.issue_type, "field 'mIssueTypeView' and method 'onIssueTypeClick'");
        target.mIssueTypeView = Utils.castView(issueType, R.id.issue_type, "field 'mIssueTypeView'", TextView.class);
        issueTypeView = issueType;
        // DebouncingOnClickListener ignores further clicks until a runnable posted after the first
        // has run, so a fast double tap opens the dialog only once.
        issueType.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIssueTypeClick();
            }
        });
        // Bound as a plain View, since the fragment only changes its visibility.
        target.mIssueTypeErrorTipView = Utils.findRequiredView(source, R.id.issue_type_error_tip, "field 'mIssueTypeErrorTipView'");
        target.mPhoneCPIView = Utils.findRequiredViewAsType(source, R.id.cpi_phone, "field 'mPhoneCPIView'", ClearProgressInputView.class);
        target.mDescriptionCPIView = Utils.findRequiredViewAsType(source, R.id.cpi_description, "field 'mDescriptionCPIView'", ClearProgressInputView.class);
        target.mImageRecycler = Utils.findRequiredViewAsType(source, R.id.images, "field 'mImageRecycler'", RecyclerView.class);

        View addImage = Utils.findRequiredView(source, R.id.add_image, "field 'mAddPhoto' and method 'onAddImageClick'");
        target.mAddPhoto = addImage;
        addImageView = addImage;
        addImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddImageClick();
            }
        });

        Context context = source.getContext();
        // Resolved once from the view's context at bind time; the fragment uses both colors in
        // setIssueType.
        target.mGrayLightColor = ContextCompat.getColor(context, R.color.rp_gray_light);
        target.mGrayDarkColor = ContextCompat.getColor(context, R.color.rp_gray_dark);
    }

    @Override
    public void unbind() {
        IssueCreationFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAnimator = null;
        target.mProgressBar = null;
        target.mScrollView = null;
        target.mContent = null;
        target.mLocationView = null;
        target.mIssueTypeView = null;
        target.mIssueTypeErrorTipView = null;
        target.mPhoneCPIView = null;
        target.mDescriptionCPIView = null;
        target.mImageRecycler = null;
        target.mAddPhoto = null;

        // Clearing the listeners drops their references to the target, so these views no longer
        // hold the fragment.
        issueTypeView.setOnClickListener(null);
        issueTypeView = null;

        addImageView.setOnClickListener(null);
        addImageView = null;
    }
}
