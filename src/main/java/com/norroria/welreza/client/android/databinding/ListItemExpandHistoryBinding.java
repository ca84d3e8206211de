/*
 * Binds the views of an expand-history list row, whose root is a ConstraintLayout holding a
 * guideline, a line view and a showFullHistory text. The static bind method looks up each child by
 * id under the given root and builds the binding only when all three are found. getRoot then
 * returns that same root, and the public fields hold the children for callers to fill.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ListItemExpandHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final View line;

    @NonNull
    public final TextView showFullHistory;

    private ListItemExpandHistoryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline,
            @NonNull View line,
            @NonNull TextView showFullHistory
    ) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.line = line;
        this.showFullHistory = showFullHistory;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemExpandHistoryBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to one shared error path. id always holds
        // the id whose lookup just returned null, because each id is assigned right before its
        // search. For example, if guideline and line are found but showFullHistory is not, id
        // stays R.id.showFullHistory.
        missingId:
        {
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline != null) {
                id = R.id.line;
                View line = ViewBindings.findChildViewById(rootView, id);
                if (line != null) {
                    id = R.id.showFullHistory;
                    TextView showFullHistory = ViewBindings.findChildViewById(rootView, id);
                    if (showFullHistory != null) {
                        // The cast assumes the root is a ConstraintLayout. A root of another type
                        // throws ClassCastException here, even when all three children were found.
                        return new ListItemExpandHistoryBinding((ConstraintLayout) rootView, guideline, line, showFullHistory);
                    }
                }
            }
            break missingId;
        }
        // Turns the numeric id into its resource name, so the exception message says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
