/*
 * Drives a contextual action mode for selecting list rows to delete or share them. The constructor
 * binds the shared SelectionViewModel to the adapter, and each callback then reads selection state
 * back through adapter.getViewModel(). The title shows the selected count, and menu clicks hand
 * the listener a copy of the selected positions. Ending the mode clears the selection and redraws
 * the list before the listener is told.
 */
package com.norroria.welreza.client.android.ui.shared.selection;

import android.app.Activity;
import android.content.res.Resources;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.selection.viewmodel.SelectionViewModel;

public class GroupDeleteModeCallback implements ActionMode.Callback {

    private final Resources resources;
    private final SelectionListAdapter adapter;
    private final Listener listener;
    /**
     * Whether the share item is visible; the four-argument constructor passes false.
     */
    private final boolean showShare;

    public GroupDeleteModeCallback(Activity activity,
                                   SelectionListAdapter groupListAdapter,
                                   SelectionViewModel viewModel,
                                   Listener groupDeleteModeCallbackListener) {
        this(activity, groupListAdapter, viewModel, false, groupDeleteModeCallbackListener);
    }

    public GroupDeleteModeCallback(Activity activity,
                                   SelectionListAdapter groupListAdapter,
                                   SelectionViewModel viewModel,
                                   boolean showShare,
                                   Listener groupDeleteModeCallbackListener) {
        this.resources = activity.getResources();
        this.adapter = groupListAdapter;
        this.listener = groupDeleteModeCallbackListener;
        this.showShare = showShare;
        // From here on the adapter holds the view model, and every callback below reaches
        // selection state only through adapter.getViewModel().
        adapter.setViewModel(viewModel);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // The selection is cleared before the full redraw so that rows lose their selected look;
        // the listener is told last, after the adapter state is reset.
        adapter.clearSelection();
        adapter.notifyDataSetChanged();
        listener.onSelectionEnded();
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.am_group_remove, menu);
        MenuItem menuItem = menu.findItem(R.id.mi_action_share);
        // The inflated menu holds both delete and share, and share is hidden unless showShare was
        // set.
        menuItem.setVisible(showShare);
        listener.onMenuPrepared(mode);
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.mi_action_delete:
                // getSelectedItems returns a clone, so the listener can keep or change it without
                // touching the live selection; positions that were toggled off stay in it with the
                // value false.
                listener.onDeleteClicked(adapter.getViewModel().getSelectedItems());
                return true;
            case R.id.mi_action_share:
                listener.onShareClicked(adapter.getViewModel().getSelectedItems());
                return true;
        }
        // Returning false for any other item leaves the click unconsumed by this mode.
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Runs when the mode starts and again on each invalidate, so the title follows the current
        // count; with 3 selected rows the format argument is "3".
        mode.setTitle(resources.getString(R.string.selection_selected, String.valueOf(adapter.getViewModel().getCount())));
        return true;
    }


    public interface Listener {
        void onDeleteClicked(SparseBooleanArray selectedItems);

        void onSelectionEnded();

        void onMenuPrepared(ActionMode mode);

        void onShareClicked(SparseBooleanArray selectedItems);
    }
}
