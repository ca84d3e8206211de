/*
 * Feeds a ViewPager with one ImageFragment per image URI. The adapter keeps its own copy of the
 * list, so changes to the caller's list after setData do not reach it. Pages are created on
 * demand, each from the URI at its position.
 */
package com.norroria.welreza.client.android.ui.chat.gallery;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ImageFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * Own copy; setData replaces its contents but never the list object.
     */
    private final List<String> mImages = new ArrayList<>();

    public ImageFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public ImageFragmentAdapter(FragmentManager fm, @Nullable List<String> images) {
        this(fm);
        setData(images);
    }

    public void setData(@Nullable List<String> images) {
        mImages.clear();
        // A null list leaves the adapter empty, with a count of zero, instead of failing.
        if (images != null) {
            mImages.addAll(images);
        }
        // Without this the pager would keep showing the old page count and fragments.
        notifyDataSetChanged();
    }

    public String getImage(int pos) {
        // A position outside 0 to getCount()-1 throws IndexOutOfBoundsException.
        return mImages.get(pos);
    }

    @Override
    public Fragment getItem(int position) {
        // Creates a fresh fragment for each requested page; the state-pager base class discards
        // pages that have left the screen and asks for them again.
        return ImageFragment.newInstance(getImage(position));
    }

    @Override
    public int getCount() {
        return mImages.size();
    }
}
