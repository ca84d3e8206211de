/*
 * Base dialog that lists items of type T in a RecyclerView using the dialog_selection layout.
 * Subclasses supply the adapter and extra selection listeners. The dialog adds its own listener as
 * well, so choosing an item also dismisses it.
 */
package com.norroria.welreza.client.android.base.view.dialog_fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.norroria.welreza.client.android.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class SelectionDialog<T> extends BaseDialog {
    @BindView(R.id.recycler) RecyclerView mRecyclerView;

    protected EventBus eventBus;

    /**
     * Dismisses the dialog on any selection; it is added to the adapter before the subclass
     * listeners.
     */
    private final SelectionAdapter.SelectionListener<T> dismissListener = new SelectionAdapter.SelectionListener<T>() {
        @Override
        public void onItemSelected(T item) {
            dismiss();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so that it is in place before the dialog itself is created.
        setStyle(STYLE_NORMAL, R.style.RPTheme_Dialog_Transparent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_selection;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // A new adapter is requested each time initViews runs, and both the dismiss listener and
        // the subclass listeners are attached to it.
        SelectionAdapter<T> adapter = createAdapter();
        adapter.addListener(dismissListener);
        adapter.addListeners(createListeners());

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
    }

    /**
     * The listeners returned here are added after the dismissing listener.
     */
    protected abstract List<SelectionAdapter.SelectionListener<T>> createListeners();

    protected abstract SelectionAdapter<T> createAdapter();
}
