/*
 * Wraps a list row made of a single CheckboxRightView, which serves as both the root and the
 * checkbox field. bind only checks for null and casts, and looks up no child, so this binding has
 * no missing-id path.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.welreza.mobileapp.widget.CheckboxRightView;

public final class ListItemFeedbackCheckBinding implements ViewBinding {
    @NonNull
    private final CheckboxRightView rootView;

    @NonNull
    public final CheckboxRightView checkbox;

    private ListItemFeedbackCheckBinding(
            @NonNull CheckboxRightView rootView,
            @NonNull CheckboxRightView checkbox
    ) {
        this.rootView = rootView;
        this.checkbox = checkbox;
    }

    @NonNull
    @Override
    public CheckboxRightView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemFeedbackCheckBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not checked at runtime, so this explicit test gives a clear
        // NullPointerException naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // checkbox and rootView end up as the same object. A root of any other type fails here
        // with ClassCastException.
        CheckboxRightView checkbox = (CheckboxRightView) rootView;

        return new ListItemFeedbackCheckBinding((CheckboxRightView) rootView, checkbox);
    }
}
