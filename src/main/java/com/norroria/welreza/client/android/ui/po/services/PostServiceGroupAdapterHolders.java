/*
 * Holds the two row holders for PostServiceGroupAdapter. Both look up a single TextView by the
 * same id, R.id.text, so the service layout and the header layout must each contain a view with
 * that id. The private constructor keeps the outer class a namespace only.
 */
package com.norroria.welreza.client.android.ui.po.services;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norroria.welreza.client.android.R;

public class PostServiceGroupAdapterHolders {

  private PostServiceGroupAdapterHolders() {}

  @SuppressLint("ResourceType")
  public static class COMMONViewHolder extends RecyclerView.ViewHolder {
    public TextView text;

    public COMMONViewHolder(View view) {
      super(view);
      text = (TextView) view.findViewById(R.id.text);
    }
  }

  @SuppressLint("ResourceType")
  public static class HEADERViewHolder extends RecyclerView.ViewHolder {
    public TextView text;

    public HEADERViewHolder(View view) {
      super(view);
      // The id matches the one in COMMONViewHolder; only the inflated layout differs between the
      // two holders.
      text = (TextView) view.findViewById(R.id.text);
    }
  }
}
