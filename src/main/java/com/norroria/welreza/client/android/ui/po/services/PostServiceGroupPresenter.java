/*
 * Loads the services of one post-service group for a PostServiceGroupView and chooses what the
 * view shows. load, refresh and the attach path in onActivityResult all end in fetchServices.
 * fetchServices subscribes to GetPostServices only when the held Disposable reports itself
 * disposed, so a call made while a subscription is live does nothing. When the request terminates,
 * the refresh indicator is turned off. A result becomes a view model or the error screen, and an
 * error also goes to handleCommonErrors.
 */
package com.norroria.welreza.client.android.ui.po.services;

import io.reactivex.Observable;
import com.norroria.welreza.client.android.base.presenter.ApiCheckerPresenterImpl;
import com.norroria.welreza.client.android.ui.po.services.viewmodel.PostServiceGroupViewModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

import ru.welreza.android.domain.usecase.base.EmptyDisposable;
import ru.welreza.android.domain.usecase.po.GetPostServices;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.utils.CollectionUtil;

public final class PostServiceGroupPresenter extends ApiCheckerPresenterImpl<PostServiceGroupView>
{
	private final GetPostServices getPostServices;
	/**
	 * Starts as an EmptyDisposable and is replaced on each new subscription; its disposed state is
	 * the guard in fetchServices.
	 */
	private Disposable disposable;

	public PostServiceGroupPresenter(GetPostServices getPostServices,
									 CheckApiVersion checkApiVersion) {
		super(checkApiVersion);
		disposable = new EmptyDisposable();
		this.getPostServices = getPostServices;
	}

	private void loadServices(PostServiceGroupView v) {
		fetchServices(v.getPostalCode(), v.getGroupId());
	}

	private void refreshServices(PostServiceGroupView v) {
		v.setRefreshing(true);
		fetchServices(v.getPostalCode(), v.getGroupId());
	}

	private void fetchServices(String postalCode, int id) {
		if (disposable.isDisposed()) {
			// doOnTerminate runs on both success and error, so the spinner is cleared whichever
			// path the request takes.
			disposable = ((Observable<List>) getPostServices.setArgs(GetPostServices.Args.of(postalCode, id)).createObservable())
					.doOnTerminate(this::hideRefresh)
					.subscribe(
							this::onServicesLoaded,
							this::onLoadError
					);
		}
	}

	@Override
	public void onActivityResult(PostServiceGroupView v, int firstAttachFlag)
	{
		// Replays the view's kept state first, so a recreated view shows what it showed before:
		// progress, content with the last model, or the error view.
		super.onActivityResult(v, firstAttachFlag);
		if (v.isLoading()) {
			v.showLoading();
		} else if (v.isEmpty()) {
			if (v.getViewModel() != null) {
				v.showViewModel(v.getViewModel());
			}
			v.hideLoading();
		} else {
			v.showError();
		}
		v.setRefreshing(v.isRefreshing());

		// 0 shows the progress and then loads like 1; any other flag loads nothing
		switch (firstAttachFlag) {
			case 0:
				v.showLoading();
			case 1:
				fetchServices(v.getPostalCode(), v.getGroupId());
		}
	}

	public void load()
	{
		withView(this::loadServices);
	}

	public void refresh()
	{
		withView(this::refreshServices);
	}

	private void hideRefresh() {
		withView(v -> v.setRefreshing(false));
	}

	/**
	 * The error screen replaces the content only when no model was shown yet; if a list is already
	 * on screen, it stays visible.
	 */
	private void handleViewError(Throwable e, PostServiceGroupView v)
	{
		if (v.getViewModel() == null) {
			v.showError();
		}
		handleCommonErrors(e, false);
	}

	private void onLoadError(Throwable e)
	{
		withView(v -> handleViewError(e, v));
	}

	private void onServicesLoaded(List services) {
		withView(v -> {
			String description = v.getGroupDescription();
			// A non-empty list shows those services. An empty list with a description shows one
			// entry built from the description. An empty list with no description shows the error
			// view.
			if (!CollectionUtil.isEmpty(services)) {
				v.showViewModel(new PostServiceGroupViewModel.Builder()
						.setServices(services).build());
				v.hideLoading();
			} else if (CollectionUtil.isEmpty(services) && description != null) {
				v.showViewModel(new PostServiceGroupViewModel.Builder()
						.addService(description).build());
				v.hideLoading();
			} else {
				v.showError();
			}
		});
	}
}
