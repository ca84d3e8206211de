/*
 * Gives every RecyclerView item except the one at adapter position 0 the same fixed offsets on its
 * four sides.
 */
package com.norroria.welreza.client.android.ui.shared.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int right;
    private final int top;
    private final int bottom;

    /**
     * Arguments come in left, top, right, bottom order, which is the order Rect.set uses below.
     */
    public SpacingItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getChildAdapterPosition returns NO_POSITION (-1) for a view without an adapter position,
        // such as one being removed, and such a view gets the full spacing.
        if (parent.getChildAdapterPosition(view) == 0) {
            // no spacing for the first item
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(left, top, right, bottom);
        }
    }
}
