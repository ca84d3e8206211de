package com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list

/**
 * Modes of the tracked items list that the screen pushes to its presentation model.
 */
enum class ViewStateType {
    GROUP_MODE
}
