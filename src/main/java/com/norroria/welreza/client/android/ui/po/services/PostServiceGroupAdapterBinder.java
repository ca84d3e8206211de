/*
 * Declares the bind callbacks PostServiceGroupAdapter must implement, one overload for each holder
 * class.
 */
package com.norroria.welreza.client.android.ui.po.services;

public interface PostServiceGroupAdapterBinder {

  void bindViewHolder(PostServiceGroupAdapterHolders.COMMONViewHolder vh, int position);

  void bindViewHolder(PostServiceGroupAdapterHolders.HEADERViewHolder vh, int position);
}
