/*
 * Checks that the wrapping view pager takes the height of its tallest page, and that with wrapping
 * turned off it takes the height its parent offers. The pager is placed in an activity window,
 * given a two-page adapter with minimum heights of 100 and 300, and measured twice with the same
 * specs.
 */
package com.norroria.welreza.client.android.ui.shared.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WrapContentViewPagerTest {

    @Test
    public void thePagerIsAsTallAsItsTallestPageUnlessWrappingIsOff() {
        // A pager adds its pages only once it is in a window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WrapContentViewPager pager = new WrapContentViewPager(activity);
        activity.setContentView(pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is a plain view whose minimum height is its only size: 100 for page 0
                // and 300 for page 1.
                View page = new View(container.getContext());
                page.setMinimumHeight(position == 0 ? 100 : 300);
                container.addView(page);
                return page;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Pages are their own keys, because instantiateItem returns the view it adds.
                return view == object;
            }
        });
        int width = MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY);
        // The width is exactly 500, and AT_MOST 1000 lets the pager choose any height up to 1000.
        int height = MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST);

        pager.measure(width, height);
        // 300 is the height of the taller page, not the 400 of both pages together and not the
        // 1000 allowed.
        assertEquals(300, pager.getMeasuredHeight());

        // Tablets turn wrapping off, and the pager takes what its parent gives it.
        pager.setMIsHeightWrapContent(false);
        pager.measure(width, height);
        // With wrapping off, the pager fills the AT_MOST limit of 1000.
        assertEquals(1000, pager.getMeasuredHeight());
    }
}
