/*
 * Binds the fragment's seven view fields to their layout ids and wires the add button's click to
 * onAddIssuesClick. unbind nulls every field, detaches that click listener and throws
 * IllegalStateException if called twice.
 */
package com.norroria.welreza.client.android.ui.issues.list;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.norroria.welreza.client.android.R;

public class IssuesListFragment_ViewBinding implements Unbinder {
	private IssuesListFragment target;
	private View addIssueView;


	public IssuesListFragment_ViewBinding(final IssuesListFragment target, View view) {
		this.target = target;
		target.mAnimator = butterknife.a.c_2.b(view, R.id.animator, "field 'mAnimator'", ViewAnimator.class);
		target.mContent = butterknife.a.c_2.a(view, R.id.content_container, "field 'mContent'");
		target.mRecyclerView = butterknife.a.c_2.b(view, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
		target.mProgressBar = butterknife.a.c_2.a(view, R.id.progress_bar, "field 'mProgressBar'");
		target.mSwipeRefreshLayout = butterknife.a.c_2.b(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
		target.mEmptyView = butterknife.a.c_2.a(view, R.id.empty_view, "field 'mEmptyView'");
		// The parameter is reused for the add button, and the view is kept in addIssueView so
		// unbind can still remove the listener after the fragment's field is cleared.
		view = butterknife.a.c_2.a(view, R.id.add_issue_fab, "field 'mAddIssue' and method 'onAddIssuesClick'");
		target.mAddIssue = view;
		addIssueView = view;
		// The listener holds the fragment captured by the constructor; unbind removes it so the
		// view no longer refers to the fragment.
		view.setOnClickListener(new a_2() {
			@Override
			public void a(View view) {
				target.onAddIssuesClick();
			}
		});
	}


	@Override
	public void unbind() {
		IssuesListFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is cleared first, so a second unbind fails fast.
		this.target = null;
		target.mAnimator = null;
		target.mContent = null;
		target.mRecyclerView = null;
		target.mProgressBar = null;
		target.mSwipeRefreshLayout = null;
		target.mEmptyView = null;
		target.mAddIssue = null;
		addIssueView.setOnClickListener(null);
		addIssueView = null;
	}
}
