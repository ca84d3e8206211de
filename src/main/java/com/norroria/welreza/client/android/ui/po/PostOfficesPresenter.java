/*
 * Drives the post-office list and map screen. Each search is built by combining the view's current
 * state (device location, search query, selected address, tab index, geo object) with the
 * presenter's own filters, search text and flags into FindNearbyPostOfficeArgs. It then runs
 * FindNearbyPostOffices through one of two callbacks, and the zoom callback also updates the
 * selected-location marker. Each load disposes the previous search subscription, and location
 * updates live in a SerialDisposable, so each new stream replaces the old one. Account
 * registration changes clear the service filters, and detachView, onPause and destroy each release
 * a different subscription.
 */
package com.norroria.welreza.client.android.ui.po;

import android.content.IntentSender;
import android.location.Location;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.presenter.ApiCheckerPresenterImpl;
import com.norroria.welreza.client.android.di.scope.PerActivity;
import com.norroria.welreza.client.android.ui.po.search.MixedSearchView;
import com.norroria.welreza.client.android.ui.po.viewmodel.PostOfficeViewModelMapper;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.SerialDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.welreza.android.domain.model.ud.UserInfo;
import ru.welreza.android.domain.provider.api.FindNearbyPostOfficeArgs;
import ru.welreza.android.domain.provider.cache.MobileAccountCache;
import ru.welreza.android.domain.time.TimeProvider;
import ru.welreza.android.domain.usecase.base.EmptyDisposable;
import ru.welreza.android.domain.usecase.po.FindNearbyPostOffices;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.repository.GeolocationRepository;
import ru.welreza.android.utils.AppUtils;
import ru.welreza.android.utils.PermissionUtils;
import ru.welreza.android.utils.SafeRunnable;
import ru.welreza.core.utils.LocationHelper;

/**
 * Presenter class that finds nearby Post Offices.
 */
@PerActivity
public final class PostOfficesPresenter extends ApiCheckerPresenterImpl<PostOfficesView> {

    /**
     * Fallback position used when neither a user location nor a device location exists.
     */
    private static final Location DEFAULT_LOCATION;
    /**
     * Amount onLoadMore adds to the selected tab index, which createArgs passes as setTop: an
     * index of 0 becomes 3, so the next search is built with top 3.
     */
    private static final Integer LOAD_STEP = 3;

    static {
        DEFAULT_LOCATION = new Location("");
        DEFAULT_LOCATION.setLatitude(55.75403568082668d);
        DEFAULT_LOCATION.setLongitude(37.61904553400328d);
        // The provider "DEFAULT" is what applyLocation compares against, so it can tell a device
        // location that is this fallback from a real fix.
        DEFAULT_LOCATION.setProvider("DEFAULT");
    }

    private final FindNearbyPostOffices findNearbyUseCase;
    private final PostOfficeViewModelMapper viewModelMapper;
    private final PermissionUtils permissionUtils;
    private final LocationHelper locationHelper;
    private final GeolocationRepository geolocationRepository;
    private final MobileAccountCache mobileAccountCache;
    private final Scheduler mainScheduler;
    private final TimeProvider timeProvider;

    /**
     * Replaced on every load, and the earlier subscription is disposed before the replacement is
     * created.
     */
    private Disposable nearbySubscription = new EmptyDisposable();
    private final Disposable pendingSubscription = new EmptyDisposable();
    private Disposable accountSubscription = new EmptyDisposable();
    /**
     * SerialDisposable.set disposes the value it replaces, so repeated subscribeLocationUpdates
     * calls keep at most one location stream alive.
     */
    private final SerialDisposable locationUpdates = new SerialDisposable();

    /**
     * Set when the filters change while no view is attached; onActivityResult clears it with
     * getAndSet and reapplies the filters once.
     */
    private final AtomicBoolean reloadPending = new AtomicBoolean(false);

    /**
     * Null means no filter; both null and an empty list leave the filter button disabled in
     * onActivityResult.
     */
    private ArrayList<String> serviceFilters;

    String searchText;
    /**
     * When non-null, this takes priority in createArgs, marks the args as user-located, selects
     * the list title and makes onActivityResult set tab index 10.
     */
    Location userLocation = null;
    boolean isBookingMode = false;
    boolean isInfoOnly = false;

    public PostOfficesPresenter(
            FindNearbyPostOffices findNearbyUseCase,
            PostOfficeViewModelMapper viewModelMapper,
            CheckApiVersion checkApiVersion,
            PermissionUtils permissionUtils,
            LocationHelper locationHelper,
            GeolocationRepository geolocationRepository,
            MobileAccountCache mobileAccountCache,
            Scheduler mainScheduler,
            TimeProvider timeProvider
    ) {
        super(checkApiVersion);
        this.findNearbyUseCase = findNearbyUseCase;
        this.viewModelMapper = viewModelMapper;
        this.permissionUtils = permissionUtils;
        this.locationHelper = locationHelper;
        this.geolocationRepository = geolocationRepository;
        this.mobileAccountCache = mobileAccountCache;
        this.mainScheduler = mainScheduler;
        this.timeProvider = timeProvider;

        // Subscribed in the constructor rather than on attach, so account changes are followed for
        // the presenter's whole life until destroy disposes it.
        observeAccount();
    }

    /**
     * Java runs field initializers before the constructor body, so both callbacks exist even
     * though they are declared after the constructor. nearbyCallback only shows results.
     */
    private final FindNearbyPostOffices.Callback nearbyCallback = new FindNearbyPostOfficesCallback();
    private final FindNearbyPostOffices.Callback zoomCallback = new FindNearbyPostOfficesAndZoomToSpanCallback();

    private final Runnable locateRunnable = new SafeRunnable() {
        @Override
        protected void runSafely() {
            withView(view -> {
                // Read once into a local so the null check and the map move use the same value.
                Location location = userLocation;
                if (location != null) {
                    view.moveMapTo(location);
                    loadNearbyZoom(createArgs(view));
                } else if (!view.isMapReady()) {
                    view.moveMapTo(DEFAULT_LOCATION);
                    loadNearbyZoom(createArgs(view));
                }
            });
        }
    };

    private void subscribeLocationUpdates() {
        // The stream emits DEFAULT_LOCATION, converted to the entity type, and then the
        // repository's updates. throttleLast on mainScheduler delivers only the latest value in
        // each one-second window, so a real fix that arrives within the first second replaces the
        // fallback before it is delivered.
        locationUpdates.set(Observable.just(DEFAULT_LOCATION)
                .map(androidLocation -> new ru.welreza.entities.location.Location(
                        androidLocation.getLatitude(),
                        androidLocation.getLongitude(),
                        androidLocation.getTime()))
                .concatWith((Observable<ru.welreza.entities.location.Location>) geolocationRepository.observeLocation(true))
                .throttleLast(1, TimeUnit.SECONDS, mainScheduler)
                .doOnNext(new Consumer<ru.welreza.entities.location.Location>() {
                    // A new Consumer is created on each subscribe, so this flag resets per stream:
                    // only the first delivered location moves the map and sets the user and
                    // selected markers, and later ones go only to onLocation.
                    private boolean first = true;

                    @Override
                    public void accept(ru.welreza.entities.location.Location entity) {
                        if (first) {
                            first = false;
                            final Location location =
                                    new Location("");
                            location.setLatitude(entity.getLatitude());
                            location.setLongitude(entity.getLongitude());
                            getView().moveMapTo(location);
                            getView().showUserLocation(location);
                            getView().showSelectedLocation(location);
                        }
                    }
                })
                .subscribe(this::onLocation, this::onLocationError));
    }

    private void unsubscribeLocation() {
        // Disposes the current stream and stores nothing in its place; a later
        // subscribeLocationUpdates starts a fresh stream.
        locationUpdates.set(null);
    }

    private void observeAccount() {
        // Only isRegistered is compared, so other account changes are ignored. For example,
        // emissions false, false, true become false, true after distinctUntilChanged, and then
        // just true after skip(1).
        this.accountSubscription = mobileAccountCache.getAccounts()
                .distinctUntilChanged((userInfo, userInfo2) -> userInfo.isRegistered() == userInfo2.isRegistered())
                .skip(1) // Skip the first and react only to the changes
                .observeOn(mainScheduler)
                .subscribe(this::onAccountChanged);
    }

    /**
     * Differs from loadNearbyZoom only in the callback: results are shown, but the
     * selected-location marker is left unchanged.
     */
    private void loadNearby(final FindNearbyPostOfficeArgs args) {
        nearbySubscription.dispose();
        nearbySubscription = findNearbyUseCase
                .setArgs(args)
                .execute(nearbyCallback);
    }

    private void loadNearbyZoom(final FindNearbyPostOfficeArgs args) {
        nearbySubscription.dispose();
        nearbySubscription = findNearbyUseCase
                .setArgs(args)
                .execute(zoomCallback);
    }

    /**
     * Returns arguments for nearby offices search depends on current state of UI
     *
     * @param view View to read desired position.
     * @return Arguments for FindNearbyPostOffices use-case.
     */
    private FindNearbyPostOfficeArgs createArgs(final PostOfficesView view) {
        // The position is chosen in this order: userLocation, then the view's device location,
        // then DEFAULT_LOCATION when the device location is null.
        Location location = view.getDeviceLocation();
        boolean locationDisabled = location == null;

        if (userLocation != null) location = userLocation;
        else if (locationDisabled) location = DEFAULT_LOCATION;

        return createArgs(view, location);
    }

    private FindNearbyPostOfficeArgs createArgs(final PostOfficesView view, final Location location) {
        // Whenever a search query is set, latitude and longitude are passed as null, and the query
        // goes into the address field of the args instead.
        final boolean noFilter = view.getSearchQuery() == null;
        FindNearbyPostOfficeArgs args = new FindNearbyPostOfficeArgs(
                noFilter ? location.getLatitude() : null,
                noFilter ? location.getLongitude() : null,
                view.getSelectedAddress(),
                serviceFilters,
                searchText,
                userLocation != null,
                timeProvider,
                isInfoOnly
        );
        // The selected tab index is reused as the top value of the search, which is why onLoadMore
        // and onSearchText change the tab before loading.
        args.setTop(view.getSelectedTabIndex());
        args.setYandexAddress(view.getSearchQuery());
        args.setYandexGeoObject(view.getGeoObject());
        return args;
    }

    private void onLocation(ru.welreza.entities.location.Location entity) {
        withView(view -> applyLocation(entity, view));
    }

    /**
     * No-permission errors show the refreshing state, provider errors go to the view for
     * resolution, and any other error hides the content.
     */
    private void onLocationError(Throwable throwable) throws IntentSender.SendIntentException {
        if (throwable instanceof GeolocationRepository.NoPermissionException) {
            getView().showRefreshing();
        } else if (throwable instanceof GeolocationRepository.ApiProviderException) {
            getView().showResolutionError(
                    ((GeolocationRepository.ApiProviderException) throwable));
        } else {
            getView().hideContent();
        }
    }

    private void refreshNearby(final PostOfficesView view) {
        view.setRefreshEnabled(true);
        loadNearbyZoom(createArgs(view));
    }

    /**
     * Converts the entity to an Android Location and always shows it. The map is re-centered only
     * when the current device location is the "DEFAULT" fallback.
     */
    private void applyLocation(final ru.welreza.entities.location.Location entity, final PostOfficesView view) {
        Location location = new Location("");
        location.setLatitude(entity.getLatitude());
        location.setLongitude(entity.getLongitude());

        final boolean mapReady = view.isMapReady();
        final boolean hasLocation = view.getUserLocation() != null;
        final Location currentLocation = view.getDeviceLocation();

        view.showLocation(location);

        final boolean isDefaultLocation = currentLocation != null
                && "DEFAULT".equals(currentLocation.getProvider());

        if (isDefaultLocation) {
            view.moveMapTo(location);
        }

        // Check if we need to load new items
        if ((!isDefaultLocation && view.isConfirmEnabled() || mapReady && hasLocation) && !view.isLoading()) {
            return;
        }
        loadNearbyZoom(createArgs(view));
    }

    public void onPostOfficeFound(MixedSearchView.PostOfficeFoundEvent event) {
        withView(view -> {
            view.hideMap();
            view.showOfficeDetails(
                    event.postOfficeSuggestionViewModel.getPostalCode(),
                    event.postOfficeSuggestionViewModel.getPochtomat());
        });
    }

    public void onAddressSelected(MixedSearchView.AddressFoundEvent event) {
        withView(view -> onAddressFound(event, view));
    }

    /**
     * The chosen address goes to showPostalCodeError, and the search is cleared before args are
     * built, so the new search runs without the old query.
     */
    private void onAddressFound(final MixedSearchView.AddressFoundEvent event, final PostOfficesView view) {
        view.hideMap();
        view.showPostalCodeError(event.addressSuggestionViewModel.getAddress());
        view.clearSearch();
        loadNearbyZoom(createArgs(view));
    }

    void onGeolocationRequested() {
        withView(this::handleLocationPermission);
    }

    /**
     * If isPostalCodeValid accepts the permission message, the confirm dialog and refreshing state
     * are shown and no location stream starts; otherwise location updates begin.
     */
    private void handleLocationPermission(final PostOfficesView view) {
        if (view.isPostalCodeValid(permissionUtils.getMessage())) {
            view.showConfirmDialog();
            view.showRefreshing();
        } else {
            subscribeLocationUpdates();
        }
    }

    public void onMapReady() {
        withView(PostOfficesView::hideMap);
    }

    void onSearchCleared() {
        withView(this::onListRefresh);
    }

    private void onListRefresh(final PostOfficesView view) {
        view.clearSearch();
        loadNearbyZoom(createArgs(view));
    }

    void onViewStateCheck() {
        withView(this::checkLocationState);
    }

    private void checkLocationState(final PostOfficesView view) {
        // When offline, nothing below runs. Otherwise one of two messages is always shown, chosen
        // by whether userLocation is set.
        if (view.isOffline()) return;

        if (userLocation == null) {
            view.showEmptyMessage();
        } else {
            view.showNoLocationError();
        }
        if (!view.isLoadingMore()) {
            view.showPochtamatOnMap();
        }
        // Location updates start here only when the list has items and the map is hidden.
        if (!view.isListEmpty() && !view.isMapVisible()) {
            subscribeLocationUpdates();
        }
    }

    void onLocationOff() {
        withView(this::onLocationDisabled);
    }

    /**
     * The stream is subscribed even with location off, because it emits DEFAULT_LOCATION first.
     * When the helper reports location disabled, the map is also centered on the fallback and a
     * search runs there.
     */
    private void onLocationDisabled(final PostOfficesView view) {
        view.setMapEnabled(false);
        subscribeLocationUpdates();

        if (!locationHelper.isLocationEnabled()) {
            view.moveMapTo(DEFAULT_LOCATION);
            loadNearbyZoom(createArgs(view));
        }
    }

    void onPageIncrease() {
        withView(this::onLoadMore);
    }

    private void onLoadMore(final PostOfficesView view) {
        // The tab index is raised before createArgs reads it, so the new top value reaches the
        // search: an index of 3 becomes 6.
        view.setSelectedTab(view.getSelectedTabIndex() + LOAD_STEP);
        view.setProgressVisible(true);
        loadNearbyZoom(createArgs(view));
    }

    void onEmptyLocation() {
        withView(this::onShowNoLocation);
    }

    private void onShowNoLocation(final PostOfficesView view) {
        view.setMapEnabled(true);

        // A search runs only when there is no user location and confirm is disabled; the map moves
        // to the fallback only if it is not ready yet.
        if (view.getUserLocation() == null && !view.isConfirmEnabled()) {
            if (!view.isMapReady()) view.moveMapTo(DEFAULT_LOCATION);
            loadNearbyZoom(createArgs(view));
        }
    }

    void onResumeLocation() {
        withView(this::restoreUserLocation);
    }

    /**
     * The branches are checked in order: a known user location wins, then the permission
     * rationale, then the empty state when location services are off, and only otherwise a plain
     * subscription. With a user location and confirm enabled, the non-zoom callback is used after
     * the location is shown.
     */
    private void restoreUserLocation(final PostOfficesView view) {
        final Location location = view.getUserLocation();
        if (location != null) {
            view.showPostalCodeError(null);
            view.moveMapTo(location);
            view.clearSearch();
            if (view.isConfirmEnabled()) {
                view.showUserLocation(location);
                loadNearby(createArgs(view));
            } else {
                loadNearbyZoom(createArgs(view));
            }
            subscribeLocationUpdates();
        } else if (permissionUtils.shouldShowRationale()) {
            if (view.isPostalCodeValid(permissionUtils.getMessage())) {
                view.showConfirmDialog();
            } else {
                subscribeLocationUpdates();
            }
        } else if (!locationHelper.isLocationEnabled()) {
            view.showEmptyState();
        } else {
            subscribeLocationUpdates();
        }
    }

    void onRefreshClicked() {
        withView(this::onStartLoading);
    }

    /**
     * Same steps as refreshNearby: it enables the refresh state and then runs a zoom search.
     */
    private void onStartLoading(final PostOfficesView view) {
        view.setRefreshEnabled(true);
        loadNearbyZoom(createArgs(view));
    }

    void onTextSearch(final String text) {
        withView(view -> onSearchText(text, view));
    }

    private void onSearchText(final String text, final PostOfficesView view) {
        // The tab index is fixed at 3 before args are built, so a text search always starts with
        // top 3.
        view.setSelectedTab(3);
        view.showAddress(text);
        view.clearSearch();
        loadNearbyZoom(createArgs(view));
    }

    void onLocationSelected(final Location location, final double zoom) {
        withView(view -> onMapLocationChanged(location, zoom, view));
    }

    /**
     * Passes the view's device location straight to the two-argument createArgs, so the
     * userLocation and DEFAULT priority is not applied, and uses the non-zoom callback.
     */
    private void onMapLocationChanged(final Location location, final double zoom, final PostOfficesView view) {
        view.moveMapTo(location);
        view.setSearchRadius(zoom);
        view.showPostalCodeError(null);
        view.clearSearch();
        loadNearby(createArgs(view, view.getDeviceLocation()));
    }

    void stopLocationUpdates() {
        unsubscribeLocation();
    }

    /**
     * The list is created on the first add, and duplicates are appended as given. Going through
     * setServiceFilters means a reload, or the pending flag, follows.
     */
    void addServiceFilter(final String service) {
        if (serviceFilters == null) {
            serviceFilters = new ArrayList<>();
        }
        serviceFilters.add(service);
        setServiceFilters(serviceFilters);
    }

    /**
     * Null clears the filters. The flag is set only when no view is attached; onActivityResult
     * later replays the reload.
     */
    void setServiceFilters(final ArrayList<String> serviceFilters) {
        this.serviceFilters = serviceFilters;

        if (!isViewAttached()) {
            reloadPending.set(true);
        }

        withView(this::refreshNearby);
    }

    public ArrayList<String> getServiceFilters() {
        return serviceFilters;
    }

    /**
     * The title is chosen in this order: user location set, then booking mode, then the default
     * navigation title.
     */
    int getTitleRes() {
        if (userLocation != null) {
            return R.string.ops_list_post_offices_title;
        } else if (isBookingMode) {
            return R.string.ops_list_booking_title;
        } else {
            return R.string.bottom_navigation_item_post_offices;
        }
    }

    boolean isUserLocationSet() {
        return userLocation != null;
    }

    /**
     * The UserInfo value is not read; any registration change clears the filters and disables the
     * filter button.
     */
    private void onAccountChanged(final UserInfo userInfo) {
        setServiceFilters(null);
        withView(view -> view.setButtonEnabled(false));
    }

    @Override
    public void destroy() {
        // The account subscription is disposed only here, because it is created in the constructor
        // rather than on attach.
        accountSubscription.dispose();
        super.destroy();
    }

    @Override
    public void detachView() {
        // Cancels the running search and removes any queued locateRunnable before the base class
        // detaches the view. The location stream is stopped in onPause and stopLocationUpdates
        // instead.
        nearbySubscription.dispose();
        pendingSubscription.dispose();
        AppUtils.removeCallbacks(locateRunnable);

        super.detachView();
    }

    @Override
    public void onPause() {
        unsubscribeLocation();
        super.onPause();
    }

    @Override
    public void onActivityResult(final PostOfficesView view, final int resultCode) {
        super.onActivityResult(view, resultCode);

        if (!view.isLoading() || view.isMapVisible()) {
            view.hideLoading();
            view.showOffices(view.getOfficeViewModels(), view.isNavigationAvailable());
            view.setListVisible(view.isConfirmEnabled());

            final Location location = view.getUserLocation();
            if (location != null) {
                view.showLocation(location);
            }

            if (view.hasLocationPermission()) {
                view.showOfficeList();
            } else if (view.isSelectionConfirmed()) {
                view.requestLocationPermission();
            } else {
                view.clearSearch();
            }

            if ((view.isPermissionGranted() || view.isSearchEmpty()) && !nearbySubscription.isDisposed()) {
                loadNearbyZoom(createArgs(view));
            }

            if (!view.isMapVisible()) {
                // On devices with runtime permissions where a rationale is due, the refreshing
                // state is shown instead of starting location updates.
                if (AppUtils.isRuntimePermissionsSupported() &&
                        permissionUtils.shouldShowRationale()) {
                    view.showRefreshing();
                } else subscribeLocationUpdates();
            }

            view.setButtonEnabled(serviceFilters != null && !serviceFilters.isEmpty());

            // getAndSet clears the flag in the same step, so the owed filter reload runs at most
            // once per set.
            if (reloadPending.getAndSet(false)) {
                setServiceFilters(serviceFilters);
            }
        }

        if (userLocation != null) {
            view.setSelectedTab(10);
        }
    }

    /**
     * With confirm enabled, the user location is preferred and the device location is the
     * fallback; otherwise the order is reversed. super runs first, so the list is shown before the
     * marker changes.
     */
    private class FindNearbyPostOfficesAndZoomToSpanCallback extends FindNearbyPostOfficesCallback {

        @Override
        public void onOfficesLoaded(List offices) {
            super.onOfficesLoaded(offices);
            withView(view -> {
                final Location deviceLocation = view.getDeviceLocation();
                final Location userLocation = view.getUserLocation();
                if (view.isConfirmEnabled()) {
                    view.showSelectedLocation(userLocation != null ? userLocation : deviceLocation);
                } else {
                    view.showSelectedLocation(deviceLocation != null ? deviceLocation : userLocation);
                }
            });
        }
    }

    private class FindNearbyPostOfficesCallback implements FindNearbyPostOffices.Callback {

        @Override
        public void onSessionExpired() {
            withView(view -> {
                view.showOffices(null, false);
                view.scrollToTop();
            });
        }

        @Override
        public void onOfficesLoaded(List offices) {
            withView(view -> showResults(offices, view));
        }

        private void showResults(final List offices, final PostOfficesView view) {
            // More than three offices marks the list as having more: 4 gives true, 3 gives false.
            // showOffices is called even for an empty list, which then also opens settings.
            final boolean hasMore = offices.size() > 3;
            view.showOffices(viewModelMapper.mapList(offices), hasMore);
            if (offices.isEmpty()) {
                view.openSettings();
            } else {
                if (!view.hasLocationPermission()) {
                    view.showOfficeList();
                }
            }
        }

        @Override
        public void onNoConnection() {
            withView(view -> {
                view.showOffices(null, false);
                view.dismissDialog();
            });
        }

        @Override
        public void onError() {
            withView(view -> {
                view.showOffices(null, false);
                view.scrollToTop();
            });
        }

        @Override
        public void onUnavailable() {
            withView(view -> {
                view.showOffices(null, false);
                view.showUnsupportedApi();
            });
        }

        @Override
        public void onBlocked(boolean isBlocked) {
            // Delegates to the base presenter's performSignOut with the blocked flag unchanged.
            performSignOut(isBlocked);
        }

        @Override
        public void onFinish() {
            withView(view -> {
                if (!view.isOffline()) {
                    view.hideLoading();
                }
                view.setRefreshEnabled(false);
                view.setProgressVisible(false);
            });
        }
    }
}
