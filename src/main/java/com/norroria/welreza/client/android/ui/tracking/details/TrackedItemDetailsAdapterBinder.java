/*
 * Declares the per-row-type hooks for the tracked-item details list: one bindViewHolder overload
 * for each holder type in TrackedItemDetailsAdapterHolders, and initViewHolder overloads for nine
 * of those types. Java picks the overload from the holder's static type, so a caller holding a
 * plain RecyclerView.ViewHolder must cast it to the concrete holder class first. initViewHolder
 * receives the holder together with its root view and parent, while bindViewHolder receives only
 * the holder and the adapter position.
 */
package com.norroria.welreza.client.android.ui.tracking.details;

import android.view.View;
import android.view.ViewGroup;

import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsAdapterHolders.*;

public interface TrackedItemDetailsAdapterBinder {
    void bindViewHolder(FOOTER_DESCRIPTIONViewHolder holder, int position);

    void bindViewHolder(EXPANDED_WITH_THANKSViewHolder holder, int position);

    void bindViewHolder(EXPANDED_WITH_DELIVERY_FORMEDViewHolder holder, int position);

    void bindViewHolder(FOOTER_DELIVERYViewHolder holder, int position);

    void bindViewHolder(EXPANDED_WITH_POST_OFFICE_SNIPPETViewHolder holder, int position);

    void bindViewHolder(EXPANDED_WITH_POST_OFFICE_PREVIEWViewHolder holder, int position);

    void bindViewHolder(EXPANDED_WITH_RATING_PANELViewHolder holder, int position);

    void bindViewHolder(EXPANDED_COMMONViewHolder holder, int position);

    void bindViewHolder(COLLAPSED_ALL_HISTORYViewHolder holder, int position);

    void bindViewHolder(COLLAPSED_WITH_DATEViewHolder holder, int position);

    void bindViewHolder(COLLAPSED_COMMONViewHolder holder, int position);

    void bindViewHolder(FOOTER_FEEDBACKViewHolder holder, int position);

    void bindViewHolder(FOOTER_INVOICESViewHolder holder, int position);

    void bindViewHolder(HEADERViewHolder holder, int position);

    /**
     * FOOTER_DESCRIPTION, EXPANDED_WITH_THANKS, EXPANDED_WITH_DELIVERY_FORMED, COLLAPSED_COMMON
     * and FOOTER_INVOICES holders have a bind overload above but no init overload below.
     */
    void initViewHolder(FOOTER_DELIVERYViewHolder holder, View view, ViewGroup parent);

    void initViewHolder(EXPANDED_WITH_POST_OFFICE_SNIPPETViewHolder holder, View view, ViewGroup parent);

    void initViewHolder(EXPANDED_WITH_POST_OFFICE_PREVIEWViewHolder holder, View view, ViewGroup parent);

    void initViewHolder(EXPANDED_WITH_RATING_PANELViewHolder holder, View view, ViewGroup parent);

    void initViewHolder(EXPANDED_COMMONViewHolder holder, View view, ViewGroup parent);

    void initViewHolder(COLLAPSED_ALL_HISTORYViewHolder holder, View view, ViewGroup parent);

    void initViewHolder(COLLAPSED_WITH_DATEViewHolder holder, View view, ViewGroup parent);

    void initViewHolder(FOOTER_FEEDBACKViewHolder holder, View view, ViewGroup parent);

    void initViewHolder(HEADERViewHolder holder, View view, ViewGroup parent);
}
