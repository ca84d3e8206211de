/*
 * LinearLayout that builds one child view per adapter item as soon as the adapter is set. It
 * registers no observer on the adapter, so showing new data needs another setAdapter call.
 */
package com.norroria.welreza.client.android.base.view.adapterlinearlayout

import android.content.Context
import android.util.AttributeSet
import android.widget.BaseAdapter
import android.widget.LinearLayout

class AdapterLinearLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    private var columnCount = 0
    private lateinit var adapter: BaseAdapter

    private fun fillViews() {
        // Clears old children so each call rebuilds from scratch; a null convertView means no
        // views are recycled.
        removeAllViews()
        repeat(adapter.count) { index ->
            val view = adapter.getView(
                index,
                null,
                this
            )
            addView(view, index)
        }
    }

    fun setAdapter(columnCount: Int, adapter: BaseAdapter) {
        this.columnCount = columnCount
        this.adapter = adapter
        fillViews()
    }
}
