/*
 * Binds a suggestion row whose root is a LinearLayoutCompat, with three AppCompatTextView
 * children: hint, settingsLink and suggestionItem. bind searches the root's descendants for each
 * id in that order and creates the binding only when all three exist. Otherwise it throws a
 * NullPointerException that names the first id that was not found.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ListItemEzpAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView hint;

    @NonNull
    public final AppCompatTextView settingsLink;

    @NonNull
    public final AppCompatTextView suggestionItem;

    private ListItemEzpAddressBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView hint,
            @NonNull AppCompatTextView settingsLink,
            @NonNull AppCompatTextView suggestionItem
    ) {
        this.rootView = rootView;
        this.hint = hint;
        this.settingsLink = settingsLink;
        this.suggestionItem = suggestionItem;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemEzpAddressBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so when control leaves this block it names the
        // child that was absent. Lookups after the first miss are never made: if hint is missing,
        // settingsLink and suggestionItem are not searched at all.
        missingId:
        {
            id = R.id.hint;
            AppCompatTextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint != null) {
                id = R.id.settingsLink;
                AppCompatTextView settingsLink = ViewBindings.findChildViewById(rootView, id);
                if (settingsLink != null) {
                    id = R.id.suggestionItem;
                    AppCompatTextView suggestionItem = ViewBindings.findChildViewById(rootView, id);
                    if (suggestionItem != null) {
                        // Reached only when all three lookups succeeded. The root must really be a
                        // LinearLayoutCompat, or the cast throws ClassCastException.
                        return new ListItemEzpAddressBinding((LinearLayoutCompat) rootView, hint, settingsLink, suggestionItem);
                    }
                }
            }
            break missingId;
        }
        // getResourceName gives the readable name for id, which ends up in the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
