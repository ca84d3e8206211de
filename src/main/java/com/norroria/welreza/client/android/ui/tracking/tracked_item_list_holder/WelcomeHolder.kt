package com.norroria.welreza.client.android.ui.tracking.tracked_item_list_holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder для Приветственной плашки
 */
class WelcomeHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
