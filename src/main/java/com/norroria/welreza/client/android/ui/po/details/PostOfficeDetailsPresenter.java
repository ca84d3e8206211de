/*
 * Drives the post-office details view. On attach it either shows again a view model the view still
 * holds, or starts loading the office for the postal code the view supplies. The load result is
 * turned into location, view model and working-hours calls on the view. Subscriptions from loading
 * and from feedback checks collect in one CompositeDisposable that detachView clears. Every view
 * call goes through withView, and the remaining public methods forward booking and state changes
 * to the view.
 */
package com.norroria.welreza.client.android.ui.po.details;

import android.location.Location;

import com.norroria.welreza.client.android.base.helper.GeneralEventsSourceContainer;
import com.norroria.welreza.client.android.base.presenter.ApiCheckerPresenterImpl;
import com.norroria.welreza.client.android.di.scope.PerActivity;
import com.norroria.welreza.client.android.ui.po.details.viewmodel.PostOfficeDetailsViewModel;
import com.norroria.welreza.client.android.ui.po.details.viewmodel.PostOfficeDetailsViewModelMapper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.welreza.android.domain.model.location.LocationModel;
import ru.welreza.android.domain.usecase.fb.GetPostOfficeFeedback;
import ru.welreza.android.domain.usecase.po.GetPostOfficeAndMapParams;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.repository.GeolocationRepository;
import ru.welreza.android.repository.OpsBookingRepository;
import ru.welreza.entities.po.PostOffice;
import ru.welreza.entities.po.PostWorkDay;
import ru.welreza.entities.po.booking.OpsBookingInfoEntity;

/**
 * Loads the post office of the details screen (by the view's postal code) and answers its feedback
 * and booking actions.
 */
@PerActivity
public final class PostOfficeDetailsPresenter extends ApiCheckerPresenterImpl<PostOfficeDetailsView> {

    private final PostOfficeDetailsViewModelMapper viewModelMapper;
    private final GeolocationRepository geolocationRepository;
    private final GetPostOfficeAndMapParams getPostOfficeAndMapParams;
    private final GetPostOfficeFeedback getPostOfficeFeedback;
    private final OpsBookingRepository opsBookingRepository;
    private final GeneralEventsSourceContainer generalEventsSourceContainer;
    /**
     * Holds every subscription this presenter starts. clear() disposes them but keeps the
     * container usable, so a view attached again can still load.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public PostOfficeDetailsPresenter(PostOfficeDetailsViewModelMapper viewModelMapper,
                                      GeolocationRepository geolocationRepository,
                                      GetPostOfficeAndMapParams getPostOfficeAndMapParams,
                                      GetPostOfficeFeedback getPostOfficeFeedback,
                                      CheckApiVersion checkApiVersion,
                                      OpsBookingRepository opsBookingRepository,
                                      GeneralEventsSourceContainer generalEventsSourceContainer) {
        super(checkApiVersion);
        this.viewModelMapper = viewModelMapper;
        this.geolocationRepository = geolocationRepository;
        this.getPostOfficeAndMapParams = getPostOfficeAndMapParams;
        this.getPostOfficeFeedback = getPostOfficeFeedback;
        this.opsBookingRepository = opsBookingRepository;
        this.generalEventsSourceContainer = generalEventsSourceContainer;
    }

    /** A restored view shows its model again; a new one loads the office. */
    @Override
    public void attachView(PostOfficeDetailsView view) {
        super.attachView(view);
        if (view.getViewModel() == null) {
            loadOffice();
        } else {
            view.showViewModel(view.getViewModel());
        }
    }

    @Override
    public void detachView() {
        // Subscriptions are disposed before the base class releases the view, so no pending result
        // is delivered in between.
        disposables.clear();
        super.detachView();
    }

    public void loadOffice() {
        withView(view -> {
            // During a pull-to-refresh the refresh indicator is already showing, so the full
            // loading state is shown only when no refresh is running. reloadFromView sets
            // refreshing first for exactly this reason.
            if (!view.isRefreshing()) {
                view.showLoading();
            }
            // The postal code is handed to the use case through a setter just before execute, so
            // each load uses the code the view reports at that moment.
            getPostOfficeAndMapParams.setPostOfficeId(view.getPostalCode());
            disposables.add(getPostOfficeAndMapParams.execute(new GetPostOfficeAndMapParams.Callback() {
                @Override
                public void onComplete() {
                    // Completion only turns off the refresh indicator. Hiding the loading state
                    // happens in showOffice, when a result arrives.
                    withView(v -> v.setRefreshing(false));
                }

                @Override
                public void onLoaded(GetPostOfficeAndMapParams.Result result) {
                    withView(v -> showOffice(v, result));
                }

                @Override
                public void onError() {
                    withView(PostOfficeDetailsView::showError);
                }
            }));
        });
    }

    private void showOffice(PostOfficeDetailsView view, GetPostOfficeAndMapParams.Result result) {
        LocationModel locationModel = result.getLocation();
        // The location is optional: without it no position is sent to the view, but the details
        // are still shown.
        if (locationModel != null) {
            // An Android Location is built only to carry the two coordinates to the view.
            Location location = new Location("");
            location.setLatitude(locationModel.getLatitude());
            location.setLongitude(locationModel.getLongitude());
            view.showLocation(location);
        }
        PostOffice postOffice = result.getPostOffice();
        PostOfficeDetailsViewModel viewModel = viewModelMapper.map(postOffice);
        view.showViewModel(viewModel);
        view.hideLoading();
        // The working-hours call combines fields of the mapped view model with the non-working
        // days taken from the raw office, so both are needed here.
        view.showWorkingHours(viewModel.getTrafficInfo(), nonWorkingDays(postOffice), viewModel.getHourTraffic(), viewModel.getClosed());
    }

    /** The week day ids of the days without work hours. */
    private static Set<Integer> nonWorkingDays(PostOffice postOffice) {
        // For example, if the entries with week day ids 6 and 7 report no work hours, the result
        // is {6, 7}. A null list gives an empty set, and a repeated id counts once.
        Set<Integer> days = new HashSet<>();
        List<PostWorkDay> workingHours = postOffice.getWorkingHours();
        if (workingHours != null) {
            for (PostWorkDay day : workingHours) {
                if (!day.hasWorkHours()) {
                    days.add(day.getWeekDayId());
                }
            }
        }
        return days;
    }

    /** Pull to refresh and the return from booking reload the office under the shown content. */
    public void reloadFromView() {
        // Setting refreshing first makes loadOffice skip showLoading, so the current content stays
        // visible under the indicator.
        withView(view -> view.setRefreshing(true));
        loadOffice();
    }

    /** The correction section: opens the correction screen. */
    public void onRetry() {
        // Only forwards to the view's showRetry; nothing is reloaded here.
        withView(PostOfficeDetailsView::showRetry);
    }

    /** The evaluation section: opens the evaluation screen unless the office was already evaluated. */
    public void refreshOnResume() {
        // The subscription is added to disposables, so detaching the view disposes it. A true
        // result shows the available state and false shows the unavailable one. Errors go to the
        // base class's common handling, with its second argument set to true.
        withView(view -> disposables.add(getPostOfficeFeedback.observeFeedbackCheck(view.getPostalCode())
            .subscribe(available -> withView(v -> {
                if (available) {
                    v.showLocationAvailable();
                } else {
                    v.showLocationUnavailable();
                }
            }), error -> handleCommonErrors(error, true))));
    }

    public void showBookingInfo(OpsBookingInfoEntity bookingInfo) {
        // Forwards the booking info to the view unchanged.
        withView(view -> view.showBookingInfo(bookingInfo));
    }

    /** Feedback sent (or queued when offline): the thanks snackbar, then the main screen when app evaluation is wanted. */
    public void setLoadingState(boolean wasOffline, boolean needAppEvaluation) {
        // Both flags go straight to setBookingEnabled; the presenter keeps no state of its own for
        // them.
        withView(view -> view.setBookingEnabled(wasOffline, needAppEvaluation));
    }

    /** Feedback sent (or queued when offline): the thanks text. */
    public void setLoading(boolean wasOffline) {
        // Forwards the flag unchanged to the view's showProgress.
        withView(view -> view.showProgress(wasOffline));
    }
}
