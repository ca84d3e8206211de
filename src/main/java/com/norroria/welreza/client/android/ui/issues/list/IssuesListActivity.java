/*
 * Hosts the issues list screen: it builds the IssueComponent that the fragment and its presenter
 * draw on, sets up the toolbar, and places an IssuesListFragment under TAG in the primary content
 * container on first creation.
 */
package com.norroria.welreza.client.android.ui.issues.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.di.ActivityComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.base.view.activity.BaseActivity;
import com.norroria.welreza.client.android.ui.issues.IssueComponent;
import com.norroria.welreza.client.android.ui.issues.IssueComponentBuilder;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

public class IssuesListActivity extends BaseActivity implements ActivityComponent {
	@BindView
	TypefaceToolbar mToolbar;
	private IssueComponent component;


	public static Intent newIntent(Context context) {
		return new Intent(context, IssuesListActivity.class);
	}


	@Override
	public Object getPresenter() {
		return getComponent();
	}


	@Override
	public TypefaceToolbar getToolbar() {
		return mToolbar;
	}


	@Override
	public void injectDependencies() {
		super.injectDependencies();
		// The component is built from the application component plus an ActivityModule for this
		// activity; getComponent and getPresenter return null until this has run.
		component = IssueComponentBuilder.builder()
				.applicationComponent(getApplicationComponent())
				.activityModule(new ActivityModule(this))
				.build();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base);
		// mToolbar is used right after setContentView, so it must already be bound at this point.
		mToolbar.setTitle(R.string.issues);
		mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
		// This is skipped when savedInstanceState is present, so the fragment is only placed on a
		// fresh start.
		if (savedInstanceState == null) {
			g().a()
					.a(R.id.primary_content_container, new IssuesListFragment(), IssuesListFragment.TAG)
					.c();
		}
	}


	public IssueComponent getComponent() {
		return component;
	}
}
