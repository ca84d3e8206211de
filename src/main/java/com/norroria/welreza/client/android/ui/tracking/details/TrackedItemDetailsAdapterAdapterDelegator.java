/*
 * Creates and binds the view holders of the tracked item details list on behalf of the annotated
 * adapter. onCreateViewHolder maps each of the adapter's fourteen view-type constants to a layout
 * and a holder class and inflates the layout. For nine of those types it also lets the adapter set
 * the holder up once through initViewHolder. onBindViewHolder then picks the matching
 * bindViewHolder overload from the holder's runtime class and passes the position through. Both
 * methods cast the adapter, either to TrackedItemDetailsAdapter or to its binder interface, and
 * checkBinderInterfaceImplemented checks for the binder interface.
 */
package com.norroria.welreza.client.android.ui.tracking.details;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;
import com.norroria.welreza.client.android.R;

public class TrackedItemDetailsAdapterAdapterDelegator implements SupportRecyclerAdapterDelegator {

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        // Throws a RuntimeException when the adapter does not implement the binder interface,
        // because binding always casts to that interface and most creation branches cast to it as
        // well.
        if (!(adapter instanceof TrackedItemDetailsAdapterBinder)) {
            throw new RuntimeException("The adapter class TrackedItemDetailsAdapter must implement the binder interface TrackedItemDetailsAdapterBinder " );
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of branches in onCreateViewHolder, which is fourteen now. Adding a
        // view type therefore means raising this number, adding a holder class, a create branch
        // and a bind branch.
        return 14;
    }

    @Override
    @SuppressLint("ResourceType")
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, 
        int viewType) {
        // Stays null only if no branch matches, and that case throws, so the returned holder is
        // never null.
        RecyclerView.ViewHolder holder = null;
        // The cast throws ClassCastException for any other adapter class, even one that implements
        // the binder interface.
        TrackedItemDetailsAdapter adapterLocal = (TrackedItemDetailsAdapter) adapter;

        // The view type is compared one by one against the adapter's constants, so the first
        // matching branch wins, and two constants with equal values would make the later type
        // unreachable. For example, a viewType equal to adapterLocal.FOOTER_FEEDBACK fails the
        // first three comparisons and then inflates the feedback footer.
        if (viewType == adapterLocal.HEADER) {
            // attachToRoot is false because the RecyclerView attaches the item view itself, and
            // parent is passed only so that the layout's own layout params are resolved.
            View view = adapterLocal.getInflater().inflate(R.layout.list_item_tracking_details_header, parent, false);
            TrackedItemDetailsAdapterHolders.HEADERViewHolder vh = new TrackedItemDetailsAdapterHolders.HEADERViewHolder(view);
            holder = vh;
            TrackedItemDetailsAdapterBinder binder = (TrackedItemDetailsAdapterBinder) adapter;
            // initViewHolder runs once per created holder and before any bind, so set-up that does
            // not depend on the position belongs there rather than in bindViewHolder.
            binder.initViewHolder(vh, view, parent);
        } else if (viewType == adapterLocal.FOOTER_DELIVERY) {
            View view = adapterLocal.getInflater().inflate(R.layout.list_item_tracking_delivery, parent, false);
            TrackedItemDetailsAdapterHolders.FOOTER_DELIVERYViewHolder vh = new TrackedItemDetailsAdapterHolders.FOOTER_DELIVERYViewHolder(view);
            holder = vh;
            TrackedItemDetailsAdapterBinder binder = (TrackedItemDetailsAdapterBinder) adapter;
            binder.initViewHolder(vh, view, parent);
        } else if (viewType == adapterLocal.FOOTER_INVOICES) {
            View view = adapterLocal.getInflater().inflate(R.layout.list_item_tracking_invoices_footer, parent, false);
            TrackedItemDetailsAdapterHolders.FOOTER_INVOICESViewHolder vh = new TrackedItemDetailsAdapterHolders.FOOTER_INVOICESViewHolder(view);
            holder = vh;
        } else if (viewType == adapterLocal.FOOTER_FEEDBACK) {
            View view = adapterLocal.getInflater().inflate(R.layout.list_item_tracking_feedback_footer, parent, false);
            TrackedItemDetailsAdapterHolders.FOOTER_FEEDBACKViewHolder vh = new TrackedItemDetailsAdapterHolders.FOOTER_FEEDBACKViewHolder(view);
            holder = vh;
            TrackedItemDetailsAdapterBinder binder = (TrackedItemDetailsAdapterBinder) adapter;
            binder.initViewHolder(vh, view, parent);
        } else if (viewType == adapterLocal.COLLAPSED_COMMON) {
            View view = adapterLocal.getInflater().inflate(R.layout.list_item_tracking_history_item_collapsed_common, parent, false);
            TrackedItemDetailsAdapterHolders.COLLAPSED_COMMONViewHolder vh = new TrackedItemDetailsAdapterHolders.COLLAPSED_COMMONViewHolder(view);
            holder = vh;
        } else if (viewType == adapterLocal.COLLAPSED_WITH_DATE) {
            View view = adapterLocal.getInflater().inflate(R.layout.list_item_tracking_history_item_collapsed_with_date, parent, false);
            TrackedItemDetailsAdapterHolders.COLLAPSED_WITH_DATEViewHolder vh = new TrackedItemDetailsAdapterHolders.COLLAPSED_WITH_DATEViewHolder(view);
            holder = vh;
            TrackedItemDetailsAdapterBinder binder = (TrackedItemDetailsAdapterBinder) adapter;
            binder.initViewHolder(vh, view, parent);
        } else if (viewType == adapterLocal.COLLAPSED_ALL_HISTORY) {
            View view = adapterLocal.getInflater().inflate(R.layout.list_item_tracking_history_item_collapsed_all_history, parent, false);
            TrackedItemDetailsAdapterHolders.COLLAPSED_ALL_HISTORYViewHolder vh = new TrackedItemDetailsAdapterHolders.COLLAPSED_ALL_HISTORYViewHolder(view);
            holder = vh;
            TrackedItemDetailsAdapterBinder binder = (TrackedItemDetailsAdapterBinder) adapter;
            binder.initViewHolder(vh, view, parent);
        } else if (viewType == adapterLocal.EXPANDED_COMMON) {
            View view = adapterLocal.getInflater().inflate(R.layout.list_item_tracking_history_item_expanded_common, parent, false);
            TrackedItemDetailsAdapterHolders.EXPANDED_COMMONViewHolder vh = new TrackedItemDetailsAdapterHolders.EXPANDED_COMMONViewHolder(view);
            holder = vh;
            TrackedItemDetailsAdapterBinder binder = (TrackedItemDetailsAdapterBinder) adapter;
            binder.initViewHolder(vh, view, parent);
        } else if (viewType == adapterLocal.EXPANDED_WITH_RATING_PANEL) {
            View view = adapterLocal.getInflater().inflate(R.layout.list_item_tracking_history_item_expanded_with_rating_panel, parent, false);
            TrackedItemDetailsAdapterHolders.EXPANDED_WITH_RATING_PANELViewHolder vh = new TrackedItemDetailsAdapterHolders.EXPANDED_WITH_RATING_PANELViewHolder(view);
            holder = vh;
            TrackedItemDetailsAdapterBinder binder = (TrackedItemDetailsAdapterBinder) adapter;
            binder.initViewHolder(vh, view, parent);
        } else if (viewType == adapterLocal.EXPANDED_WITH_POST_OFFICE_PREVIEW) {
            View view = adapterLocal.getInflater().inflate(R.layout.list_item_tracking_history_item_expanded_with_post_office_preview, parent, false);
            TrackedItemDetailsAdapterHolders.EXPANDED_WITH_POST_OFFICE_PREVIEWViewHolder vh = new TrackedItemDetailsAdapterHolders.EXPANDED_WITH_POST_OFFICE_PREVIEWViewHolder(view);
            holder = vh;
            TrackedItemDetailsAdapterBinder binder = (TrackedItemDetailsAdapterBinder) adapter;
            binder.initViewHolder(vh, view, parent);
        } else if (viewType == adapterLocal.EXPANDED_WITH_THANKS) {
            View view = adapterLocal.getInflater().inflate(R.layout.list_item_tracking_history_item_expanded_with_thanks, parent, false);
            TrackedItemDetailsAdapterHolders.EXPANDED_WITH_THANKSViewHolder vh = new TrackedItemDetailsAdapterHolders.EXPANDED_WITH_THANKSViewHolder(view);
            holder = vh;
        } else if (viewType == adapterLocal.EXPANDED_WITH_DELIVERY_FORMED) {
            View view = adapterLocal.getInflater().inflate(R.layout.layout_request_delivery_formed, parent, false);
            TrackedItemDetailsAdapterHolders.EXPANDED_WITH_DELIVERY_FORMEDViewHolder vh = new TrackedItemDetailsAdapterHolders.EXPANDED_WITH_DELIVERY_FORMEDViewHolder(view);
            holder = vh;
        } else if (viewType == adapterLocal.EXPANDED_WITH_POST_OFFICE_SNIPPET) {
            View view = adapterLocal.getInflater().inflate(R.layout.list_item_tracking_history_item_expanded_common, parent, false);
            TrackedItemDetailsAdapterHolders.EXPANDED_WITH_POST_OFFICE_SNIPPETViewHolder vh = new TrackedItemDetailsAdapterHolders.EXPANDED_WITH_POST_OFFICE_SNIPPETViewHolder(view);
            holder = vh;
            TrackedItemDetailsAdapterBinder binder = (TrackedItemDetailsAdapterBinder) adapter;
            binder.initViewHolder(vh, view, parent);
        } else if (viewType == adapterLocal.FOOTER_DESCRIPTION) {
            View view = adapterLocal.getInflater().inflate(R.layout.list_item_about_tracked_item, parent, false);
            TrackedItemDetailsAdapterHolders.FOOTER_DESCRIPTIONViewHolder vh = new TrackedItemDetailsAdapterHolders.FOOTER_DESCRIPTIONViewHolder(view);
            holder = vh;
        } else {
            throw new IllegalArgumentException("Unknown view type " + viewType);
        }
        // Every holder returned here comes from a fresh inflation, and reusing holders across
        // positions is left to RecyclerView.
        return holder;
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder vh, 
        int position) {
        // There is no check before this cast, so without checkBinderInterfaceImplemented a missing
        // interface would show up only as a ClassCastException.
        TrackedItemDetailsAdapterBinder binder = (TrackedItemDetailsAdapterBinder) adapter;
        // Dispatch goes by the holder's runtime class and tests the classes in the same order as
        // creation, so each of the fourteen holder classes reaches its own bindViewHolder overload
        // with the position unchanged.
        if (vh instanceof TrackedItemDetailsAdapterHolders.HEADERViewHolder) {
            binder.bindViewHolder((TrackedItemDetailsAdapterHolders.HEADERViewHolder) vh, position);
        } else if (vh instanceof TrackedItemDetailsAdapterHolders.FOOTER_DELIVERYViewHolder) {
            binder.bindViewHolder((TrackedItemDetailsAdapterHolders.FOOTER_DELIVERYViewHolder) vh, position);
        } else if (vh instanceof TrackedItemDetailsAdapterHolders.FOOTER_INVOICESViewHolder) {
            binder.bindViewHolder((TrackedItemDetailsAdapterHolders.FOOTER_INVOICESViewHolder) vh, position);
        } else if (vh instanceof TrackedItemDetailsAdapterHolders.FOOTER_FEEDBACKViewHolder) {
            binder.bindViewHolder((TrackedItemDetailsAdapterHolders.FOOTER_FEEDBACKViewHolder) vh, position);
        } else if (vh instanceof TrackedItemDetailsAdapterHolders.COLLAPSED_COMMONViewHolder) {
            binder.bindViewHolder((TrackedItemDetailsAdapterHolders.COLLAPSED_COMMONViewHolder) vh, position);
        } else if (vh instanceof TrackedItemDetailsAdapterHolders.COLLAPSED_WITH_DATEViewHolder) {
            binder.bindViewHolder((TrackedItemDetailsAdapterHolders.COLLAPSED_WITH_DATEViewHolder) vh, position);
        } else if (vh instanceof TrackedItemDetailsAdapterHolders.COLLAPSED_ALL_HISTORYViewHolder) {
            binder.bindViewHolder((TrackedItemDetailsAdapterHolders.COLLAPSED_ALL_HISTORYViewHolder) vh, position);
        } else if (vh instanceof TrackedItemDetailsAdapterHolders.EXPANDED_COMMONViewHolder) {
            binder.bindViewHolder((TrackedItemDetailsAdapterHolders.EXPANDED_COMMONViewHolder) vh, position);
        } else if (vh instanceof TrackedItemDetailsAdapterHolders.EXPANDED_WITH_RATING_PANELViewHolder) {
            binder.bindViewHolder((TrackedItemDetailsAdapterHolders.EXPANDED_WITH_RATING_PANELViewHolder) vh, position);
        } else if (vh instanceof TrackedItemDetailsAdapterHolders.EXPANDED_WITH_POST_OFFICE_PREVIEWViewHolder) {
            binder.bindViewHolder((TrackedItemDetailsAdapterHolders.EXPANDED_WITH_POST_OFFICE_PREVIEWViewHolder) vh, position);
        } else if (vh instanceof TrackedItemDetailsAdapterHolders.EXPANDED_WITH_THANKSViewHolder) {
            binder.bindViewHolder((TrackedItemDetailsAdapterHolders.EXPANDED_WITH_THANKSViewHolder) vh, position);
        } else if (vh instanceof TrackedItemDetailsAdapterHolders.EXPANDED_WITH_DELIVERY_FORMEDViewHolder) {
            binder.bindViewHolder((TrackedItemDetailsAdapterHolders.EXPANDED_WITH_DELIVERY_FORMEDViewHolder) vh, position);
        } else if (vh instanceof TrackedItemDetailsAdapterHolders.EXPANDED_WITH_POST_OFFICE_SNIPPETViewHolder) {
            binder.bindViewHolder((TrackedItemDetailsAdapterHolders.EXPANDED_WITH_POST_OFFICE_SNIPPETViewHolder) vh, position);
        } else if (vh instanceof TrackedItemDetailsAdapterHolders.FOOTER_DESCRIPTIONViewHolder) {
            binder.bindViewHolder((TrackedItemDetailsAdapterHolders.FOOTER_DESCRIPTIONViewHolder) vh, position);
        } else {
            // Reached only for a holder that onCreateViewHolder above did not create, and the
            // message includes that holder's toString.
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + vh.toString());
        }
    }

}
