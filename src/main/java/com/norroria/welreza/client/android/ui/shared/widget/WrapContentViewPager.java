package com.norroria.welreza.client.android.ui.shared.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager as tall as its tallest page, while mIsHeightWrapContent is set (the default); otherwise
 * it takes the height its parent gives it.
 */
public class WrapContentViewPager extends ViewPager {

    private boolean mIsHeightWrapContent = true;

    public WrapContentViewPager(Context context) {
        super(context);
    }

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMIsHeightWrapContent(boolean isHeightWrapContent) {
        mIsHeightWrapContent = isHeightWrapContent;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mIsHeightWrapContent) {
            // The first pass adds the pages around the current one; then each is measured at its own height.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
