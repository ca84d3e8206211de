package com.norroria.welreza.client.android.ui.pc;

import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter binder for {@link PostalCodeAdapter}
 */
public interface PostalCodeAdapterBinder {

    /**
     * Initializes the viewholder for {@link PostalCodeAdapter#POSTAL_CODE_HEADER} view
     *
     * @param holder The holder instance to init
     * @param itemView The itemView to find views
     * @param parent The parent root view
     */
    void initViewHolder(PostalCodeAdapterHolders.POSTAL_CODE_HEADERViewHolder holder, View itemView, ViewGroup parent);

    /**
     * Binds dynamic data of the item at the given {@code position} to the viewholder
     */
    void bindViewHolder(PostalCodeAdapterHolders.POSTAL_CODE_HEADERViewHolder holder, int position);

    /**
     * Initializes the viewholder for {@link PostalCodeAdapter#POSTAL_CODE_ITEM} view
     *
     * @param holder The holder instance to init
     * @param itemView The itemView to find views
     * @param parent The parent root view
     */
    void initViewHolder(PostalCodeAdapterHolders.POSTAL_CODE_ITEMViewHolder holder, View itemView, ViewGroup parent);

    /**
     * Binds dynamic data of the item at the given {@code position} to the viewholder
     */
    void bindViewHolder(PostalCodeAdapterHolders.POSTAL_CODE_ITEMViewHolder holder, int position);
}
