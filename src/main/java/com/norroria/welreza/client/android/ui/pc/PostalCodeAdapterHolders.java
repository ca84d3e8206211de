/*
 * Holds the two ViewHolder types for the postal-code list. Each constructor looks up its child
 * views once by id, so binding code can read the public fields instead of searching the view tree
 * on every bind. The item holder keeps title, code, divider and copy button; the header holder
 * keeps code, address, title, actions, save and copy views.
 */
package com.norroria.welreza.client.android.ui.pc;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norroria.welreza.client.android.R;

/**
 * ViewHolder Classes for {@link PostalCodeAdapter}
 */
public class PostalCodeAdapterHolders {

    /**
     * Private constructor: the class only groups the nested holder types and is never
     * instantiated.
     */
    private PostalCodeAdapterHolders() {
    }

    /**
     * The viewholder for {@link PostalCodeAdapter#POSTAL_CODE_ITEM}
     */
    @SuppressLint("ResourceType")
    public static class POSTAL_CODE_ITEMViewHolder extends RecyclerView.ViewHolder {
        // View R.id.title
        public TextView title;

        // View R.id.postal_code
        public TextView postalCode;

        // View R.id.divider
        public View divider;

        // View R.id.copy_btn
        public View copyButton;

        /**
         * findViewById returns null for an id missing from the inflated layout, so such a field
         * stays null rather than failing here.
         */
        public POSTAL_CODE_ITEMViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            postalCode = (TextView) view.findViewById(R.id.postal_code);
            divider = view.findViewById(R.id.divider);
            copyButton = view.findViewById(R.id.copy_btn);
        }

    }

    /**
     * The viewholder for {@link PostalCodeAdapter#POSTAL_CODE_HEADER}
     */
    @SuppressLint("ResourceType")
    public static class POSTAL_CODE_HEADERViewHolder extends RecyclerView.ViewHolder {
        // View R.id.postal_code
        public TextView postalCode;

        // View R.id.address
        public TextView address;

        // View R.id.title
        public View titleView;

        // View R.id.actions
        public View actionsView;

        // View R.id.save_btn
        public View saveButton;

        // View R.id.copy_btn
        public View copyButton;

        /**
         * Unlike the item holder's TextView title, titleView is kept as a plain View, so only View
         * methods can be used on it.
         */
        public POSTAL_CODE_HEADERViewHolder(View view) {
            super(view);
            postalCode = (TextView) view.findViewById(R.id.postal_code);
            address = (TextView) view.findViewById(R.id.address);
            titleView = view.findViewById(R.id.title);
            actionsView = view.findViewById(R.id.actions);
            saveButton = view.findViewById(R.id.save_btn);
            copyButton = view.findViewById(R.id.copy_btn);
        }

    }
}
