package com.norroria.welreza.client.android.ui.feedback.po.search;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;
import com.norroria.welreza.client.android.R;

/**
 * A delegator which creates and binds view holders at runtime.
 */
public class PostOfficeSuggestionAdapterAdapterDelegator implements SupportRecyclerAdapterDelegator {
	public PostOfficeSuggestionAdapterAdapterDelegator () {
	}
 

    /**
     * This method checks if the adapter class implements the binder interface
     * and throws an exception if not
     *
     * @param adapter The adapter
     */
    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {

        // Fails fast with a readable message. `onCreateViewHolder` and `onBindViewHolder` cast the
        // adapter to the binder without checking.
        if(!(adapter instanceof PostOfficeSuggestionAdapterBinder)) {
            throw new RuntimeException("The adapter class PostOfficeSuggestionAdapter must implement the " +
                    "binder interface PostOfficeSuggestionAdapterBinder ");
        }
    }
    

    /**
     * Get the view type count (1 if no @ViewTypeSelector is declared)
     *
     * @return The view type count
     */
    @Override
    public int getViewTypeCount() {
        // Must agree with the switch in `onCreateViewHolder`, which handles exactly one view type.
        return 1;
    }
    
    
    @SuppressLint("ResourceType")
	@Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        // The cast assumes this delegator serves only `PostOfficeSuggestionAdapter`; any other
        // adapter throws ClassCastException.
        PostOfficeSuggestionAdapter ad = (PostOfficeSuggestionAdapter) adapter;
        

        switch (viewType) {
            // The only accepted view type value; any other value throws below.
            case 1:

                // `attachToRoot` is false because RecyclerView attaches item views itself.
                final View view_po_suggestion = ad.getInflater().inflate(R.layout.list_item_post_office_suggestion, parent, false);

                final PostOfficeSuggestionAdapterHolders.POST_OFFICE_SUGGESTIONViewHolder vh_po_suggestion = new PostOfficeSuggestionAdapterHolders.POST_OFFICE_SUGGESTIONViewHolder(view_po_suggestion);

                PostOfficeSuggestionAdapterBinder binder = (PostOfficeSuggestionAdapterBinder) adapter;
                binder.initViewHolder(vh_po_suggestion, view_po_suggestion, parent);

                return vh_po_suggestion;
            default:
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }


    /**
     * This method binds the view data to the viewholder.
     * It calls PostOfficeSuggestionAdapterBinder#bindViewHolder(PostOfficeSuggestionAdapterHolders.POST_OFFICE_SUGGESTIONViewHolder, int)
     *
     * @param adapter The adapter
     * @param holder The viewholder
     * @param position The position within the list
     */
    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder, int position) {

        PostOfficeSuggestionAdapterBinder binder = (PostOfficeSuggestionAdapterBinder) adapter;

        // Only the suggestion holder class is bound; any other holder class throws.
        if (holder instanceof PostOfficeSuggestionAdapterHolders.POST_OFFICE_SUGGESTIONViewHolder) {
            final PostOfficeSuggestionAdapterHolders.POST_OFFICE_SUGGESTIONViewHolder vh = (PostOfficeSuggestionAdapterHolders.POST_OFFICE_SUGGESTIONViewHolder) holder;
            binder.bindViewHolder(vh, position);

        }
        else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + holder.toString());
        }
    }
	
}
