/*
 * Binds a history timeline row: a LinearLayout root holding an empty-history circle image, a
 * guideline, a lineDown view, a RoundDottedDivider lineUp, and two text views for operation info
 * and status. bind searches the root for six children in a fixed order and builds the binding only
 * when every one is found. Otherwise it throws a NullPointerException with the first missing id's
 * resource name. Once built, the fields point at views inside the root and do not change.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.RoundDottedDivider;

public final class ListItemHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView emptyHistoryCircle;

    @NonNull
    public final Guideline guideline2;

    /**
     * lineDown is a plain View, while lineUp is a RoundDottedDivider. The two lines above and
     * below the circle are different view types and are not interchangeable.
     */
    @NonNull
    public final View lineDown;

    @NonNull
    public final RoundDottedDivider lineUp;

    @NonNull
    public final TextView operationInfo;

    @NonNull
    public final TextView operationStatus;

    private ListItemHistoryBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatImageView emptyHistoryCircle,
            @NonNull Guideline guideline2,
            @NonNull View lineDown,
            @NonNull RoundDottedDivider lineUp,
            @NonNull TextView operationInfo,
            @NonNull TextView operationStatus
    ) {
        this.rootView = rootView;
        this.emptyHistoryCircle = emptyHistoryCircle;
        this.guideline2 = guideline2;
        this.lineDown = lineDown;
        this.lineUp = lineUp;
        this.operationInfo = operationInfo;
        this.operationStatus = operationStatus;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Each nested check runs only if every earlier lookup succeeded, in the order
        // emptyHistoryCircle, guideline2, lineDown, lineUp, operationInfo, operationStatus. A null
        // result exits this block with id set to that child.
        missingId:
        {
            id = R.id.emptyHistoryCircle;
            AppCompatImageView emptyHistoryCircle = ViewBindings.findChildViewById(rootView, id);
            if (emptyHistoryCircle != null) {
                id = R.id.guideline2;
                Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
                if (guideline2 != null) {
                    id = R.id.lineDown;
                    View lineDown = ViewBindings.findChildViewById(rootView, id);
                    if (lineDown != null) {
                        // For example, if emptyHistoryCircle, guideline2 and lineDown are found
                        // but lineUp is not, the error names lineUp. The two operation text
                        // lookups are then skipped.
                        id = R.id.lineUp;
                        RoundDottedDivider lineUp = ViewBindings.findChildViewById(rootView, id);
                        if (lineUp != null) {
                            id = R.id.operationInfo;
                            TextView operationInfo = ViewBindings.findChildViewById(rootView, id);
                            if (operationInfo != null) {
                                id = R.id.operationStatus;
                                TextView operationStatus = ViewBindings.findChildViewById(rootView, id);
                                if (operationStatus != null) {
                                    // The root is cast to LinearLayout without a check.
                                    // operationInfo and operationStatus are both TextViews, so
                                    // swapping them in the argument list would compile but
                                    // mis-wire the fields.
                                    return new ListItemHistoryBinding((LinearLayout) rootView, emptyHistoryCircle, guideline2, lineDown, lineUp,
                                            operationInfo, operationStatus);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Turns the id of the first missing child into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
