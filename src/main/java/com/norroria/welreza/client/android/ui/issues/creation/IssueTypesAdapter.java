/*
 * Lists issue types as single-text rows for a selection dialog. Each row shows the type's title,
 * all rows share one view type, and a tap on the row text notifies the adapter's listeners with
 * that row's position.
 */
package com.norroria.welreza.client.android.ui.issues.creation;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.norroria.welreza.client.android.base.view.dialog_fragment.SelectionAdapter;
import com.norroria.welreza.client.android.ui.issues.creation.model.IssueType;

public class IssueTypesAdapter extends SelectionAdapter<IssueType> implements SingleTextRowBinder {

    public static final int COMMON_ROW = 1;

    public IssueTypesAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public void bindViewHolder(SingleTextRow.ViewHolder holder, int position) {
        holder.text.setText(getItem(position).getTitle());
    }

    @Override
    public int getItemViewType(int position) {
        return COMMON_ROW;
    }

    @Override
    public void initViewHolder(SingleTextRow.ViewHolder holder, View outerView, ViewGroup parent) {
        holder.text.setOnClickListener(v -> notifyListeners(holder.getItemPosition()));
    }
}
