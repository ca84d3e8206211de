/*
 * Turns vertical scroll direction into callbacks: a positive dy, scrolling down, hides, and a
 * negative dy shows. A zero dy calls neither.
 */
package com.norroria.welreza.client.android.ui.shared

import androidx.recyclerview.widget.RecyclerView

class FloatingActionButtonRecyclerScrollListener(
    private val listener: OnNeedChangeState
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when {
            dy > 0 -> {
                listener.onHide()
            }
            dy < 0 -> {
                listener.onShow()
            }
        }
    }

    interface OnNeedChangeState {
        fun onShow()
        fun onHide()
    }
}
