/*
 * Binds a slider-style feedback row: a ConstraintLayout root holding min and max value labels, a
 * paddingSubQuestion spacer, an AppCompatSeekBar and a title. bind searches the root for five
 * children in a fixed order and builds the binding only when every one is present. If one is
 * missing, it reports the first absent id in a NullPointerException. The fields stay fixed after
 * construction and point at views inside the root.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ListItemFeedbackThumbBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The maxValue and minValue labels are separate views. They are not tied to the seek bar by
     * this class, so any syncing of their text with the seek bar's range happens elsewhere.
     */
    @NonNull
    public final AppCompatTextView maxValue;

    @NonNull
    public final AppCompatTextView minValue;

    @NonNull
    public final View paddingSubQuestion;

    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final TextView title;

    private ListItemFeedbackThumbBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView maxValue,
            @NonNull AppCompatTextView minValue,
            @NonNull View paddingSubQuestion,
            @NonNull AppCompatSeekBar seekBar,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.paddingSubQuestion = paddingSubQuestion;
        this.seekBar = seekBar;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemFeedbackThumbBinding bind(@NonNull View rootView) {
        int id;
        // Lookups are nested, so each one runs only after every earlier one succeeded. For
        // example, with maxValue present and minValue absent, id is R.id.minValue on exit, and
        // paddingSubQuestion, seekBar and title are never searched.
        missingId:
        {
            id = R.id.maxValue;
            AppCompatTextView maxValue = ViewBindings.findChildViewById(rootView, id);
            if (maxValue != null) {
                id = R.id.minValue;
                AppCompatTextView minValue = ViewBindings.findChildViewById(rootView, id);
                if (minValue != null) {
                    id = R.id.paddingSubQuestion;
                    View paddingSubQuestion = ViewBindings.findChildViewById(rootView, id);
                    if (paddingSubQuestion != null) {
                        // seekBar is the fourth lookup, so a missing seek bar is reported only
                        // after the three views before it have been found.
                        id = R.id.seekBar;
                        AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
                        if (seekBar != null) {
                            id = R.id.title;
                            TextView title = ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                // Arguments follow the constructor's positional order. maxValue
                                // and minValue share a type, so swapping them would compile and
                                // leave each field pointing at the other label.
                                return new ListItemFeedbackThumbBinding((ConstraintLayout) rootView, maxValue, minValue, paddingSubQuestion, seekBar, title);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Converts the id of the first missing view into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
