/*
 * Wraps a given row view for RecyclerView without binding data or holding state.
 */
package com.norroria.welreza.client.android.ui.tracking.tracked_item_list_holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class IncorrectBarcodeHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
