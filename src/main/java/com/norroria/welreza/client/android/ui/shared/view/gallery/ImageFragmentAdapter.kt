/*
 * Feeds a ViewPager one ImageFragment per URL, creating each page on demand from the URL at its
 * position.
 */
package com.norroria.welreza.client.android.ui.shared.view.gallery

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * fragment adapter with list of images
 */
internal class ImageFragmentAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    private val urls = ArrayList<String>()

    constructor(fm: FragmentManager, urls: List<String>?) : this(fm) {
        setUrls(urls)
    }

    private fun getUrl(pos: Int): String {
        return urls[pos]
    }

    /**
     * Copies the given items into its own list, so later changes to the caller's list do not alter
     * the pages. A null list leaves zero pages, and notifyDataSetChanged makes the pager read
     * getCount again.
     */
    private fun setUrls(urlList: List<String>?) {
        urls.clear()
        urlList?.let { urls.addAll(urlList) }

        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        return ImageFragment.newInstance(getUrl(position))
    }

    override fun getCount(): Int {
        return urls.size
    }
}
