/*
 * Wraps the root view of the footer item layout so callers can get it back through getRoot.
 * inflate builds the layout and passes it to bind, which only checks for null because the binding
 * holds no child views.
 */
package ru.welreza.feature.trackingstatuses.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import ru.welreza.feature.trackingstatuses.api.R;

public final class ItemFooterTrackingStatusBinding implements ViewBinding {

    private final View rootView;

    public static ItemFooterTrackingStatusBinding bind(View paramView) {
        if (paramView == null) {
            throw new NullPointerException("rootView");
        } else
            return new ItemFooterTrackingStatusBinding(paramView);
    }

    public static ItemFooterTrackingStatusBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
        // The view is inflated detached and added only when the flag is set, so it is attached at
        // most once; a true flag with a null parent throws on addView.
        View view = paramLayoutInflater.inflate(R.layout.item_footer_tracking_status, paramViewGroup, false);
        if (paramBoolean)
            paramViewGroup.addView(view);
        return bind(view);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    private ItemFooterTrackingStatusBinding(View paramView) {
        this.rootView = paramView;
    }
}
