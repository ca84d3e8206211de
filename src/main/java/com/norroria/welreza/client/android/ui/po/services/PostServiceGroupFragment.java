/*
 * Shows the services of one post-service group in a list inside a ViewAnimator, which switches
 * between a progress view, an error view and the swipe-to-refresh content. Arguments are injected
 * in onCreate and the adapter in onDelegateInit. Views are looked up in onBeforeViewBind and wired
 * in onViewCreated. The presenter, taken from PostOfficeComponent, drives the display through the
 * PostServiceGroupView methods and reads back the shown state through isLoading, isEmpty and
 * isRefreshing. State is saved and restored through PostServiceGroupFragmentStateSaverKt.
 */
package com.norroria.welreza.client.android.ui.po.services;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.fragment.ApiCheckerMvpFragment;
import com.norroria.welreza.client.android.databinding.FragmentPostServiceGroupBinding;
import com.norroria.welreza.client.android.ui.StubPm;
import com.norroria.welreza.client.android.ui.po.PostOfficeComponent;
import com.norroria.welreza.client.android.ui.po.services.viewmodel.PostServiceGroupViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@FragmentWithArgs
public final class PostServiceGroupFragment extends
	ApiCheckerMvpFragment<PostServiceGroupView, PostServiceGroupPresenter, StubPm, FragmentPostServiceGroupBinding>
	implements PostServiceGroupView, SwipeRefreshLayout.OnRefreshListener
{

	/**
	 * Filled from the fragment arguments by PostServiceGroupFragmentBuilder.injectArguments, under
	 * the keys that builder uses.
	 */
	@Arg
	String groupDescription;

	@Arg
	String postalCode;

	@Arg
	int groupId;

	public static final String TAG = PostServiceGroupFragment.class.getName();

	@Inject
	PostServiceGroupAdapter adapter;

	ViewAnimator animator;

	SwipeRefreshLayout swipeRefresh;

	View errorContainer;

	View progressContainer;

	RecyclerView recyclerView;

	/**
	 * Index of the animator child last shown by showError, showLoading or hideLoading; the state
	 * checks compare against it.
	 */
	int displayedState;
	PostServiceGroupViewModel viewModel;
	/**
	 * Mirrors the last value given to setRefreshing, so isRefreshing can report it without asking
	 * the SwipeRefreshLayout.
	 */
	boolean refreshing;

	@Override
	public int getLayoutRes()
	{
		return R.layout.fragment_post_service_group;
	}

	@Override
	public void onDelegateInit()
	{
		// Injects the adapter field, which onViewCreated then sets on the RecyclerView.
		getComponent(PostOfficeComponent.class).injectPostServiceGroupFragment(this);
	}

	@Override
	public void onBeforeViewBind(View view)
	{
		super.onBeforeViewBind(view);
		animator = (ViewAnimator) view.findViewById(R.id.animator);
		swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.content);
		errorContainer = view.findViewById(R.id.error_container);
		progressContainer = view.findViewById(R.id.progress);
		recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Throws IllegalStateException if any of the three arguments is missing, so the fragment
		// must be created through PostServiceGroupFragmentBuilder.
		PostServiceGroupFragmentBuilder.injectArguments(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		PostServiceGroupFragmentStateSaverKt.restoreState(this, savedInstanceState);

		errorContainer.setOnClickListener(this::onRetryClicked);
		// A fixed size lets the RecyclerView skip re-measuring itself when the adapter's contents
		// change.
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setAdapter(adapter);

		swipeRefresh.setColorSchemeResources(R.color.common_xenon, R.color.common_sky_light);
		swipeRefresh.setOnRefreshListener(this);
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		PostServiceGroupFragmentStateSaverKt.saveState(this, outState);
	}

	@Override
	public PostServiceGroupViewModel getViewModel()
	{
		return viewModel;
	}

	/**
	 * A swipe calls refresh, which keeps the content visible and shows the spinner; retry calls
	 * load instead.
	 */
	@Override
	public void onRefresh()
	{
		getPresenter().refresh();
	}

	@Override
	public void setRefreshing(boolean refreshing)
	{
		this.refreshing = refreshing;
		swipeRefresh.setRefreshing(refreshing);
	}

	@Override
	public String getPostalCode()
	{
		return postalCode;
	}

	@Override
	public int getGroupId()
	{
		return groupId;
	}

	@Override
	public String getGroupDescription()
	{
		return groupDescription;
	}

	@Override
	public void showViewModel(PostServiceGroupViewModel viewModel)
	{
		// Keeps the model so the presenter can replay it after recreation, then hands the adapter
		// a fresh one-element list holding it.
		this.viewModel = viewModel;
		List<PostServiceGroupViewModel> items = new ArrayList<>();
		items.add(viewModel);
		adapter.setItems(items);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void showError()
	{
		// The index is looked up instead of fixed, so reordering the animator's children in the
		// layout keeps these methods and the state checks consistent.
		displayedState = animator.indexOfChild(errorContainer);
		animator.setDisplayedChild(displayedState);
	}

	@Override
	public void showLoading()
	{
		displayedState = animator.indexOfChild(progressContainer);
		animator.setDisplayedChild(displayedState);
	}

	@Override
	public void hideLoading()
	{
		displayedState = animator.indexOfChild(swipeRefresh);
		animator.setDisplayedChild(displayedState);
	}

	/**
	 * States are compared by child index: isLoading is true while the progress view was last
	 * shown, and isEmpty is true after hideLoading, when the content view is shown.
	 */
	@Override
	public boolean isLoading()
	{
		return displayedState == animator.indexOfChild(progressContainer);
	}

	@Override
	public boolean isEmpty()
	{
		return displayedState == animator.indexOfChild(swipeRefresh);
	}

	@Override
	public boolean isRefreshing()
	{
		return refreshing;
	}

	/**
	 * Bound to clicks on the error view; it reloads through the presenter without turning on the
	 * refresh indicator.
	 */
	private void onRetryClicked(View v)
	{
		retry();
	}

	@Override
	public PostServiceGroupPresenter createPresenter()
	{
		return getComponent(PostOfficeComponent.class).getPostServiceGroupPresenter();
	}

	@Override
	public FragmentPostServiceGroupBinding createBinding(LayoutInflater inflater, ViewGroup parent)
	{
		return FragmentPostServiceGroupBinding.inflate(inflater);
	}

	public void retry()
	{
		getPresenter().load();
	}

	@Override
	public StubPm createPm()
	{
		return new StubPm();
	}
}
