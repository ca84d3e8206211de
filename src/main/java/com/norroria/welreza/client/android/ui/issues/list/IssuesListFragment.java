/*
 * Shows the issue list as the view side of IssuesListPresenter. User actions go to the attached
 * presenter: pull to refresh, the add button, row clicks and long clicks, and permission results.
 * The presenter drives the screen back through the IssuesListView methods. The state-setting calls
 * (progress or content, refreshing, empty, selection mode, issues) also record their values in
 * mModel, which is saved across recreation, so the presenter's restoreView can read them back and
 * reapply them.
 */
package com.norroria.welreza.client.android.ui.issues.list;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.b.c.a.f;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.fragment.BaseFragment;
import com.norroria.welreza.client.android.ui.issues.IssueComponent;
import com.norroria.welreza.client.android.ui.issues.IssuePresenter;
import com.norroria.welreza.client.android.ui.issues.list.model.IssueItem;
import com.norroria.welreza.client.android.ui.issues.list.model.IssuesModel;
import com.norroria.welreza.client.android.ui.shared.selection.SelectionHelper;
import com.norroria.welreza.client.android.ui.shared.selection.model.SelectionModel;
import com.norroria.welreza.client.android.util.ToastFactory;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

import ru.welreza.android.utils.PermissionHelper;
import ru.welreza.android.utils.ViewUtils;

public class IssuesListFragment extends BaseFragment
		implements IssuesListAdapter.ItemCallback, IssuesListView, SelectionHelper.SelectionListener {
	public static final String TAG = IssuesListFragment.class.getName();
	/**
	 * adapter, navigator and permissions are filled by the IssueComponent inject call in
	 * injectDependencies, which must run before onViewCreated uses the adapter.
	 */
	IssuesListAdapter adapter;
	IssuePresenter navigator;
	PermissionHelper permissions;

	@BindView
	View mProgressBar;
	@BindView
	View mContent;
	@BindView
	ViewAnimator mAnimator;
	@BindView
	SwipeRefreshLayout mSwipeRefreshLayout;
	@BindView
	RecyclerView mRecyclerView;
	@BindView
	View mEmptyView;
	@BindView
	View mAddIssue;
	private android.support.v7.view.b_2 actionMode;
	@State
	IssuesModel mModel = new IssuesModel();
	private SelectionHelper selection;


	public IssuesListPresenter getPresenter() {
		return ((IssueComponent) getComponent(IssueComponent.class)).issuesListPresenter();
	}


	@Override
	public f getMvpPresenter() {
		return getPresenter();
	}


	@Override
	public void injectDependencies() {
		super.injectDependencies();
		((IssueComponent) getComponent(IssueComponent.class)).inject(this);
	}


	@Override
	public int getTitleRes() {
		return R.string.ym_location_issues_list;
	}


	@Override
	public int getLayoutRes() {
		return R.layout.fragment_issues_list;
	}


	@Override
	public void onViewCreated(View view) {
		super.onViewCreated(view);
		// The helper works on mModel's selection model, so a selection restored with mModel is the
		// one it sees.
		selection = new SelectionHelper(getActivity(), adapter, mModel.getSelectionModel(), this);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setAdapter(adapter);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.rp_blue, R.color.rp_blue_light);
		// Pull to refresh goes to the presenter, which turns refreshing on and reloads the local
		// issues.
		mSwipeRefreshLayout.setOnRefreshListener(() -> ((IssuesListPresenter) getAttachedPresenter()).onRefresh());
		adapter.setCallback(this);
	}


	@OnClick
	public void onAddIssuesClick() {
		((IssuesListPresenter) getAttachedPresenter()).onAddIssueClick();
		getAnalytics()
				.trackEvent(getTitleRes(), R.string.ym_target_add_button, R.string.ym_id_tap);
	}


	@Override
	public void onDestroyView() {
		// The action mode, selection helper and adapter callback are dropped before the views go,
		// so no late click reaches a destroyed view.
		actionMode = null;
		selection = null;
		adapter.setCallback(null);
		super.onDestroyView();
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Code 1 is the request code used by requestCameraPermission; other codes are ignored.
		switch (requestCode) {
			case 1: {
				((IssuesListPresenter) getAttachedPresenter()).onPermissionResult();
			}
		}
	}


	@Override
	public void onSelectionChanged(SelectionModel selection) {
		if (actionMode != null) {
			actionMode.d();
		}
		adapter.notifyDataSetChanged();
	}


	@Override
	public void onSelectionCleared(SparseBooleanArray cleared) {
	}


	@Override
	public void setRefreshing(boolean refreshing) {
		mModel.setRefreshing(refreshing);
		mSwipeRefreshLayout.setRefreshing(refreshing);
	}


	@Override
	public void onItemClick(IssueItem item, int position) {
		((IssuesListPresenter) getAttachedPresenter()).onItemClick(item, position);
	}


	@Override
	public void setEmptyState(boolean empty) {
		mModel.setEmpty(empty);
		ViewUtils.setVisible(mEmptyView, empty);
		ViewUtils.setVisible(mRecyclerView, !empty);
	}


	@Override
	public void setSelectionMode(boolean isSelection) {
		mModel.setSelectionMode(isSelection);
		// While selecting, the add button is hidden and pull to refresh is disabled, so a swipe
		// cannot start a reload. Leaving selection re-enables it only when an action mode was
		// stored through setActionMode.
		ViewUtils.setVisibleAnimated(getContext(), mAddIssue, !isSelection, true);
		if (isSelection) {
			((android.support.v7.app.c_2) getActivity()).b(selection);
			mSwipeRefreshLayout.setEnabled(false);
		} else if (actionMode != null) {
			actionMode.c();
			actionMode = null;
			mSwipeRefreshLayout.setEnabled(true);
		}
	}


	@Override
	public void showProgress() {
		// State 0 is recorded in mModel, and isEmpty reports it back to the presenter's
		// restoreView.
		mModel.setState(0);
		if (mAnimator.getDisplayedChild() != mAnimator.indexOfChild(mProgressBar))
			mAnimator.setDisplayedChild(mAnimator.indexOfChild(mProgressBar));
	}


	@Override
	public void showContent() {
		mModel.setState(1);
		if (mAnimator.getDisplayedChild() != mAnimator.indexOfChild(mContent))
			mAnimator.setDisplayedChild(mAnimator.indexOfChild(mContent));
	}


	@Override
	public boolean isProgressShown() {
		return mModel.isRefreshing();
	}


	@Override
	public boolean isContentShown() {
		return mModel.isEmpty();
	}


	@Override
	public SelectionModel getSelectionModel() {
		return mModel.getSelectionModel();
	}


	@Override
	public boolean isEmpty() {
		// state 0 is the progress state
		return mModel.getState() == 0;
	}


	@Override
	public boolean isInSelectionMode() {
		return mModel.isSelectionMode();
	}


	@Override
	public void onItemLongClick(int position) {
		((IssuesListPresenter) getAttachedPresenter()).selectItemAt(position);
	}


	@Override
	public void deleteSelectedIssues(SparseBooleanArray selection) {
		// Keys of selection are adapter positions, and only entries with true values are taken.
		// For {2: true, 5: false}, only the item at position 2 is passed on to saveIssues.
		List<IssueItem> issues = new ArrayList<>();
		final int size = selection.size();
		for (int i = 0; i < size; i++) {
			if (selection.valueAt(i))
				issues.add((IssueItem) adapter.getItems().get(selection.keyAt(i)));
		}
		((IssuesListPresenter) getAttachedPresenter()).saveIssues(issues);
	}


	@Override
	public void showMessage(String messageText) {
		// The item id passed by the presenter goes to navigator.showIssue.
		navigator.showIssue(messageText);
	}


	@Override
	public void showIssues(List<IssueItem> items) {
		// The list is kept in mModel as well as in the adapter, so it is saved with the rest of
		// the state.
		mModel.setIssues(items);
		adapter.setItems(items);
		adapter.notifyDataSetChanged();
	}


	@Override
	public void onRetryClick() {
		((IssuesListPresenter) getAttachedPresenter()).onSelectionCancelled();
	}


	@Override
	public void setActionMode(android.support.v7.view.b_2 mode) {
		actionMode = mode;
		adapter.notifyDataSetChanged();
	}


	@Override
	public void showCameraPermissionDenied() {
		Toast.makeText(getContext(), R.string.no_permission_for_camera, Toast.LENGTH_SHORT).show();
	}


	@Override
	public void showAddIssueScreen() {
		navigator.showAddIssue();
	}


	@Override
	public void requestCameraPermission() {
		// Request code 1 is matched in onRequestPermissionsResult.
		requestPermissions(permissions.getCameraPermissions(), 1);
	}


	@Override
	public boolean isCameraPermissionPermanentlyDenied() {
		// Android returns false from shouldShowRequestPermissionRationale once the user has chosen
		// not to be asked again, so denied plus no rationale counts as permanent. Only the first
		// permission in the array is checked.
		return permissions.isCameraPermissionDenied()
				&& !shouldShowRequestPermissionRationale(permissions.getCameraPermissions()[0]);
	}
}
