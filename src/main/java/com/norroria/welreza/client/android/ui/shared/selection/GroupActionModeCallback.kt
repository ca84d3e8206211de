/*
 * Drives a contextual action bar for a group selection. It inflates the group action menu, turns
 * each of the four action items into a call on GroupModeListener, and shows the selection count as
 * the title. The count and the item visibility are kept in mutable fields that only
 * onPrepareActionMode reads. Callers therefore change them through the setters and then invalidate
 * the ActionMode so the framework runs onPrepareActionMode again. The listener is told when the
 * mode is created and when it is destroyed.
 */
package com.norroria.welreza.client.android.ui.shared.selection

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.FragmentActivity
import com.norroria.welreza.client.android.R

internal class GroupActionModeCallback(
    private val activity: FragmentActivity,
    private val listener: GroupModeListener,
    private var count: Int = 0,
    private var archiveVisible: Boolean = true,
    private var unarchiveVisible: Boolean = false,
    private var shareVisible: Boolean = true,
    private var deleteVisible: Boolean = true
) : ActionMode.Callback {

    override fun onDestroyActionMode(mode: ActionMode) {
        // Called whenever the mode is exited, whether the user closes it or code finishes it.
        listener.onActionModeFinished()
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(R.menu.am_group_action, menu)
        // The mode is handed to the listener so it can keep it, for example to invalidate or
        // finish it later.
        listener.onActionModeCreated(mode)
        return true
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.mi_action_delete -> {
                listener.onDeleteSelected()
                true
            }
            R.id.mi_action_share -> {
                listener.onShareSelected()
                true
            }
            R.id.mi_action_archive -> {
                listener.onArchiveSelected()
                true
            }
            R.id.mi_action_unarchive -> {
                listener.onUnarchiveSelected()
                true
            }

            else -> false
        }
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Shows the number of selected items
        mode.title = count.toString()

        // findItem returns null if the menu has no such id, and the ?. then skips that item.
        menu.findItem(R.id.mi_action_archive)?.isVisible = archiveVisible
        menu.findItem(R.id.mi_action_unarchive)?.isVisible = unarchiveVisible
        menu.findItem(R.id.mi_action_share)?.isVisible = shareVisible
        menu.findItem(R.id.mi_action_delete)?.isVisible = deleteVisible

        return true
    }

    /**
     * Only stores the value. The title changes on the next onPrepareActionMode, so setCount(3)
     * followed by mode.invalidate() shows "3".
     */
    fun setCount(count: Int) {
        this.count = count
    }

    fun setArchiveVisible(archiveVisible: Boolean) {
        this.archiveVisible = archiveVisible
    }

    fun setDeleteVisible(deleteVisible: Boolean) {
        this.deleteVisible = deleteVisible
    }

    fun setShareVisible(shareVisible: Boolean) {
        this.shareVisible = shareVisible
    }

    fun setUnarchiveVisible(unarchiveVisible: Boolean) {
        this.unarchiveVisible = unarchiveVisible
    }

    interface GroupModeListener {
        fun onActionModeFinished()

        fun onActionModeCreated(mode: ActionMode)

        fun onArchiveSelected()
        fun onUnarchiveSelected()

        fun onShareSelected()

        fun onDeleteSelected()
    }
}
