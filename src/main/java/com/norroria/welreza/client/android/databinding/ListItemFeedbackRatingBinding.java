/*
 * Binds a feedback rating row: a ConstraintLayout root with a paddingSubQuestion spacer, an
 * RPRatingBar and a title TextView. bind looks these up under the root in that order and stops at
 * the first one not found. It then throws a NullPointerException that carries that id's resource
 * name; when all three are found, it returns a binding that holds them along with the root.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.RPRatingBar;

public final class ListItemFeedbackRatingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View paddingSubQuestion;

    @NonNull
    public final RPRatingBar ratingBar;

    @NonNull
    public final TextView title;

    private ListItemFeedbackRatingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View paddingSubQuestion,
            @NonNull RPRatingBar ratingBar,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.paddingSubQuestion = paddingSubQuestion;
        this.ratingBar = ratingBar;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemFeedbackRatingBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block, together with the id variable, replaces a separate throw inside each
        // branch. The last id assigned before the null result is the one reported.
        missingId:
        {
            id = R.id.paddingSubQuestion;
            // paddingSubQuestion is typed as a plain View, so any view type with this id is
            // accepted.
            View paddingSubQuestion = ViewBindings.findChildViewById(rootView, id);
            if (paddingSubQuestion != null) {
                id = R.id.ratingBar;
                RPRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
                if (ratingBar != null) {
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        // The unchecked cast needs the passed root to be a ConstraintLayout. Any
                        // other root type throws ClassCastException here.
                        return new ListItemFeedbackRatingBinding((ConstraintLayout) rootView, paddingSubQuestion, ratingBar, title);
                    }
                }
            }
            break missingId;
        }
        // The message is built from the resource name, so a missing ratingBar is reported by its
        // name rather than by its raw id number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
