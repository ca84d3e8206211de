/*
 * Shows a dialog for choosing an issue type and posts the choice on the event bus as an
 * IssueTypeSelectedEvent, which IssueCreationPresenter handles. The list is passed in through show
 * before display, kept in the @State field so it survives recreation, and handed to the injected
 * adapter once the view exists.
 */
package com.norroria.welreza.client.android.ui.issues.creation;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.norroria.welreza.client.android.base.view.dialog_fragment.SelectionAdapter;
import com.norroria.welreza.client.android.base.view.dialog_fragment.SelectionDialog;
import com.norroria.welreza.client.android.ui.issues.IssuesComponent;
import com.norroria.welreza.client.android.ui.issues.creation.model.IssueType;
import com.norroria.welreza.client.android.ui.shared.state.ListBundler;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class IssueTypesDialog
    extends SelectionDialog<IssueType>
    implements SelectionAdapter.OnItemSelectedListener<IssueType> {

    private static final String TAG = IssueTypesDialog.class.getName();

    @Inject IssueTypesAdapter adapter;

    /**
     * Saved and restored through ListBundler; onViewCreated reads it, so it must be set before the
     * view is created.
     */
    @State(ListBundler.class) List<IssueType> mIssueTypes;

    /**
     * Creates the dialog, stores the list and shows it under the class-name tag.
     */
    public static void show(
        FragmentManager fm,
        List<IssueType> issueTypes
    ) {
        IssueTypesDialog dialog = new IssueTypesDialog();
        dialog.setIssueTypes(issueTypes);
        dialog.show(fm, TAG);
    }

    @Override
    public void onItemSelected(IssueType issueType) {
        eventBus.post(new IssueTypeSelectedEvent(issueType));
    }

    public void setIssueTypes(List<IssueType> issueTypes) {
        this.mIssueTypes = issueTypes;
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        getComponent(IssuesComponent.class).inject(this);
    }

    @Override
    protected SelectionAdapter<IssueType> createAdapter() {
        return adapter;
    }

    /**
     * Registers this dialog with the adapter and loads the passed or restored list into it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter.addListener(this);
        adapter.setItems(mIssueTypes);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected List<SelectionAdapter.OnItemSelectedListener<IssueType>> createListeners() {
        List<SelectionAdapter.OnItemSelectedListener<IssueType>> listeners = new ArrayList<>();
        listeners.add(this);
        return listeners;
    }

    /**
     * The constructor is private, so only this dialog creates the event.
     */
    public static class IssueTypeSelectedEvent {

        public final IssueType issueType;

        private IssueTypeSelectedEvent(IssueType issueType) {
            this.issueType = issueType;
        }
    }
}
