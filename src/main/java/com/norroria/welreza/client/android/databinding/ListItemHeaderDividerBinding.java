/*
 * Binds a header row with a divider: a LinearLayout root holding a header AppCompatTextView and a
 * vDivider view. inflate builds the row from list_item_header_divider and passes it to bind. bind
 * finds both children under the root and returns the binding, or throws a NullPointerException
 * naming whichever child was not found first.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ListItemHeaderDividerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView header;

    @NonNull
    public final View vDivider;

    private ListItemHeaderDividerBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatTextView header,
            @NonNull View vDivider
    ) {
        this.rootView = rootView;
        this.header = header;
        this.vDivider = vDivider;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemHeaderDividerBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so on exit it names the missing child. If header is
        // absent, vDivider is never searched.
        missingId:
        {
            id = R.id.header;
            AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
            if (header != null) {
                id = R.id.vDivider;
                View vDivider = ViewBindings.findChildViewById(rootView, id);
                if (vDivider != null) {
                    // The root must be a LinearLayout, or the cast throws ClassCastException.
                    return new ListItemHeaderDividerBinding((LinearLayout) rootView, header, vDivider);
                }
            }
            break missingId;
        }
        // The resource name of the missing id goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListItemHeaderDividerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so parent supplies only layout parameters. bind then runs
        // the same lookups as for a view created elsewhere.
        View root = inflater.inflate(R.layout.list_item_header_divider, parent, false);
        // attachToParent true requires a non-null parent, because the view is added to it here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
