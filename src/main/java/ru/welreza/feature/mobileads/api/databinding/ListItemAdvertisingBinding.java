/*
 * View binding for the advertising list item layout: a root FrameLayout holding a background
 * FrameLayout and a banner ad view. inflate builds the layout and hands it to bind, which looks up
 * both children by ID and wraps them together with the root.
 */
package ru.welreza.feature.mobileads.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mobile.ads.banner.BannerAdView;

import ru.welreza.feature.mobileads.api.R;

public final class ListItemAdvertisingBinding implements ViewBinding {
    public final FrameLayout adsBackground;
    public final BannerAdView adsBanner;
    private final FrameLayout rootLayout;

    private ListItemAdvertisingBinding(FrameLayout rootLayout, FrameLayout adsBackground, BannerAdView adsBanner) {
        this.rootLayout = rootLayout;
        this.adsBackground = adsBackground;
        this.adsBanner = adsBanner;
    }

    /**
     * Children are checked in order, and id tracks the last lookup, so the exception names the
     * first missing view. The root must be a FrameLayout or the cast fails.
     */
    public static ListItemAdvertisingBinding bind(View rootView) {
        int id = R.id.adsBackground;
        FrameLayout adsBackground = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (adsBackground != null) {
            id = R.id.adsBanner;
            BannerAdView adsBanner = (BannerAdView) ViewBindings.findChildViewById(rootView, id);
            if (adsBanner != null) {
                return new ListItemAdvertisingBinding((FrameLayout) rootView, adsBackground, adsBanner);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ListItemAdvertisingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the view is added at most once. When attaching is
        // requested it is added explicitly, which needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_advertising, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
