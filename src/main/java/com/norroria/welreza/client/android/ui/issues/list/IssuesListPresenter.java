/*
 * Loads issues for the list screen, remotely through LoadIssuesUseCase or locally through
 * LoadLocalIssuesUseCase, and maps them to IssueItem lists pushed to the view on the UI scheduler.
 * It also picks what the add button does from the camera permission, drives selection mode from
 * clicks and long clicks, and saves the chosen issues. Attaching a view registers the presenter on
 * the EventBus, after which any BusEvent triggers a remote reload. Detaching runs restoreView,
 * which reapplies the state the view recorded.
 */
package com.norroria.welreza.client.android.ui.issues.list;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ru.welreza.android.utils.PermissionHelper;
import ru.welreza.android.domain.Subscriptions;
import ru.welreza.android.domain.usecase.issues.LoadIssuesUseCase;
import ru.welreza.android.domain.usecase.issues.LoadLocalIssuesUseCase;
import ru.welreza.android.domain.usecase.issues.SaveIssuesUseCase;
import ru.welreza.android.domain.usecase.scheduler.SchedulerProvider;

import com.norroria.welreza.client.android.base.event.bus.BusEvent;
import com.norroria.welreza.client.android.base.presenter.BasePresenter;
import com.norroria.welreza.client.android.base.view.BaseView;
import com.norroria.welreza.client.android.base.view.BaseViewInterface;
import com.norroria.welreza.client.android.ui.issues.list.model.IssueItem;
import com.norroria.welreza.client.android.ui.issues.list.model.IssuesMapper;
import com.norroria.welreza.client.android.ui.shared.selection.model.SelectionModel;

import rx.Subscription;

public class IssuesListPresenter extends BasePresenter {
	private final PermissionHelper permissions;
	private final EventBus eventBus;
	private final LoadIssuesUseCase loadIssuesUseCase;
	private final LoadLocalIssuesUseCase loadLocalIssuesUseCase;
	private final SaveIssuesUseCase saveIssuesUseCase;
	private final IssuesMapper mapper;
	private Subscription issuesSubscription = Subscriptions.unsubscribed();
	private Subscription localIssuesSubscription = Subscriptions.unsubscribed();


	public IssuesListPresenter(SchedulerProvider schedulerProvider,
							   EventBus eventBus,
							   PermissionHelper permissions,
							   LoadIssuesUseCase loadIssuesUseCase,
							   LoadLocalIssuesUseCase loadLocalIssuesUseCase,
							   SaveIssuesUseCase saveIssuesUseCase,
							   IssuesMapper mapper) {
		super(schedulerProvider);
		this.eventBus = eventBus;
		this.permissions = permissions;
		this.loadIssuesUseCase = loadIssuesUseCase;
		this.loadLocalIssuesUseCase = loadLocalIssuesUseCase;
		this.saveIssuesUseCase = saveIssuesUseCase;
		this.mapper = mapper;
	}


	@Override
	public void attachView(BaseViewInterface view, int type) {
		onViewAttached((IssuesListView) view, type);
	}


	@Override
	public void bindView(BaseView view, int type) {
		onViewAttached((IssuesListView) view, type);
	}


	@Override
	public void detachView(BaseView view, int type) {
		restoreView((IssuesListView) view, type);
	}


	public void onViewAttached(IssuesListView view, int type) {
		super.bindView(view, type);
		// greenrobot EventBus throws when an object is registered twice, and this runs on every
		// attach, so registration is checked first.
		if (!eventBus.isRegistered(this)) eventBus.register(this);
		// type 0 loads the local issues, any other type loads the issues
		if (type == 0) loadLocalIssues();
		else loadIssues();
	}


	private static void showIssues(IssuesListView view, List<IssueItem> items) {
		if (view == null) {
			return;
		}
		view.showContent();
		view.setEmptyState(items.isEmpty());
		view.showIssues(items);
	}


	/**
	 * Unlike showIssues, this leaves the displayed screen as it is and ends selection mode; it is
	 * used after the selected issues are saved.
	 */
	private static void showLocalIssues(IssuesListView view, List<IssueItem> items) {
		if (view == null) {
			return;
		}
		view.setEmptyState(items.isEmpty());
		view.setSelectionMode(false);
		view.showIssues(items);
	}


	public void restoreView(IssuesListView view, int type) {
		// After the base detach, a type 1 view that last recorded the progress state is shown as
		// loading again. Otherwise its refreshing, empty and selection flags are read back and
		// reapplied; other types get nothing more.
		super.detachView(view, type);
		// 0 is the progress state, 1 the content state
		if (type == 0) {
			view.showProgress();
		} else if (type == 1) {
			if (view.isEmpty()) view.showProgress();
			else {
				view.showContent();
				view.setRefreshing(view.isProgressShown());
				view.setEmptyState(view.isContentShown());
				view.setSelectionMode(view.isInSelectionMode());
			}
		}
	}


	public void onAddIssueClick() {
		withView(view -> {
			// With camera permission denied, the view asks for it and onPermissionResult
			// continues; otherwise the add screen opens at once.
			if (permissions.isCameraPermissionDenied()) {
				view.requestCameraPermission();
			} else view.showAddIssueScreen();
		});
	}


	public void onRefresh() {
		withView(view -> {
			// The spinner stays on until the local load completes or fails, where showRefresh
			// turns it off.
			view.setRefreshing(true);
			loadLocalIssues();
		});
	}


	public void onPermissionResult() {
		withView(view -> {
			// A permanent denial gets a toast, a fresh grant opens the add screen, and a plain
			// denial does nothing, so the next tap asks again.
			if (view.isCameraPermissionPermanentlyDenied()) {
				view.showCameraPermissionDenied();
			} else if (!permissions.isCameraPermissionDenied()) {
				view.showAddIssueScreen();
			}
		});
	}


	@Override
	public void onDestroy() {
		eventBus.unregister(this);
		super.onDestroy();
	}


	@Override
	public void onStop() {
		// The in-flight remote load is cancelled on stop; its subscription then reads as
		// unsubscribed, so the next loadIssues starts a new request.
		if (!issuesSubscription.isUnsubscribed()) {
			issuesSubscription.unsubscribe();
		}
		super.onStop();
	}


	@Subscribe
	public void onEvent(BusEvent event) {
		loadIssues();
	}


	private void loadIssues() {
		// A load already in flight makes this call a no-op. The initial unsubscribed value lets
		// the first call through, and RxJava 1 marks the subscription unsubscribed after
		// completion or error, so later calls load again.
		if (issuesSubscription.isUnsubscribed()) {
			issuesSubscription = loadIssuesUseCase.execute()
					.map(mapper::map)
					.observeOn(uiScheduler)
					.subscribe(
							items -> withView(v -> showIssues(v, items)),
							e -> withView(v -> showRefresh(v, false)),
							() -> withView(v -> showRefresh(v, false)));
		}
	}


	private void loadLocalIssues() {
		if (localIssuesSubscription.isUnsubscribed()) {
			localIssuesSubscription = loadLocalIssuesUseCase.execute()
					.map(mapper::map)
					.observeOn(uiScheduler)
					.subscribe(
							items -> withView(v -> showIssues(v, items)),
							e -> withView(v -> showRefresh(v, false)),
							() -> withView(v -> showRefresh(v, false)));
		}
	}


	private static void showRefresh(IssuesListView view, boolean show) {
		if (view == null) {
			return;
		}
		view.setRefreshing(show);
		view.showContent();
	}


	public void saveIssues(List<IssueItem> items) {
		// The items' ids go to the save use case, and the returned issues become the new list. The
		// true flag on observeOn delays an error until results already emitted are delivered.
		saveIssuesUseCase.execute(getIssueTitles(items))
				.map(mapper::map)
				.observeOn(uiScheduler, true)
				.subscribe(issueModels -> withView(v -> showLocalIssues(v, issueModels)),
						e -> withView(v -> showRefresh(v, false)));
	}


	private static Collection<String> getIssueTitles(List<IssueItem> items) {
		Collection<String> result = new ArrayList<>();
		for (IssueItem item : items) result.add(item.getId());
		return result;
	}


	public void onSelectionCancelled() {
		withView(v -> v.setSelectionMode(false));
	}


	public void selectItemAt(int position) {
		withView(v -> {
			// Long clicks while already selecting are ignored; otherwise the pressed row is
			// toggled on and selection mode starts.
			if (!v.isInSelectionMode()) {
				SelectionModel model = v.getSelectionModel();
				model.toggle(position);
				v.onSelectionChanged(model);
				v.setSelectionMode(true);
			}
		});
	}


	public void onItemClick(IssueItem item, int position) {
		withView(view -> {
			if (view.isInSelectionMode()) {
				SelectionModel model = view.getSelectionModel();
				model.toggle(position);
				// Deselecting the last item ends selection mode. With one row selected, clicking
				// it again drops the count to 0, so setSelectionMode(false) is called instead of
				// onSelectionChanged.
				if (model.getSelectedCount() == 0)
					view.setSelectionMode(false);
				else view.onSelectionChanged(model);
			} else {
				// Outside selection mode, a click passes the item's id to showMessage.
				view.showMessage(item.getId());
			}
		});
	}
}
