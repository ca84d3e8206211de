/*
 * Binds a feedback comment row: a ConstraintLayout root holding an InputView for the comment, an
 * AppCompatTextView label and a paddingSubQuestion spacer view. bind finds each child under the
 * root in the order comment, commentLabel, paddingSubQuestion, and calls the private constructor
 * only when none is null. Callers reach the children through the public final fields, and reach
 * the root through getRoot.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.InputView;

public final class ListItemFeedbackCommentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final InputView comment;

    @NonNull
    public final AppCompatTextView commentLabel;

    @NonNull
    public final View paddingSubQuestion;

    private ListItemFeedbackCommentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull InputView comment,
            @NonNull AppCompatTextView commentLabel,
            @NonNull View paddingSubQuestion
    ) {
        this.rootView = rootView;
        this.comment = comment;
        this.commentLabel = commentLabel;
        this.paddingSubQuestion = paddingSubQuestion;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemFeedbackCommentBinding bind(@NonNull View rootView) {
        int id;
        // If any lookup returns null, the code drops out of this block with id still set to that
        // lookup's id. That lets a single throw below report exactly which view was absent, for
        // example R.id.commentLabel when only the comment view exists.
        missingId:
        {
            id = R.id.comment;
            InputView comment = ViewBindings.findChildViewById(rootView, id);
            if (comment != null) {
                id = R.id.commentLabel;
                AppCompatTextView commentLabel = ViewBindings.findChildViewById(rootView, id);
                if (commentLabel != null) {
                    id = R.id.paddingSubQuestion;
                    View paddingSubQuestion = ViewBindings.findChildViewById(rootView, id);
                    if (paddingSubQuestion != null) {
                        // The root is cast without a check, so it must be a ConstraintLayout.
                        return new ListItemFeedbackCommentBinding((ConstraintLayout) rootView, comment, commentLabel, paddingSubQuestion);
                    }
                }
            }
            break missingId;
        }
        // Builds the error text from the resource name rather than the raw integer id, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
