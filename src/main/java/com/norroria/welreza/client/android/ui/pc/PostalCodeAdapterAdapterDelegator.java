/*
 * Dispatches view creation and binding for the postal-code RecyclerView adapter across two view
 * types: type 1 inflates the header layout and type 2 the list-item layout. Each new holder is
 * handed to the adapter, cast to PostalCodeAdapterBinder, for one-time view setup. At bind time
 * the holder's class picks which bindViewHolder overload runs. checkBinderInterfaceImplemented
 * guards these casts by failing early when the adapter lacks the binder interface.
 */
package com.norroria.welreza.client.android.ui.pc;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;
import com.norroria.welreza.client.android.R;

public class PostalCodeAdapterAdapterDelegator implements SupportRecyclerAdapterDelegator {

    /**
     * Checks if the adapter implements the binder interface
     *
     * @param adapter The adapter
     */
    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        if (!(adapter instanceof PostalCodeAdapterBinder)) {
            throw new RuntimeException(
                    "The adapter class PostalCodeAdapter must implement the binder interface PostalCodeAdapterBinder ");
        }
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two type values, 1 and 2, handled in onCreateViewHolder; any other value
        // makes it throw IllegalArgumentException.
        return 2;
    }

    /**
     * Called to create a RecyclerView.ViewHolder
     */
    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        PostalCodeAdapter ad = (PostalCodeAdapter) adapter;
        RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            // Passes attachToRoot false so RecyclerView adds the view itself, while parent still
            // supplies the layout params.
            View view = ad.getInflater().inflate(R.layout.layout_postal_code_header, parent, false);
            PostalCodeAdapterHolders.POSTAL_CODE_HEADERViewHolder holder1 = new PostalCodeAdapterHolders.POSTAL_CODE_HEADERViewHolder(view);
            holder = holder1;

            // initViewHolder runs once when a holder is created, not on each bind, so setup done
            // there is not repeated when the holder is recycled.
            PostalCodeAdapterBinder binder = (PostalCodeAdapterBinder) adapter;
            binder.initViewHolder(holder1, view, parent);
        } else if (viewType == 2) {
            View view = ad.getInflater().inflate(R.layout.layout_postal_code_list_item, parent, false);
            PostalCodeAdapterHolders.POSTAL_CODE_ITEMViewHolder holder1 = new PostalCodeAdapterHolders.POSTAL_CODE_ITEMViewHolder(view);
            holder = holder1;

            PostalCodeAdapterBinder binder = (PostalCodeAdapterBinder) adapter;
            binder.initViewHolder(holder1, view, parent);
        } else {
            throw new IllegalArgumentException("Unknown view type " + viewType);
        }

        return holder;
    }

    /**
     * Binds the viewholder
     */
    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder vh, int position) {
        PostalCodeAdapterBinder binder = (PostalCodeAdapterBinder) adapter;

        // Dispatch goes by holder class, not by view type or position; the position is passed
        // through unchanged to the matching overload.
        if (vh instanceof PostalCodeAdapterHolders.POSTAL_CODE_HEADERViewHolder) {
            PostalCodeAdapterHolders.POSTAL_CODE_HEADERViewHolder holder = (PostalCodeAdapterHolders.POSTAL_CODE_HEADERViewHolder) vh;
            binder.bindViewHolder(holder, position);
        } else if (vh instanceof PostalCodeAdapterHolders.POSTAL_CODE_ITEMViewHolder) {
            PostalCodeAdapterHolders.POSTAL_CODE_ITEMViewHolder holder = (PostalCodeAdapterHolders.POSTAL_CODE_ITEMViewHolder) vh;
            binder.bindViewHolder(holder, position);
        } else {
            // Only reached if a holder of some other class arrives here, since onCreateViewHolder
            // creates just the two classes checked above.
            throw new IllegalArgumentException(
                    "Binder method not found for unknown viewholder class " + vh.toString());
        }
    }
}
