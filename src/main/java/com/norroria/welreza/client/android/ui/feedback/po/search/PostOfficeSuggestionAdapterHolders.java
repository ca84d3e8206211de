package com.norroria.welreza.client.android.ui.feedback.po.search;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norroria.welreza.client.android.R;

/**
 * This class encapsulates all the holder classes of the recycler view
 */
public class PostOfficeSuggestionAdapterHolders {

    // This class is just a holder of holders -> no need to create instances from it
    private PostOfficeSuggestionAdapterHolders() {
    }
    

    @SuppressLint("ResourceType")
	public static class POST_OFFICE_SUGGESTIONViewHolder extends RecyclerView.ViewHolder {
        public View divider;
        public View content;
        public TextView title;
        public TextView address;
        
        /**
         * Looks views up once per holder so binding can reuse them. `findViewById` returns null
         * for an id absent from the layout, leaving that field null.
         */
        public POST_OFFICE_SUGGESTIONViewHolder(View v) {
            super(v);

            divider = (View) v.findViewById(R.id.divider);
            content = (View) v.findViewById(R.id.item_content);
            title = (TextView) v.findViewById(R.id.item_po_suggestion_title);
            address = (TextView) v.findViewById(R.id.item_po_suggestion_address);
        }
    }

}
