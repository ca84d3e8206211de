/*
 * Drives a list's multi-selection: isStarted is true exactly when the SelectionViewModel count is
 * nonzero, so the count alone decides whether the mode is on. A long click starts the mode and
 * toggles that item, later clicks toggle items, and Back, Up or a click on this listener clear the
 * selection and end the mode. Start, stop and each toggle are reported to Callbacks, which is held
 * weakly, so a collected owner just stops receiving calls. Clearing also refreshes the adapter.
 */
package com.norroria.welreza.client.android.ui.shared.selection;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.norroria.welreza.client.android.ui.shared.NavigationInterceptor;
import com.norroria.welreza.client.android.ui.shared.selection.viewmodel.SelectionViewModel;

import java.lang.ref.WeakReference;

public final class SelectionMode implements View.OnClickListener, NavigationInterceptor {

    private final WeakReference<Callbacks> mCallbacks;

    private final SelectionListAdapter<?> mAdapter;

    private final SelectionViewModel mViewModel;

    public SelectionMode(@NonNull Callbacks callbacks,
                         @NonNull SelectionListAdapter<?> adapter, @NonNull SelectionViewModel viewModel) {
        mCallbacks = new WeakReference<>(callbacks);
        mAdapter = adapter;
        mViewModel = viewModel;
        // The adapter and this class share one view model, so both read the same selection.
        mAdapter.setViewModel(viewModel);
    }

    @Override
    public boolean onBackPressed() {
        if (isStarted()) {
            stopSelectionMode(); // close selection mode on Back press
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean popFragmentBackStack() {
        return onBackPressed(); // behave as BackClick on Up press
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    /**
     * If the view model still holds a selection after restore, the start callback is sent again.
     */
    public void onViewStateRestored() {
        if (isStarted()) {
            startSelectionMode();
        }
    }

    public boolean onItemClickHandle(@NonNull View view, int pos) {
        if (isStarted()) { // selection mode already started by this point
            view.setActivated(toggleSelection(pos));
            // Toggling off the last selected item drops the count to zero, so the mode ends and
            // the stop callback fires.
            if (!isStarted()) stopSelectionMode();
            return true;
        } else {
            return false;
        }
    }

    public boolean onItemLongClickHandle(@NonNull View view, int pos) {
        if (!isStarted()) { // first long click will start our selection mode
            // The start callback fires before the toggle, so isStarted() still returns false
            // inside it.
            startSelectionMode();
            view.setActivated(toggleSelection(pos));
            return true;
        } else {
            return false;
        }
    }

    public boolean isStarted() {
        return mViewModel.getCount() != 0;
    }

    public int getSelectedCount() {
        return mViewModel.getCount();
    }

    public void startSelectionMode() {
        Callbacks callbacks = getCallbacks();
        if (callbacks != null) callbacks.onStartSelectionMode(this);
    }

    public void stopSelectionMode() {
        clearSelection();
        Callbacks callbacks = getCallbacks();
        if (callbacks != null) callbacks.onStopSelectionMode(this);
    }

    private boolean toggleSelection(int position) {
        boolean selected = mViewModel.toggle(position);
        Callbacks callbacks = getCallbacks();
        if (callbacks != null) callbacks.onSelected(this, selected, position);
        return selected;
    }

    private void clearSelection() {
        mViewModel.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Nullable
    private Callbacks getCallbacks() {
        return mCallbacks.get();
    }

    public interface Callbacks {

        void onStartSelectionMode(@NonNull SelectionMode selectionMode);

        void onSelected(@NonNull SelectionMode selectionMode, boolean selected, int position);

        void onStopSelectionMode(@NonNull SelectionMode selectionMode);
    }
}
