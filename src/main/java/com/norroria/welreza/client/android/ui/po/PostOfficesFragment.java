/*
 * Hosts a post office search screen that combines a paged office list, an embedded map child
 * fragment and a search overlay child fragment under a toolbar with filter and search items. It
 * works as the view for an MVP presenter and a presentation model: the presenter pushes offices,
 * locations and errors in through the view methods, and user actions flow back out through
 * presenter calls or actions passed to the model. Two view animators carry the visible state, one
 * switching between loading and content and one switching between the list and an error panel, and
 * their displayed indices are mirrored in fields. Work that needs a resumed fragment is queued as
 * pending action codes and replayed in onResume. The fragment runs inside either the main activity
 * or TrackedItemDetailsPostOfficeActivity, and several toolbar, back press and bottom navigation
 * paths branch on which host it is.
 */
package com.norroria.welreza.client.android.ui.po;

import com.norroria.welreza.client.android.di.component.PresentationComponentKt;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.fragment.ClosableFragment;
import com.norroria.welreza.client.android.databinding.FragmentPostOfficesBinding;
import com.norroria.welreza.client.android.ui.main.ApiCheckerMainMvpFragment;
import com.norroria.welreza.client.android.ui.main.BottomNavigationVisibilityController;
import com.norroria.welreza.client.android.ui.main.MainActivity;
import com.norroria.welreza.client.android.ui.po.details.PostOfficeDetailsActivity;
import com.norroria.welreza.client.android.ui.po.map.SearchMapFragment;
import com.norroria.welreza.client.android.ui.po.search.MixedSearchFragment;
import com.norroria.welreza.client.android.ui.po.search.MixedSearchView;
import com.norroria.welreza.client.android.ui.po.services.PostServicesScreen;
import com.norroria.welreza.client.android.ui.po.viewmodel.PostOfficeViewModel;
import com.norroria.welreza.client.android.ui.po.viewmodel.PostOfficeViewModels;
import com.norroria.welreza.client.android.ui.shared.LayoutTransitionListenerAdapter;
import com.norroria.welreza.client.android.ui.shared.NavigationInterceptor;
import com.norroria.welreza.client.android.ui.shared.TabSelectedListenerAdapter;
import com.norroria.welreza.client.android.ui.shared.po.PostOfficeDividerDecoration;
import com.norroria.welreza.client.android.ui.shared.search.BaseSearchFragment;
import com.norroria.welreza.client.android.ui.shared.shimmer.ShimmerLinearLayout;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialogFree;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsDialog;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressView;
import com.norroria.welreza.client.android.ui.shared.widget.SearchInputView;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;
import com.norroria.welreza.client.android.ui.tracking.details.postofficesmap.TrackedItemDetailsPostOfficeActivity;
import com.norroria.welreza.client.android.ui.tracking.details.sections.EmptyItemViewHolderDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import javax.inject.Inject;

import kotlin.Unit;

import ru.welreza.android.logger.Logger;
import ru.welreza.android.repository.GeolocationRepository;
import ru.welreza.android.utils.AppUtils;
import ru.welreza.android.utils.CollectionUtil;
import ru.welreza.android.utils.DoubleRunChecker;
import ru.welreza.android.utils.PermissionUtils;
import ru.welreza.android.utils.ToastFactory;
import ru.welreza.android.utils.UiUtils;
import ru.welreza.android.utils.extensions.ViewExtensions;
import ru.welreza.core.utils.ui.BackHandler;
import ru.welreza.entities.ads.CarouselAd;
import ru.welreza.feature.mobileads.MobileAdsFeatureInjector;
import ru.welreza.mobileapp.widget.adapterdelegates.ListDelegationAdapter;
import ru.welreza.mobileapp.widget.adapterdelegates.SingleAdapter;

public final class PostOfficesFragment
        extends ApiCheckerMainMvpFragment<PostOfficesView, PostOfficesPresenter, PostOfficesPm, FragmentPostOfficesBinding>
        implements PostOfficesView,
        SwipeRefreshLayout.OnRefreshListener,
        PostOfficeAdapter.Callbacks,
        NavigationInterceptor,
        SearchMapFragment.Callbacks,
        ClosableFragment,
        MenuItem.OnActionExpandListener,
        BaseSearchFragment.DismissSearchListener,
        MixedSearchFragment.PostOfficeFoundListener,
        MixedSearchFragment.AddressFoundListener, BackHandler {
    /**
     * Request code compared in onActivityResult for the location settings result; a RESULT_OK
     * answer calls presenter.onLocationOff, any other answer calls presenter.onEmptyLocation.
     */
    private static final int REQUEST_CODE_LOCATION_PERMISSION = 123;
    /**
     * Pending action codes kept in pendingActions; being held in a TreeSet, they replay in
     * ascending order, so for a pending set of {2, 0} the map is shown before the fade-out runs.
     */
    private static final int TO_LIST = 0x00;
    private static final int TO_SHOW_DIALOG = 0x01;
    private static final int TO_FADE_OUT_ITEM = 0x02;
    public static final String CLASS_NAME = PostOfficesFragment.class.getName();

    /**
     * The two flags are written straight into fields. opsMode becomes presenter.isBookingMode and,
     * once the view is bound, switches on the "OPS_BOOKING" service filter; pickupMode becomes
     * presenter.isInfoOnly.
     */
    public static PostOfficesFragment newInstance(final boolean opsMode, final boolean pickupMode) {
        Logger.debug(() -> "debug fragments newInstance PostOfficeFragment");
        final PostOfficesFragment fragment = new PostOfficesFragment();
        fragment.opsMode = opsMode;
        fragment.pickupMode = pickupMode;
        return fragment;
    }

    /**
     * Adds or removes this fragment as a back handler, but only when the host is MainActivity;
     * other hosts make this a no-op. It is switched on in onStart and whenever search opens or the
     * map expands, and off in onStop, onDestroyView and on search collapse.
     */
    private void registerMainCallbacks(boolean enable) {
        if (getActivity() instanceof MainActivity) {
            if (enable) {
                getMainActivity().addBackHandler(this);
            } else {
                getMainActivity().removeBackHandler(this);
            }
        }
    }

    Double distance;
    /**
     * Last location passed to moveMapTo; isMapReady reports whether it is set and
     * getDeviceLocation returns it.
     */
    Location location;
    @Inject
    PostOfficeNavigator navigator;


    private ClosableFragment.ClosableListener closableListener;
    private BottomNavigationVisibilityController bottomNavController;

    /**
     * True while at least one service filter is applied; setupToolbar redraws the filter icon from
     * it.
     */
    boolean filterEnabled = false;

    String geoObject;
    String searchText;
    /**
     * Latest office list from showOffices, shared by the list adapter and the map fragment, and
     * mutated in place when map markers are tapped.
     */
    PostOfficeViewModels models;

    @Inject
    PostOfficeAdapter adapter;

    @Inject
    PermissionUtils permissionUtils;

    @Inject
    MobileAdsFeatureInjector adsInjector;

    /**
     * Ads section of the list, built in onCreate from the ads injector and fed by
     * observeOfficeList.
     */
    ListDelegationAdapter delegationAdapter;

    /**
     * Combines an empty leading row, the ads section and the office adapter, in that order. It is
     * built in onCreate and attached to the recycler in onAfterViewBind.
     */
    ConcatAdapter concatAdapter;

    private ViewAnimator mainAnimator;
    private ViewGroup contentContainer;
    private ViewGroup mapContainer;
    private ViewAnimator listAnimator;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private ViewGroup errorContainer;
    private TextView errorText;

    private Menu menu;
    private MenuItem searchMenuItem;
    private MenuItem filterMenuItem;

    private View progressView;
    private ShimmerLinearLayout shimmerContainer;
    private View focusEater;
    private ViewGroup mainContainer;
    /**
     * Sort or tab index returned by getSelectedTabIndex. setProgressVisible compares it with 24
     * when it computes filterHidden.
     */
    int sortOrder = 3;
    /**
     * Working-hours filter key set through showAddress. isCompactMode and getEmptyMessageRes both
     * branch on its value.
     */
    String workFilter = "ALL";
    /**
     * Soft input mode that was in effect before onResume switched to adjust-resize; onPause and
     * onDestroyView put it back.
     */
    private int savedUiFlags;

    private SearchMapFragment mapFragment;
    private MixedSearchFragment searchFragment;
    boolean opsMode = false;
    boolean pickupMode = false;

    /**
     * Location given to showLocation; it is passed to a newly created map fragment and drawn there
     * as a marker.
     */
    Location userLocation;

    /**
     * True while the search action view is expanded; isOffline returns this flag, and
     * attachMixedSearch and onBackPressed branch on it.
     */
    boolean searchExpanded;
    /**
     * True while the map fills the screen and the list is hidden, as set by setListVisible;
     * isConfirmEnabled returns it.
     */
    boolean mapExpanded;

    boolean errorShown;
    boolean filterHidden;
    /**
     * Index of the child currently shown by listAnimator, compared against the swipe refresh child
     * or the error child to tell which panel is up.
     */
    int currentIndex;
    /**
     * Index of the child shown by mainAnimator, set by showLoading and hideLoading and read by
     * isLoading.
     */
    int loadingIndex;

    /**
     * Position passed to fadeOutList, kept so the fade can be replayed on resume.
     */
    private int savedPosition;
    boolean fadedOut;

    /**
     * Child fragment states captured in onSaveInstanceState and applied as initial saved state
     * when attachMixedSearch or showPochtamatOnMap has to create that child again.
     */
    Fragment.SavedState mixedSearchState;
    Fragment.SavedState mapSavedState;

    // Actions postponed until the fragment is resumed
    private final Set<Integer> pendingActions = new TreeSet<>();

    boolean refreshing;
    /**
     * The isSpecial flag from showOffices. The map receives it as its display flag only while the
     * map is not expanded, and isNavigationAvailable returns it.
     */
    boolean mapFilterActive;
    /**
     * Mirrors the last setProgressVisible argument; while it is true, canLoadMore returns false.
     */
    boolean pullRefresh;

    private final MenuItem.OnMenuItemClickListener nearbyClickListener = this::onNearbyClicked;

    /**
     * Opens the services filter screen from the toolbar filter item, routing each tap through the
     * checker's runThrottled rather than navigating directly.
     */
    private final MenuItem.OnMenuItemClickListener filterClickListener = new MenuItem.OnMenuItemClickListener() {

        // A single checker per listener instance, so its state carries across every tap on the
        // filter item.
        private final DoubleRunChecker checker = new DoubleRunChecker();

        // Does nothing once the fragment has no activity; otherwise it hands the presenter's
        // current service filters and opsMode to the navigator. It returns Unit-typed null because
        // the checker takes a Kotlin function.
        private Unit navigateToFilter() {
            if (getActivity() != null) {
                navigator.showServices(presenter.getServiceFilters(), opsMode);
            }
            return null;
        }

        @Override
        public boolean onMenuItemClick(MenuItem v) {
            checker.runThrottled(this::navigateToFilter);
            return true;
        }
    };

    /**
     * Shows the map controls again once the content container finishes animating the map_content
     * view. This pairs with setListVisible, which hides those controls when it toggles the map
     * size.
     */
    private final LayoutTransition.TransitionListener transitionListener = new LayoutTransitionListenerAdapter() {
        @Override
        public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
            if (mapFragment != null && view.getId() == R.id.map_content) {
                mapFragment.showControls();
            }
        }
    };

    /**
     * Runs a text search using the selected tab's content description; a tab without one only logs
     * a warning.
     */
    private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabSelectedListenerAdapter() {

        @Override
        public void onTabSelected(final TabLayout.Tab tab) {
            final CharSequence content = tab.getContentDescription();
            if (content == null) {
                Logger.warn(() -> "Filter's content description is null");
            } else {
                getPresenter().onTextSearch(content.toString());
            }
        }
    };

    /**
     * Requires an attached activity, because it reads the office location and postal code from the
     * host intent. opsMode and pickupMode must already be set by newInstance when this runs.
     */
    @Override
    public PostOfficesPresenter createPresenter() {
        final PostOfficesPresenter presenter = getMainComponent().postOfficesPresenter();
        presenter.userLocation = getActivity().getIntent()
                .getParcelableExtra("TAKE_FROM_OTHER_OFFICE_ARG");
        presenter.searchText = getActivity().getIntent().getStringExtra("EXTRA_POSTAL_CODE_CURRENT_OPS");
        presenter.isBookingMode = opsMode;
        presenter.isInfoOnly = pickupMode;
        return presenter;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_post_offices;
    }

    @Override
    public FragmentPostOfficesBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPostOfficesBinding.inflate(inflater);
    }

    /**
     * setupToolbar has to run before attachMixedSearch, because searchMenuItem is assigned in
     * setupToolbar and attachMixedSearch reads its action view. concatAdapter comes from onCreate,
     * which runs before the view is bound.
     */
    @Override
    public void onAfterViewBind(final View v) {
        super.onAfterViewBind(v);

        mainAnimator = v.findViewById(R.id.main_animator);
        contentContainer = v.findViewById(R.id.content);
        mapContainer = v.findViewById(R.id.map_content);
        listAnimator = v.findViewById(R.id.post_offices_list_animator);
        swipeRefresh = v.findViewById(R.id.swipe_refresh_layout_content);
        recyclerView = v.findViewById(R.id.recycler);
        errorContainer = v.findViewById(R.id.error_container);
        errorContainer.setOnClickListener(this::onErrorRetryClicked);
        errorText = v.findViewById(R.id.error);
        progressView = v.findViewById(R.id.progress);
        shimmerContainer = v.findViewById(R.id.shimmer_container);
        focusEater = v.findViewById(R.id.focus_eater);
        mainContainer = v.findViewById(R.id.main_container);

        // Shortens the main container's layout animations to 150 ms when that container has a
        // LayoutTransition.
        if (mainContainer != null) {
            LayoutTransition layoutTransition = mainContainer.getLayoutTransition();
            if (layoutTransition != null) {
                layoutTransition.setDuration(150);
            }
        }

        // Inside MainActivity the base toolbar update is used; other hosts only reset the title
        // and menu when the title differs.
        if (getActivity() instanceof MainActivity) {
            updateToolbar();
        } else {
            updateToolbarTitle();
        }

        if (opsMode) {
            filterEnabled = true;
            presenter.addServiceFilter("OPS_BOOKING");
        }

        setupToolbar();
        attachMixedSearch();

        // After recreation the child fragment manager may already hold a map fragment, so its
        // callbacks are pointed back at this instance.
        mapFragment = findMapFragment();
        if (mapFragment != null) {
            mapFragment.setCallbacks(this);
        }

        // Registers the listener that brings the map controls back after a resize animation;
        // onDestroyView removes it again.
        contentContainer.getLayoutTransition()
                .addTransitionListener(transitionListener);
        swipeRefresh.setColorSchemeResources(R.color.common_xenon, R.color.common_sky_light);
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(concatAdapter);

        Drawable decoration = ContextCompat.getDrawable(v.getContext(), R.drawable.divider_post_office);
        if (decoration != null) {
            recyclerView.addItemDecoration(new PostOfficeDividerDecoration(decoration));
        }

        // Cleared again in onDestroyView, so the adapter stops holding this fragment after its
        // view is gone.
        adapter.setCallbacks(this);
    }

    /**
     * Dependencies are injected first, because navigator, adsInjector and adapter are used further
     * down. With no activity the method returns before either adapter is built.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        injectDependencies();

        Logger.debug(() -> "debug fragments onCreate PostOfficeFragment, getActivity: %s", getActivity());
        if (getActivity() == null) {
            return;
        }

        String postalCode = getActivity().getIntent().getStringExtra("EXTRA_POSTAL_CODE");


        // The details screen for an intent-supplied postal code opens only on first creation; when
        // savedInstanceState is present it is not opened again.
        if (postalCode != null && savedInstanceState == null) {
            showOfficeDetails(postalCode, false);
        }

        // Ad clicks are cast to CarouselAd and forwarded through onAdClicked.
        delegationAdapter = adsInjector.createDelegationAdapter(ad -> onAdClicked((CarouselAd) ad));
        concatAdapter = new ConcatAdapter(
                new SingleAdapter(new EmptyItemViewHolderDelegate()),
                delegationAdapter,
                adapter
        );
    }

    /**
     * Reuses the search child found by tag, or creates one, restores any saved state and adds it
     * to root_container, visible only while search is expanded. When an existing child is found
     * during an expanded search, it is shown again and the input is refocused with a delay. Either
     * way the toolbar action view, used both as SearchInputView and as ClearProgressView, gets its
     * hint and is wired to the child.
     */
    private void attachMixedSearch() {
        searchFragment = findMixedSearchFragment();
        if (searchFragment == null) {
            searchFragment = MixedSearchFragment.newInstance();
            if (mixedSearchState != null) {
                searchFragment.setInitialSavedState(mixedSearchState);
            }
            final FragmentTransaction t = getChildFragmentManager().beginTransaction();
            t.add(R.id.root_container, searchFragment, MixedSearchFragment.TAG);
            if (!isOffline()) {
                t.hide(searchFragment);
            } else {
                t.show(searchFragment);
            }
            t.commit();
        } else if (isOffline()) {
            getChildFragmentManager()
                    .beginTransaction()
                    .show(searchFragment).commit();
            openSearchInput(((SearchInputView) searchMenuItem.getActionView()).getEditText(), true);
        }

        ((ClearProgressView) searchMenuItem.getActionView()).setHint(getString(R.string.post_offices_address_or_postal_code));
        searchFragment.attachSearchInput((ClearProgressView) searchMenuItem.getActionView());
    }

    /**
     * Releases the child fragment, menu and listener references taken in onAfterViewBind and
     * setupToolbar, unregisters the back handler and restores the saved soft input mode before the
     * view is torn down.
     */
    @Override
    public void onDestroyView() {
        searchFragment = null;
        if (mapFragment != null) {
            mapFragment.setCallbacks(null);
            mapFragment = null;
        }

        // Empties the toolbar menu; the next setupToolbar sees zero items and inflates it again.
        menu.clear();

        menu = null;

        searchMenuItem.setOnActionExpandListener(null);

        searchMenuItem = null;
        filterMenuItem = null;

        final LayoutTransition lt = contentContainer.getLayoutTransition();
        if (lt != null) {
            lt.removeTransitionListener(transitionListener);
        }

        swipeRefresh.setOnRefreshListener(null);
        adapter.setCallbacks(null);

        registerMainCallbacks(false);

        if (getActivity() != null) {
            UiUtils.setSoftInputMode2(getActivity(), savedUiFlags);
        }

        super.onDestroyView();
    }

    /**
     * Refreshes the ads rows, then replays the queued actions, or shows the map when nothing is
     * queued. For example, with only TO_SHOW_DIALOG queued the location dialog appears and the map
     * is not shown on this pass.
     */
    @Override
    public void onResume() {
        super.onResume();

        delegationAdapter.notifyDataSetChanged();

        if (!pendingActions.isEmpty()) {
            // The queue is copied and cleared before iterating because fadeOutList adds
            // TO_FADE_OUT_ITEM back while it runs. That keeps the fade queued for the next resume
            // without modifying the set during iteration.
            TreeSet<Integer> actions = new TreeSet<>(pendingActions);
            pendingActions.clear();
            for (Integer action : actions) {
                switch (action) {
                    case TO_LIST:
                        showPochtamatOnMap();
                        break;
                    case TO_SHOW_DIALOG:
                        showEmptyState();
                        break;
                    case TO_FADE_OUT_ITEM:
                        fadeOutList(savedPosition);
                        break;
                    default:
                        // do nothing;
                }
            }
        } else {
            showPochtamatOnMap();
        }

        // Keeps the current soft input mode and switches to adjust-resize while the screen is in
        // front; the kept mode goes back in onPause.
        if (getActivity() != null) {
            savedUiFlags = UiUtils.getSoftInputMode(getActivity());
            UiUtils.setSoftInputMode2(getActivity(), WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        // Re-runs toolbar setup and rewires the search input on each resume, because
        // onAfterViewBind may have run against a different toolbar state.
        setupToolbar();

        searchFragment.attachSearchInput((ClearProgressView) searchMenuItem.getActionView());

        showToolbarDeferred();
    }

    /**
     * Stops location updates, restores the soft input mode and re-enables the app bar before
     * pausing.
     */
    @Override
    public void onPause() {
        getPresenter().stopLocationUpdates();
        if (getActivity() != null) {
            UiUtils.setSoftInputMode2(getActivity(), savedUiFlags);
        }
        setToolbarNavEnabled(true);
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A running layout transition means the end callback that would show the map controls has
        // not fired yet, so the controls are shown here directly.
        if (contentContainer != null) {
            final LayoutTransition lt = contentContainer.getLayoutTransition();
            if (lt != null && lt.isRunning()) {
                mapFragment.showControls();
            }
        }

        // The child states are kept in fields so later creations of those children start from
        // them; the state saver then writes this fragment's own fields into the bundle.
        MixedSearchFragment currentSearchFragment = findMixedSearchFragment();
        if (currentSearchFragment != null) {
            mixedSearchState = getChildFragmentManager().saveFragmentInstanceState(currentSearchFragment);
        }

        SearchMapFragment currentMapFragment = findMapFragment();
        if (currentMapFragment != null) {
            mapSavedState = getChildFragmentManager().saveFragmentInstanceState(currentMapFragment);
        }

        super.onSaveInstanceState(outState);

        PostOfficesFragmentStateSaverKt.saveState(this, outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reads back the fields that PostOfficesFragmentStateSaverKt wrote in onSaveInstanceState.
        PostOfficesFragmentStateSaverKt.restoreState(this, savedInstanceState);
    }

    /**
     * Handles results from the services screen, the location settings request and the details
     * screen (request 3). It also closes the TrackedItemDetailsPostOfficeActivity host on a
     * request 4 result of 11.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PostServicesScreen.Companion.getRequestCode()) {

            if (resultCode == Activity.RESULT_OK) {
                try {
                    // An empty filter list turns filtering off and passes null to the presenter.
                    // Any exception here, such as from missing result data, is only logged.
                    final ArrayList<String> filters = data.getStringArrayListExtra(PostServicesScreen.Companion.getServicesFiltersKey());
                    filterEnabled = !filters.isEmpty();

                    if (filterEnabled) {
                        updateFilterIcon(true);
                        presenter.setServiceFilters(filters);
                    } else {
                        updateFilterIcon(false);
                        presenter.setServiceFilters(null);
                    }
                } catch (Throwable e) {
                    Logger.error(e);
                }
            }
            // Runs on every services screen result, including a cancelled one: an expanded search
            // is reattached, otherwise the collapse handler restores the normal toolbar.
            if (searchExpanded) {
                attachMixedSearch();
            } else {
                onMenuItemActionCollapse(searchMenuItem);
            }
        } else if (requestCode == REQUEST_CODE_LOCATION_PERMISSION) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.onLocationOff();
            } else {
                presenter.onEmptyLocation();
            }
        }
        if (getActivity() instanceof TrackedItemDetailsPostOfficeActivity && requestCode == 4 && resultCode == 11) {
            getActivity().finish();
        }
        // Request 3 is the code used by openOfficeDetails. The office postal code and address are
        // needed together; they are sent to the model's data action with the flag set to true.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK && data != null) {
            String postalCode = data.getStringExtra("POST_OFFICE_INDEX_ARG");
            String officeAddress = data.getStringExtra("POST_OFFICE_ADDRESS_ARG");

            if (postalCode != null && officeAddress != null) {
                passTo(new PostOfficesPm.PostOfficesData(null, postalCode, officeAddress, true), getPm().getDataAction());
            }
        }
    }

    /**
     * Request 1 is the code used by showRefreshing. Without a rationale to show the presenter is
     * told location is off; otherwise a still-denied permission asks for geolocation again, and a
     * granted one calls onEmptyLocation.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        if (requestCode == 1) {
            if (!permissionUtils.shouldShowRationale()) {
                getPresenter().onLocationOff();
                return;
            }

            if (!permissionUtils.isGranted()) {
                getPresenter().onGeolocationRequested();
            } else {
                getPresenter().onEmptyLocation();
            }
        }
    }

    /**
     * searchExpanded is set before opening the input so that everything reading isOffline during
     * the open sees the expanded state; focus is requested at once, not delayed.
     */
    @Override
    public boolean onMenuItemActionExpand(final MenuItem item) {
        searchExpanded = true;
        openSearchInput(((SearchInputView) item.getActionView()).getEditText(), false);
        return true;
    }

    /**
     * Picks the selected or plain filter icon and sets it on the toolbar's filter item; a missing
     * toolbar or item is only logged.
     */
    public void updateFilterIcon(Boolean updateFilter) {
        try {
            int resource = updateFilter ?
                    R.drawable.ic_24_filter_selected_deprecated :
                    R.drawable.ic_24_filter_deprecated;

            getToolbar().getMenu().
                    findItem(R.id.mi_action_filter_location).
                    setIcon(resource);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Marks search closed, removes the overlay and hides the keyboard through focusEater. The
     * bottom navigation comes back only under MainActivity; other hosts, except
     * TrackedItemDetailsPostOfficeActivity, hide the search child through the activity's fragment
     * manager.
     */
    @Override
    public boolean onMenuItemActionCollapse(final MenuItem item) {
        searchExpanded = false;

        searchFragment.removeSelf();

        AppUtils.hideKeyboard(getActivity(), focusEater);

        if (getActivity() instanceof MainActivity) {
            getMainActivity().setVisibilityBottomNavigation(true, null);
        } else {
            if (!(getActivity() instanceof TrackedItemDetailsPostOfficeActivity)) {
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .hide(searchFragment)
                        .commit();
            }
        }

        registerMainCallbacks(false);

        filterMenuItem.setVisible(true);

        return true;
    }

    @Override
    public void onStart() {
        super.onStart();

        registerMainCallbacks(true);

        showToolbarDeferred();
    }

    @Override
    public void onStop() {
        registerMainCallbacks(false);
        super.onStop();
    }

    /**
     * The host must implement ClosableListener, or the cast throws; the bottom navigation
     * controller is optional.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        closableListener = (ClosableFragment.ClosableListener) activity;
        if (activity instanceof BottomNavigationVisibilityController) {
            bottomNavController = (BottomNavigationVisibilityController) activity;
        }
    }

    @Override
    public void onDetach() {
        closableListener = null;
        super.onDetach();
    }

    /**
     * The host must be MainActivity or TrackedItemDetailsPostOfficeActivity, or the cast throws.
     * Showing is posted to the toolbar so it runs after pending layout, and it is skipped if the
     * fragment is hidden or detached by then.
     */
    private void showToolbarDeferred() {
        TypefaceToolbar toolbar =
                getActivity() instanceof MainActivity ?
                        getMainActivity().getTypefaceToolbar() :
                        ((TrackedItemDetailsPostOfficeActivity) getActivity()).getToolbar();

        if (toolbar != null) {
            toolbar.post(() -> showToolbar(toolbar));
        }
    }

    private void showToolbar(TypefaceToolbar toolbar) {
        if (!isHidden() && isAdded()) {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    private MixedSearchFragment findMixedSearchFragment() {
        return (MixedSearchFragment) getChildFragmentManager().findFragmentByTag(MixedSearchFragment.TAG);
    }

    private SearchMapFragment findMapFragment() {
        return (SearchMapFragment) getChildFragmentManager().findFragmentByTag(SearchMapFragment.className);
    }

    /**
     * Clears and re-inflates the menu only when the current title differs from the expected one.
     * For example, a toolbar already titled correctly keeps its menu items and their listeners.
     */
    private void updateToolbarTitle() {
        TypefaceToolbar toolbar = getToolbar();
        CharSequence title = toolbar == null ? null : toolbar.getTitle();
        String currentTitle = title != null ? title.toString() : null;
        String expectedTitle = getString(getTitleResId());
        if (toolbar != null && !expectedTitle.equals(currentTitle)) {
            toolbar.getMenu().clear();
            toolbar.setTitle(getTitleResId());
            toolbar.inflateMenu(getMenuResId());
        }
    }

    private void setToolbarNavEnabled(boolean enable) {
        View appBarLayout;
        if (getActivity() instanceof MainActivity) {
            appBarLayout = getMainActivity().appBarLayout;
        } else {
            appBarLayout = ((TrackedItemDetailsPostOfficeActivity) getActivity()).getAppBarLayout();
        }
        if (appBarLayout != null) {
            appBarLayout.setEnabled(enable);
        }
    }

    /**
     * The delayed path waits 400 ms (300 + 100) before focusing and showing the keyboard; the
     * immediate path only shows the keyboard. Either way the hint is reset.
     */
    private void focusSearchInput(EditText editText, boolean delayed) {
        if (delayed) {
            editText.postDelayed(
                    () -> ViewExtensions.requestFocusAndShowKeyboard(editText),
                    300 + 100
            );
        } else {
            AppUtils.showKeyboard(editText);
        }
        editText.setHint(getString(R.string.post_offices_address_or_postal_code));
    }

    /**
     * An expanded map is shrunk first. Hosts that control bottom navigation open the search only
     * once the navigation bar has finished hiding; other hosts open it after their slide callback.
     */
    private void openSearchInput(final EditText editText, final boolean delayed) {
        setListVisible(false);

        if (getActivity() instanceof BottomNavigationVisibilityController) {
            bottomNavController.setVisibilityBottomNavigation(false,
                    () -> openSearchAfterAnimation(editText, delayed));

        } else {
            ((TrackedItemDetailsPostOfficeActivity) getActivity()).showSlide(
                    () -> openSearchNow(editText, delayed));
        }
    }

    /**
     * The null check covers callbacks that arrive after onDestroyView has cleared searchFragment.
     * The body matches openSearchNow, but returns Unit because it is passed as a Kotlin function.
     */
    private Unit openSearchAfterAnimation(EditText editText, boolean delayed) {
        if (searchFragment != null) {
            searchFragment.showSelf();
            focusSearchInput(editText, delayed);
            registerMainCallbacks(true);
            filterMenuItem.setVisible(true);
        }
        return Unit.INSTANCE;
    }

    private void openSearchNow(EditText editText, boolean delayed) {
        if (searchFragment != null) {
            searchFragment.showSelf();
            focusSearchInput(editText, delayed);
            registerMainCallbacks(true);
            filterMenuItem.setVisible(true);
        }
    }

    /**
     * Safe to call repeatedly: the menu is inflated only when empty, so onAfterViewBind and
     * onResume do not stack duplicate items. A back arrow that finishes the activity is added only
     * outside MainActivity, and a missing menu item is only logged.
     */
    private void setupToolbar() {
        setToolbarNavEnabled(true);

        TypefaceToolbar tb = getToolbar();
        if (tb != null && getActivity() != null) {
            if (!(getActivity() instanceof MainActivity)) {
                tb.setNavigationOnClickListener(this::onNavigationBack);
                tb.setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp);
            }
            if (tb.getMenu().size() == 0) {
                tb.inflateMenu(R.menu.m_post_offices);
            }

            updateFilterIcon(filterEnabled);

            menu = tb.getMenu();
            menu.setGroupVisible(R.id.main_menu_group, true);
            try {
                filterMenuItem = menu.findItem(R.id.mi_action_filter_location)
                        .setOnMenuItemClickListener(filterClickListener);
                filterMenuItem.setVisible(true);

                searchMenuItem = menu.findItem(R.id.mi_action_search);
                searchMenuItem.setOnActionExpandListener(this);
            } catch (final Exception e) {
                Logger.error(e);
            }
            getPresenter().onViewStateCheck();
        }
    }

    private void onNavigationBack(final View v) {
        getActivity().finish();
    }

    /**
     * Does nothing while the fragment is not visible. Otherwise it switches to the list panel,
     * empties the adapter and turns on the progress flag.
     */
    private void clearAndRefresh() {
        if (isVisible()) {
            showOfficeList();
            adapter.setItems(Collections.<PostOfficeViewModel>emptyList());
            setProgressVisible(true);
        }
    }

    @Override
    public void clearSearch() {
        // Posted to the recycler so the clear runs on a later pass of the main thread rather than
        // inside the caller.
        recyclerView.post(this::clearAndRefresh);
    }

    @Override
    protected int getTitleResId() {
        return presenter.getTitleRes();
    }

    @Override
    protected int getMenuResId() {
        return R.menu.m_post_offices;
    }

    @Override
    public int getSelectedTabIndex() {
        return sortOrder;
    }

    @Override
    public void setSelectedTab(final int tabIndex) {
        sortOrder = tabIndex;
    }

    @Override
    public boolean isMapVisible() {
        // Returns whether this fragment is hidden.
        return isHidden();
    }

    @Override
    public boolean isOffline() {
        // Reports whether the search overlay is expanded.
        return searchExpanded;
    }

    @Override
    public boolean isCompactMode() {
        // True only for the "WORK_ON_WEEKENDS" filter key.
        return "WORK_ON_WEEKENDS".equals(workFilter);
    }

    @Override
    public boolean isLoadingMore() {
        // True when a map child fragment exists under its tag.
        return findMapFragment() != null;
    }

    @Override
    public boolean hasMoreItems() {
        return !filterHidden;
    }

    /**
     * Fades the main animator to transparent over 150 ms and then sets it to GONE. The container's
     * layout transition is removed first so the removal is not animated as well. Because
     * TO_FADE_OUT_ITEM stays queued, each later resume fades it out again.
     */
    public void fadeOutList(int position) {
        savedPosition = position;
        fadedOut = true;
        pendingActions.add(TO_FADE_OUT_ITEM);
        if (mainContainer != null) {
            mainContainer.setLayoutTransition(null);
        }
        View child = mainAnimator;
        if (child != null) {
            child.animate().alpha(0.0f).setDuration(150).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mainAnimator.setVisibility(View.GONE);
                }
            }).start();
        }
    }

    /**
     * Tapping the error panel retries by clearing the search in the presenter.
     */
    private void onErrorRetryClicked(View ignored) {
        reloadOffices();
    }

    public void reloadOffices() {
        getPresenter().onSearchCleared();
    }

    /**
     * Asks the presenter for the next page and logs the tap under this screen's analytics id.
     */
    @Override
    public void onLoadMore() {
        getPresenter().onPageIncrease();
        getAnalyticsManager().logEvent(getLayoutResource(), R.string.ym_target_next_button, R.string.ym_id_tap);
    }

    @Override
    public void onItemClick(final PostOfficeViewModel item) {
        // Sends the office name and availability to the model's click action.
        passTo(new PostOfficesPm.PostOfficeClickInfo(item.getName(), item.getAvailable()), getPm().getClickAction());
    }

    @Override
    public boolean canLoadMore() {
        return !pullRefresh;
    }

    @Override
    public boolean isLoading() {
        // True while mainAnimator was last switched to the progress child.
        return loadingIndex == mainAnimator.indexOfChild(progressView);
    }

    /**
     * Resumes location lookup through the presenter and logs the tap; returning true consumes the
     * menu click.
     */
    private boolean onNearbyClicked(final MenuItem m) {
        getPresenter().onResumeLocation();
        getAnalyticsManager().logEvent(getLayoutResource(), R.string.ym_target_near_by_button, R.string.ym_id_tap);
        return true;
    }

    @Override
    public void onRefresh() {
        getPresenter().onRefreshClicked();
    }

    @Override
    public void onAddressFound(final MixedSearchView.AddressFoundEvent event) {
        presenter.onAddressSelected(event);
    }

    @Override
    public void onPostOfficeFound(final MixedSearchView.PostOfficeFoundEvent event) {
        presenter.onPostOfficeFound(event);
    }

    @Override
    public void onDismissSearch() {
        presenter.onMapReady();
    }

    /**
     * Switches the list animator only when the swipe refresh child is not already showing, and
     * records the new index at the same time.
     */
    @Override
    public void showOfficeList() {
        int index = listAnimator.indexOfChild(swipeRefresh);
        if (index != currentIndex) {
            listAnimator.setDisplayedChild(currentIndex = index);
        }
    }

    /**
     * Only stores the location; the map is centered separately through showUserLocation.
     */
    @Override
    public void moveMapTo(final Location location) {
        this.location = location;
    }

    @Override
    public boolean isMapReady() {
        return location != null;
    }

    @Override
    public void setSearchRadius(final Double distance) {
        this.distance = distance;
    }

    @Override
    public void showSelectedLocation(final Location location) {
        if (this.mapFragment != null) {
            mapFragment.setUserLocation(location);
        }
    }


    /**
     * Every new ads section state from the model goes to submitOffices.
     */
    private void observeOfficeList() {
        bindState(
                getPm().getMobileAdsSection().getState(),
                this::submitOffices
        );
    }

    /**
     * An empty list is submitted as null instead of as the empty list.
     */
    private void submitOffices(List list) {
        if (list.isEmpty()) {
            delegationAdapter.submitList(null);
        } else {
            delegationAdapter.submitList(list);
        }
    }

    /**
     * Needs a resumed fragment; otherwise TO_LIST is queued for onResume. A map child is created
     * with the current location and models when none is found, restored from mapSavedState if
     * present, and put into map_content. It then receives the offices, flagged only when the map
     * is not expanded and mapFilterActive is set.
     */
    @Override
    public void showPochtamatOnMap() {
        if (isResumed()) {
            if (searchFragment == null) {
                mapFragment = findMapFragment();
            }

            if (mapFragment == null) {
                mapFragment = SearchMapFragment.newInstance(true, userLocation, models, 0);

                if (mapSavedState != null) {
                    mapFragment.setInitialSavedState(mapSavedState);
                }

                getChildFragmentManager()
                        .beginTransaction()
                        .replace(R.id.map_content, mapFragment, SearchMapFragment.className)
                        .commit();
            }
            mapFragment.setCallbacks(this);
            mapFragment.showPostOffices(models, !isConfirmEnabled() && mapFilterActive);
            if (userLocation != null) {
                mapFragment.showLocationMarker(userLocation);
            }
        } else {
            pendingActions.add(TO_LIST);
        }
    }

    @Override
    public void showAddress(final String address) {
        // Stores the value as workFilter, which getSelectedAddress returns.
        workFilter = address;
    }

    @Override
    public String getSelectedAddress() {
        return workFilter;
    }

    /**
     * A true argument expands the map and hides the list; false restores the list. When the state
     * actually changes, the map controls are hidden until the transition listener brings them
     * back, and every office's favorite mark is cleared. The back handler is registered only while
     * the map is expanded, so back first shrinks it.
     */
    @Override
    public void setListVisible(boolean visible) {
        if (mapFragment == null) return;

        if (visible != mapExpanded)
        {
            mapFragment.hideControls();
            if (models != null) {
                for (PostOfficeViewModel model : models) {
                    model.setFavorite(false);
                }
            }
        }

        mapFragment.showPostOffices(models, !visible && isNavigationAvailable());
        mapExpanded = visible;
        mapFragment.setCameraLocked(visible);
        updateMapLayout(visible);
        registerMainCallbacks(visible);
    }

    /**
     * Landscape layouts split space by weight; portrait layouts use a fixed map height.
     */
    private void updateMapLayout(boolean visible) {
        boolean isLandscape = UiUtils.isLandscape(getContext());
        if (isLandscape) {
            applyWeightLayout(visible);
        } else {
            applyHeightLayout(visible);
        }
    }

    /**
     * In landscape a weight of 100 lets the map take the row while the list is hidden; collapsing
     * restores the weight from resources. requestLayout is called only after a first layout, since
     * before that the next layout pass reads the new params anyway.
     */
    private void applyWeightLayout(boolean visible) {
        LinearLayout.LayoutParams mapContainerLayoutParams =
                (LinearLayout.LayoutParams) mapContainer.getLayoutParams();

        if (visible) {
            mapContainerLayoutParams.weight = 100.0f;
            UiUtils.hide(listAnimator);
        } else {
            mapContainerLayoutParams.weight =
                    getResources().getInteger(R.integer.po_map_weight);
            UiUtils.show(listAnimator);
        }
        if (ViewCompat.isLaidOut(mapContainer)) {
            mapContainer.requestLayout();
        }
    }

    /**
     * In portrait, height 0 with weight 1 makes the map fill the remaining space; collapsing gives
     * it the fixed map_height dimension with weight 0.
     */
    private void applyHeightLayout(boolean visible) {
        LinearLayout.LayoutParams mapContainerLayoutParams =
                (LinearLayout.LayoutParams) mapContainer.getLayoutParams();

        if (visible) {
            mapContainerLayoutParams.height = 0;
            mapContainerLayoutParams.weight = 1.0f;
            UiUtils.hide(listAnimator);
        } else {
            mapContainerLayoutParams.height =
                    getResources().getDimensionPixelSize(R.dimen.map_height);
            mapContainerLayoutParams.weight = 0;
            UiUtils.show(listAnimator);
        }
        if (ViewCompat.isLaidOut(mapContainer)) {
            mapContainer.requestLayout();
        }
    }

    @Override
    public boolean isPostalCodeValid(final String postalCode) {
        return shouldShowRequestPermissionRationale(postalCode);
    }

    /**
     * Shows the main toolbar menu group; showNoLocationError hides it.
     */
    @Override
    public void showEmptyMessage() {
        menu.setGroupVisible(R.id.main_menu_group, true);
    }

    /**
     * Opens the location settings dialog only when resumed and attached; otherwise TO_SHOW_DIALOG
     * is queued for onResume.
     */
    @Override
    public void showEmptyState() {
        if (isResumed() && getActivity() != null) {
            LocationSettingsDialog.show(getActivity());
        } else {
            pendingActions.add(TO_SHOW_DIALOG);
        }
    }

    @Override
    public void showPostalCodeError(final String postalCode) {
        // Stores the postal code as searchText, which getSearchQuery returns.
        searchText = postalCode;
    }

    @Override
    public String getSearchQuery() {
        return searchText;
    }

    @Override
    public void showUserLocation(final Location location) {
        if (mapFragment != null) {
            mapFragment.centerOnLocation(location);
        }
    }

    /**
     * Shows the error panel with the empty message that matches workFilter; tapping that panel
     * retries the load.
     */
    @Override
    public void openSettings() {
        errorText.setText(getEmptyMessageRes());
        currentIndex = listAnimator.indexOfChild(errorContainer);
        listAnimator.setDisplayedChild(currentIndex);
    }

    /**
     * Switches to the error panel and leaves its current text as it is.
     */
    @Override
    public void requestLocationPermission() {
        currentIndex = listAnimator.indexOfChild(errorContainer);
        listAnimator.setDisplayedChild(currentIndex);
    }

    @Override
    public void onNearestLocation(final Location location, final double distance) {
        getPresenter().onLocationSelected(location, distance);
    }

    @Override
    public void hideMap() {
        // Collapsing the action view runs onMenuItemActionCollapse.
        searchMenuItem.collapseActionView();
    }

    @Override
    public boolean isPermissionGranted() {
        return pullRefresh;
    }

    /**
     * Shows the progress child with the shimmer animation running; hideLoading switches back to
     * the content child and stops the shimmer.
     */
    @Override
    public void showLoading() {
        loadingIndex = mainAnimator.indexOfChild(progressView);
        mainAnimator.setDisplayedChild(loadingIndex);

        shimmerContainer.setShimmerEnabled(true);
    }

    @Override
    public boolean isEmpty() {
        return isListEmpty();
    }

    @Override
    public void hideLoading() {
        loadingIndex = mainAnimator.indexOfChild(contentContainer);
        mainAnimator.setDisplayedChild(loadingIndex);

        shimmerContainer.setShimmerEnabled(false);
    }

    @Override
    public boolean handleBackPress() {
        return false;
    }

    /**
     * Back first closes an open search, then shrinks an expanded map; in any other state it
     * returns false.
     */
    @Override
    public boolean onBackPressed() {
        if (isOffline()) {
            hideMap();
            return true;
        } else if (isConfirmEnabled()) {
            setListVisible(false);
            return true;
        }
        return false;
    }

    @Override
    public boolean popFragmentBackStack() {
        return onBackPressed();
    }

    @Override
    public void injectDependencies() {
        getMainComponent().injectPostOffices(this);
    }

    /**
     * Shows the could-not-load error text in the list error panel after the base handling.
     */
    @Override
    public void showUnsupportedApi() {
        super.showUnsupportedApi();
        errorText.setText(R.string.error_message_could_not_load_data_wo_dot);
        currentIndex = listAnimator.indexOfChild(errorContainer);
        listAnimator.setDisplayedChild(currentIndex);
    }

    /**
     * Sets filterHidden only when progress is off and sortOrder is 24: with progress false and
     * sortOrder 24, hasMoreItems then returns false. The adapter is notified so rows are rebound
     * after the flags change.
     */
    @Override
    public void setProgressVisible(boolean progress) {
        filterHidden = !progress && sortOrder == 24;
        pullRefresh = progress;
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean isSelectionConfirmed() {
        // True while the error panel is the displayed list child.
        return currentIndex == listAnimator.indexOfChild(errorContainer);
    }

    public boolean isListShown() {
        return currentIndex == listAnimator.indexOfChild(swipeRefresh);
    }

    @Override
    public boolean isListEmpty() {
        // An adapter that has not been injected counts as an empty list.
        return adapter == null || adapter.getItemsCopy().isEmpty();
    }

    @Override
    public boolean hasLocationPermission() {
        return permissionUtils.isGranted();
    }

    @Override
    public void showNoLocationError() {
        menu.setGroupVisible(R.id.main_menu_group, false);
    }

    @Override
    public void showRefreshing() {
        // Requests only the permissions still denied; the answer arrives in
        // onRequestPermissionsResult under code 1.
        requestPermissions(permissionUtils.getDeniedPermissions(), 1);
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        refreshing = enabled;
        swipeRefresh.setRefreshing(enabled);
    }

    @Override
    public void showConfirmDialog() {
        showToast(ToastFactory.createLongToast(getContext(), R.string.location_permission_is_denied));
    }


    /**
     * Shows the network error text in the list error panel, the same as showNetworkError.
     */
    @Override
    public void dismissDialog() {
        errorText.setText(R.string.error_message_please_check_network_and_retry_again);
        currentIndex = listAnimator.indexOfChild(errorContainer);
        listAnimator.setDisplayedChild(currentIndex);
    }

    public void showNetworkError() {
        errorText.setText(R.string.error_message_please_check_network_and_retry_again);
        currentIndex = listAnimator.indexOfChild(errorContainer);
        listAnimator.setDisplayedChild(currentIndex);
    }

    @Override
    public void scrollToTop() {
        // Skipped while the fragment is not visible.
        if (!isVisible()) {
            return;
        }
        recyclerView.scrollToPosition(0);
    }

    /**
     * Records the enabled state and redraws the filter icon to match it.
     */
    @Override
    public void setButtonEnabled(final boolean enabled) {
        filterEnabled = enabled;
        updateFilterIcon(enabled);
    }

    @Override
    public Location getDeviceLocation() {
        return this.location;
    }

    @Override
    public boolean isConfirmEnabled() {
        // Returns whether the map is currently expanded.
        return mapExpanded;
    }

    /**
     * Stored even when there is no map child, so a map created later by showPochtamatOnMap starts
     * with this marker.
     */
    @Override
    public void showLocation(final Location userLocation) {
        this.userLocation = userLocation;

        if (mapFragment != null) {
            mapFragment.showLocationMarker(userLocation);
        }
    }

    @Override
    public Location getUserLocation() {
        return userLocation;
    }

    @Override
    public PostOfficeViewModels getOfficeViewModels() {
        return models;
    }

    @Override
    public int getSectionTitleResId() {
        return 1;
    }

    /**
     * Fires the model's refresh action first, then binds its commands: one opens the details
     * activity, one moves the map, one returns a changed office to the caller, and one opens
     * office details. Finally the ads list is observed.
     */
    @Override
    public void bindPresentationModel(PostOfficesPm presentationModel) {
        passTo(Unit.INSTANCE, getPm().getRefreshAction());
        bindCommand(presentationModel.getSelectedOfficeCommand(), this::openOfficeDetails);
        bindCommand(presentationModel.getLocationUpdateCommand(), this::applyOfficesData);
        bindCommand(presentationModel.getChangedOfficeCommand(), this::returnChangedOffice);
        bindCommand(presentationModel.getDeselectedClickCommand(), this::onOfficeClicked);

        observeOfficeList();
    }

    /**
     * Seeds the model with the location from the host intent, no postal code or address, and the
     * flag false, unlike the true used when a result comes back from the details screen.
     */
    @Override
    public PostOfficesPm createPm() {
        final Location location = getActivity().getIntent()
                .getParcelableExtra("TAKE_FROM_OTHER_OFFICE_ARG");
        return new PostOfficesPm(
                new PostOfficesPm.PostOfficesData(location, null, null, false),
                PresentationComponentKt.presentationComponentOfContext(requireContext()).settingsRepository(),
                adsInjector
        );
    }

    @Override
    public String getGeoObject() {
        return geoObject;
    }

    @Override
    public void setMapEnabled(final boolean enabled) {
        errorShown = enabled;
    }

    public boolean isMapEnabled() {
        return errorShown;
    }

    @Override
    public boolean isNavigationAvailable() {
        return mapFilterActive;
    }

    @Override
    public boolean isSearchEmpty() {
        return currentIndex == listAnimator.indexOfChild(swipeRefresh) && pullRefresh;
    }

    /**
     * Keeps the list for the map and the marker code. Numbering follows isSpecial, and snippets
     * are hidden once the presenter has a user location. The map applies the same display flag
     * rule as showPochtamatOnMap.
     */
    @Override
    public void showOffices(final PostOfficeViewModels offices, final boolean isSpecial) {
        models = offices;
        mapFilterActive = isSpecial;

        adapter.setItems(offices);
        adapter.setNumbered(isSpecial);
        adapter.setSnippetsHidden(presenter.isUserLocationSet());
        adapter.notifyDataSetChanged();

        if (mapFragment != null) {
            mapFragment.showPostOffices(models, !isConfirmEnabled() && mapFilterActive);
        }
    }

    @Override
    public void showResolutionError(GeolocationRepository.ApiProviderException error) throws IntentSender.SendIntentException {
        // The Kotlin helper gets the first chance to resolve the provider error; only when it
        // returns false is a generic location provider error dialog shown.
        if (!KotlinHelperForPostOffices.resolveProviderError(error, this)) {
            ErrorDialogFree.Companion.createWithArgs(
                    requireContext(),
                    R.string.error_title_location_api_vendor_error,
                    R.string.error_message_location_api_vendor_error,
                    null,
                    false
            ).show(getChildFragmentManager(), "unknown");
        }
    }

    @Override
    public int getLayoutResource() {
        return R.string.ym_location_po_search;
    }

    @Override
    public void showOfficeDetails(final String postalCode, final boolean isPochtamat) {
        navigator.showDetails(new PostOfficeNavigatorData(postalCode, isPochtamat, true, false));
    }

    private void onOfficeClicked(PostOfficesPm.PostOfficeClickInfo info) {
        showOfficeDetails(info.getPostalCode(), info.isPochtomat());
    }

    /**
     * Returns the office under the same extra keys that onActivityResult reads for request 3, then
     * finishes the host with RESULT_OK.
     */
    private void returnChangedOffice(PostOfficesPm.ChangedPostOfficeInfo info) {
        Intent result = new Intent()
                .putExtra(
                        "POST_OFFICE_INDEX_ARG",
                        info.getPostalCode())
                .putExtra(
                        "POST_OFFICE_ADDRESS_ARG",
                        info.getAddress());

        requireActivity().setResult(Activity.RESULT_OK, result);
        requireActivity().finish();
    }

    private void applyOfficesData(PostOfficesPm.PostOfficesData it) {
        // requireNonNull throws when the model's data has no location; otherwise the same location
        // is stored, centered on and marked on the map.
        moveMapTo(Objects.requireNonNull(it.getTakeFromOtherOfficeLocation()));
        showUserLocation(it.getTakeFromOtherOfficeLocation());
        showSelectedLocation(it.getTakeFromOtherOfficeLocation());
    }

    /**
     * Started from the activity with request code 3 and tagged with the other-office flag and the
     * request-code extra.
     */
    private void openOfficeDetails(PostOfficesPm.PostOfficeInfo info) {
        requireActivity().startActivityForResult(
                PostOfficeDetailsActivity.newIntent(
                        requireActivity(),
                        info.getPostalCode(),
                        info.isPochtamat()
                ).putExtra(
                        "EXTRA_IS_PICKUP_FROM_OTHER_OFFICE",
                        info.isOtherPostOfficeSelected()
                ).putExtra(
                        "EXTRA_REQUEST_CODE",
                        true
                ),
                3
        );
    }


    /**
     * Maps the workFilter key to an empty-list message. Any value besides the three named keys,
     * "WORK_ON_WEEKENDS" included, gets the weekends message.
     */
    private int getEmptyMessageRes() {
        return "ALL".equals(workFilter) ? R.string.post_offices_empty_all
                : "CURRENTLY_WORKING".equals(workFilter) ? R.string.post_offices_empty_currently_working
                : "ROUND_THE_CLOCK".equals(workFilter) ? R.string.post_offices_empty_round_the_clock
                : R.string.post_offices_empty_work_on_weekends;
    }

    private Unit onAdClicked(CarouselAd carouselAd) {
        // Forwards the clicked ad to the ads section's retry action; the Unit return matches the
        // Kotlin callback type.
        passTo(carouselAd, getPm().getMobileAdsSection().getRetryAction());
        return Unit.INSTANCE;
    }

    @Override
    public void onMapClicked() {
        // Toggles between the expanded map and the list.
        setListVisible(!isConfirmEnabled());
    }

    /**
     * Tapping a marker first marks that office as favorite and unmarks every other one. Tapping it
     * again while it is marked sends a click to the model instead: first tap on "A" marks A,
     * second tap on "A" opens A's details.
     */
    @Override
    public void onPostalCodeSelected(String postalCode) {
        if (!CollectionUtil.isEmpty(models)) {
            for (PostOfficeViewModel item : models) {
                if (postalCode.equals(item.getName())) {
                    if (!item.getFavorite()) {
                        item.setFavorite(true);
                    } else {
                        passTo(new PostOfficesPm.PostOfficeClickInfo(postalCode, item.getAvailable()), getPm().getClickAction());
                    }
                } else {
                    item.setFavorite(false);
                }
            }
        }
    }

    /**
     * Clears every favorite mark, provided there are models.
     */
    @Override
    public void onEmptySpaceClicked() {
        if (!CollectionUtil.isEmpty(models)) {
            for (PostOfficeViewModel item : models) {
                item.setFavorite(false);
            }
        }
    }
}
