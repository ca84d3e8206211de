/*
 * Pairs a generated widget view binding with a callback listener. bind accepts RalveNoWidgetData
 * but has an empty body, so calling it leaves the views unchanged.
 */
package com.norroria.welreza.client.android.ui.ralveno

import ru.welreza.feature.ralveno.databinding.RalvenoWidgetBinding

/**
 * Contains methods to interact with widget view
 * */
class RalvenoWidgetViewHolder(
    private val binding: RalvenoWidgetBinding,
    private val ralveNoWidgetCallbackListener: RalveNoWidgetCallbackListener
) {
    fun bind(data: RalveNoWidgetData) {

    }

}
