/*
 * Binds a future-history row: a ConstraintLayout root holding a RoundDottedDivider, an emptyCircle
 * image and a text view. bind looks up each child under the root and builds the binding only when
 * all three are found. Otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.RoundDottedDivider;

public final class ListItemFutureHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field is filled from the view with id divider1, not an id called divider. Renaming
     * either side needs care.
     */
    @NonNull
    public final RoundDottedDivider divider;

    @NonNull
    public final ImageView emptyCircle;

    @NonNull
    public final TextView textView3;

    private ListItemFutureHistoryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RoundDottedDivider divider,
            @NonNull ImageView emptyCircle,
            @NonNull TextView textView3
    ) {
        this.rootView = rootView;
        this.divider = divider;
        this.emptyCircle = emptyCircle;
        this.textView3 = textView3;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemFutureHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Because the lookup uses R.id.divider1, a missing divider is reported in the
            // exception under divider1's resource name.
            id = R.id.divider1;
            RoundDottedDivider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = R.id.emptyCircle;
                ImageView emptyCircle = ViewBindings.findChildViewById(rootView, id);
                if (emptyCircle != null) {
                    id = R.id.textView3;
                    TextView textView3 = ViewBindings.findChildViewById(rootView, id);
                    if (textView3 != null) {
                        // Reached only when all three views are present. The root must be a
                        // ConstraintLayout, or the cast throws ClassCastException.
                        return new ListItemFutureHistoryBinding((ConstraintLayout) rootView, divider, emptyCircle, textView3);
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the failing id into readable text for the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
