/*
 * Binds and clears SelectionDialog's RecyclerView on top of the base dialog bindings. The
 * constructor fails if the layout has no RecyclerView with id recycler. Unbind may run only once:
 * a second call throws because the stored target is already null.
 */
package com.norroria.welreza.client.android.base.view.dialog_fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;

public class SelectionDialog_ViewBinding extends BaseDialog_ViewBinding {
    private SelectionDialog target;

    public SelectionDialog_ViewBinding(SelectionDialog target, View source) {
        super(target, source);
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectionDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before its field so that a repeated unbind is caught by the check
        // above.
        this.target = null;
        target.mRecyclerView = null;
        super.unbind();
    }
}
