/*
 * Loads delivered tracked items, handles rating taps and removes rated items after a delay,
 * driving the fragment through DeliveryEvaluationFeedbackView. Loading goes from
 * deliveredItemsUseCase into showDeliveredItems and is guarded by listDisposable, so only one load
 * runs at a time. A rating tap reaches submitRating, which either shows the rating screen directly
 * or first fetches the item's detail into trackedItemDetail and opens the screen from it in
 * doFinally. After the rating screen returns, onRatingSubmitted marks the item rated and schedules
 * removeRatedRunnable. onPause cancels that removal, and onActivityResult reschedules it from the
 * item's stored timestamp.
 */
package com.norroria.welreza.client.android.ui.feedback.delivery;

import io.reactivex.Observable;
import android.os.SystemClock;
import android.text.TextUtils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.presenter.ApiCheckerPresenterImpl;
import com.norroria.welreza.client.android.di.scope.PerActivity;
import com.norroria.welreza.client.android.ui.feedback.delivery.viewmodel.DeliveredTrackedItemViewModel;
import com.norroria.welreza.client.android.ui.feedback.delivery.viewmodel.DeliveredTrackedItemViewModelMapper;
import com.norroria.welreza.client.android.ui.feedback.delivery.viewmodel.DeliveredTrackedItemViewModels;
import com.norroria.welreza.client.android.ui.feedback.delivery.viewmodel.RatingObject;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import ru.welreza.android.domain.usecase.base.EmptyDisposable;
import ru.welreza.android.domain.usecase.fb.GetDeliveredTrackedItems;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ti.GetRecentTrackedItem;
import ru.welreza.android.domain.usecase.ti.TrackedItemArgs;
import ru.welreza.android.logger.Logger;
import ru.welreza.android.utils.AppUtils;
import ru.welreza.android.utils.SafeRunnable;
import ru.welreza.entities.ti.TrackedItemDetail;
import ru.welreza.mobileapp.network.api.MobileApiException;

@PerActivity
public class DeliveryEvaluationFeedbackPresenter extends ApiCheckerPresenterImpl<DeliveryEvaluationFeedbackView> {
    private static final String PRESENTER_TAG = DeliveryEvaluationFeedbackPresenter.class.getSimpleName();
    private final GetDeliveredTrackedItems deliveredItemsUseCase;
    private final DeliveredTrackedItemViewModelMapper viewModelMapper;
    private final GetRecentTrackedItem recentItemUseCase;
    /**
     * Detail request for a tapped item; submitRating starts a new one only when this is null or
     * disposed.
     */
    private Disposable requestDisposable;
    /**
     * Never null, so loadDeliveredItems and submitRating can call isDisposed without a null check.
     */
    private Disposable listDisposable = new EmptyDisposable();
    /**
     * Written by the detail subscription and read in openRatingFromDetail, hence volatile. It is
     * cleared after use so a later tap cannot open an older item's detail.
     */
    volatile TrackedItemDetail trackedItemDetail;
    /**
     * Removes only the first item marked rated on each run, editing the view's list in place; when
     * the list becomes empty, the empty text is shown.
     */
    private final Runnable removeRatedRunnable = new SafeRunnable() {
        @Override
        protected void runSafely() {
            withView(view -> {
                DeliveredTrackedItemViewModels data = view.getDeliveredItems();
                if (data != null) {
                    DeliveredTrackedItemViewModel pendingItem = findFirstPending(data);
                    if (pendingItem != null) {
                        data.remove(pendingItem);
                        view.showDeliveredItems(data);
                        if (data.isEmpty()) {
                            view.setRatingVisible(true);
                        }
                    }
                }
            });
        }
    };

    public DeliveryEvaluationFeedbackPresenter(GetDeliveredTrackedItems deliveredItemsUseCase, DeliveredTrackedItemViewModelMapper viewModelMapper, GetRecentTrackedItem recentItemUseCase, CheckApiVersion checkApiVersion) {
        super(checkApiVersion);
        this.deliveredItemsUseCase = deliveredItemsUseCase;
        this.viewModelMapper = viewModelMapper;
        this.recentItemUseCase = recentItemUseCase;
    }

    /**
     * Returns the first item already marked rated, or null when the list is null or no item is
     * rated; these are the items waiting to be removed.
     */
    private static DeliveredTrackedItemViewModel findFirstPending(DeliveredTrackedItemViewModels models) {
        if (models != null) {
            for (DeliveredTrackedItemViewModel item : models) {
                if (item.isRated()) {
                    return item;
                }
            }
        }
        return null;
    }

    private void loadDeliveredItems() {
        // A new load starts only once the previous subscription is disposed, which RxJava's lambda
        // observer does itself on completion or error, so refreshes requested during a load are
        // ignored.
        if (listDisposable.isDisposed()) {
            listDisposable = deliveredItemsUseCase
                    .createObservable()
                    .subscribe(this::onDeliveredItemsLoaded,
                            this::onDeliveredItemsError, this::onDeliveredItemsComplete);
        }
    }

    /**
     * Linear scan by tracking number that returns the first match; TextUtils.equals treats two
     * nulls as equal.
     */
    private static DeliveredTrackedItemViewModel findModelByBarcode(DeliveredTrackedItemViewModels models, String barcode) {
        for (DeliveredTrackedItemViewModel item : models) {
            if (TextUtils.equals(item.getTrackingNumber(), barcode)) {
                return item;
            }
        }
        return null;
    }

    private void handleApiError(Throwable e, boolean showMessages) {
        // API error 1115 shows the authorization-required dialog
        if (e instanceof MobileApiException && ((MobileApiException) e).getCode() == 1115) {
            withView(view -> {
                view.showSuccess();
                view.setSubmitButtonEnabled(false);
            });
        } else {
            handleCommonErrors(e, showMessages);
        }
    }

    private void handleLoadError(Throwable e) {
        // Detail-request errors are passed on with showMessages false, the same value the
        // list-load error path uses.
        handleApiError(e, false);
    }

    private void openRatingScreen(RatingObject data, TrackedItemDetail detail, DeliveryEvaluationFeedbackView v) {
        // Clears the toolbar progress and replaces the tapped item with one mapped from the fresh
        // detail. It also flags the object, so a later submitRating with it shows the screen
        // directly.
        v.setSubmitButtonEnabled(false);
        data.setItem(viewModelMapper.map2(detail));
        data.setActualNewEvaluation(true);
        v.showRating(data);
    }

    private void openRatingFromDetail(RatingObject data) {
        TrackedItemDetail detail = trackedItemDetail;
        // Null means the detail request failed or emitted nothing, so the list is reloaded, an
        // error toast shown and the progress cleared.
        if (detail == null) {
            loadDeliveredItems();
            withView(view -> {
                view.showErrorMessage(R.string.feedback_combined_error);
                view.setSubmitButtonEnabled(false);
            });
            return;
        }
        withView(view -> openRatingScreen(data, detail, view));
        trackedItemDetail = null;
    }

    private void storeTrackedItemDetail(TrackedItemDetail detail) {
        this.trackedItemDetail = detail;
    }

    @Override
    public void onActivityResult(DeliveryEvaluationFeedbackView v, int requestCode) {
        super.onActivityResult(v, requestCode);
        DeliveredTrackedItemViewModel pendingItem = findFirstPending(v.getDeliveredItems());
        if (pendingItem != null) {
            // Remaining time to the removal deadline set in onRatingSubmitted. An item rated at
            // uptime 10000 has a timestamp of 11600, so returning at 11000 waits 600 ms; a past
            // deadline gives a negative delay, which Handler runs at once.
            long delay = pendingItem.getTimestamp() - SystemClock.uptimeMillis();
            AppUtils.getMainHandler().postDelayed(removeRatedRunnable, delay);
        }
        // For request codes 0 to 2, a missing list triggers a first load behind the shimmer, and
        // an existing list is redrawn.
        if (requestCode == 0 || requestCode == 1 || requestCode == 2) {
            DeliveredTrackedItemViewModels data = v.getDeliveredItems();
            if (data == null) {
                v.showLoading();
                loadDeliveredItems();
            } else {
                v.showDeliveredItems(data);
            }
        }
    }

    private void showDeliveredItems(List items, DeliveryEvaluationFeedbackView view) {
        // Mapping works on its own copy rather than on the list the use case emitted.
        ArrayList copy = new ArrayList<>(items);
        DeliveredTrackedItemViewModels viewModelList = viewModelMapper.mapList(copy);
        view.showDeliveredItems(viewModelList);
        // The empty text follows the mapped list, and the shimmer is swapped for the real adapter
        // last.
        view.setRatingVisible(viewModelList.isEmpty());
        view.hideLoading();
    }

    private void onDeliveredItemsLoaded(List items) {
        Logger.debug(PRESENTER_TAG, () -> "On get delivered tracked items result. " + items);
        withView(view -> showDeliveredItems(items, view));
    }

    private void onDeliveredItemsError(Throwable e) {
        // Both loading indicators are cleared before the error is handled, so a failed refresh
        // does not leave the spinner running.
        withView(view -> {
            view.hideLoading();
            view.setRefreshing(false);
        });
        handleApiError(e, false);
    }

    private void onDeliveredItemsComplete() {
        withView(view -> view.setRefreshing(false));
    }

    private void startLoading(DeliveryEvaluationFeedbackView view) {
        view.setRefreshing(true);
        loadDeliveredItems();
    }

    @Override
    public void onPermissionResult(DeliveryEvaluationFeedbackView view, int requestCode) {
        super.onPermissionResult(view, requestCode);
        // Reapplies the view's own state: loading from the attached adapter, refreshing from its
        // flag, and the empty text from isFeedbackValid.
        if (view.isLoading()) {
            view.showLoading();
        } else {
            view.hideLoading();
        }
        view.setRefreshing(view.isRefreshing());
        view.setRatingVisible(view.isFeedbackValid());
    }

    void onItemSelected(DeliveredTrackedItemViewModel item) {
    }

    void onItemRatingChanged(DeliveredTrackedItemViewModel item, int rating) {
    }

    public void refreshItems() {
        withView(this::startLoading);
    }

    void submitRating(RatingObject data) {
        if (data.isActualNewEvaluation()) {
            withView(view -> view.showRating(data));
        } else if ((requestDisposable == null || requestDisposable.isDisposed()) && listDisposable.isDisposed()) {
            withView(view -> view.setSubmitButtonEnabled(true));
            // doFinally runs on success, error or dispose, so openRatingFromDetail sees either the
            // stored detail or null after an error already passed to handleLoadError. The empty
            // error consumer keeps the error out of RxJava's global error handler.
            requestDisposable = ((Observable<TrackedItemDetail>) recentItemUseCase.setArgs(TrackedItemArgs.of(data.getItem().getTrackingNumber(), true))
                    .createObservable())
                    .doOnError(this::handleLoadError)
                    .doFinally(() -> openRatingFromDetail(data))
                    .subscribe(this::storeTrackedItemDetail, e -> { });
        }
    }

    void onRatingSubmitted(String barcode, boolean needEvaluation) {
        withView(view -> {
            DeliveredTrackedItemViewModels data = view.getDeliveredItems();
            if (data != null) {
                DeliveredTrackedItemViewModel model = findModelByBarcode(data, barcode);
                if (model != null) {
                    model.setRated(true);
                    view.showDeliveredItems(data);
                    // Both the post and the timestamp use 1600 ms, so if onPause cancels the post,
                    // onActivityResult can reschedule it from the timestamp.
                    AppUtils.getMainHandler().postDelayed(removeRatedRunnable, 1600L);
                    model.setTimestamp(SystemClock.uptimeMillis() + 1600L);
                    if (needEvaluation) {
                        // With needEvaluation set the screen also closes, which the fragment
                        // delays by 800 ms.
                        view.closeScreen();
                    }
                }
            }
        });
    }

    void finishEvaluation() {
        withView(DeliveryEvaluationFeedbackView::closeScreen);
    }

    @Override
    public void onPause() {
        // Cancels any pending removal; the rated item stays listed until onActivityResult
        // reschedules it from its timestamp.
        AppUtils.getMainHandler().removeCallbacks(removeRatedRunnable);
        super.onPause();
    }

    /**
     * A running detail request ends with the screen, not on pause, so a tapped rating still opens.
     */
    @Override
    public void destroy() {
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
        super.destroy();
    }
}
