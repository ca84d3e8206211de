/*
 * Provides a horizontal banner layout with a minimum height and a light blue background. It
 * inflates its children into itself and binds an icon and two content-description strings.
 * showNextIcon and showInfoIcon each set the drawable and its matching description together, so
 * accessibility text follows the visible icon.
 */
package com.norroria.welreza.client.android.ui.shared.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.norroria.welreza.client.android.R;

public class AutoAddSplashView extends LinearLayout {
    @BindView(R.id.icon)
    ImageView mIcon;
    @BindString(R.string.cd_navigate_to_notifications_icon)
    String mNextContentDescription;
    @BindString(R.string.cd_info_icon)
    String mInfoContentDescription;

    public AutoAddSplashView(Context context) {
        // The shorter constructors chain down so that the setup runs in one place.
        this(context, null);
    }

    public AutoAddSplashView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoAddSplashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(HORIZONTAL);
        Resources resources = getResources();
        setMinimumHeight(resources.getDimensionPixelSize(R.dimen.splash_height));
        setBackgroundResource(R.color.rp_blue_light);
        bindViews(context);
    }

    private void bindViews(Context context) {
        // The layout has to be inflated into this view before binding, otherwise R.id.icon would
        // not be found.
        LayoutInflater.from(context).inflate(R.layout.view_auto_add_splash, this);
        // Binding with the view itself uses it as the source for both the icon and the strings.
        ButterKnife.bind(this);
    }

    public void showNextIcon() {
        mIcon.setImageResource(R.drawable.vd_ic_navigate_next);
        mIcon.setContentDescription(mNextContentDescription);
    }

    public void showInfoIcon() {
        mIcon.setImageResource(R.drawable.vd_ic_info_outline_white);
        mIcon.setContentDescription(mInfoContentDescription);
    }
}
