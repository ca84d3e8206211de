/*
 * Shows one post office on a static map with the user's position and a route button. The launching
 * Intent carries the office view model and an optional user Location; onCreate reads both, titles
 * the toolbar and adds the route button. The presenter, built from a component assembled in
 * onDelegateInit, calls showMap to add the map fragment and pushes location fixes back through
 * setUserLocation. Location updates are subscribed in onStart and dropped in onStop, and
 * map-fragment work runs through runnables posted to the main thread that do nothing until the
 * fragment exists.
 */
package com.norroria.welreza.client.android.ui.po.map;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.activity.BaseMvpActivity;
import com.norroria.welreza.client.android.databinding.ActivityBaseBinding;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.ui.StubPm;
import com.norroria.welreza.client.android.ui.po.DaggerPostOfficeComponent;
import com.norroria.welreza.client.android.ui.po.PostOfficeComponent;
import com.norroria.welreza.client.android.ui.po.viewmodel.PostOfficeViewModel;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsDialog;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

import ru.welreza.android.utils.ActivityUtils;
import ru.welreza.android.utils.AppUtils;
import ru.welreza.android.utils.PermissionUtils;
import ru.welreza.android.utils.SafeRunnable;
import ru.welreza.android.utils.ToastFactory;
import ru.welreza.core.ui.InsetsUtilsKt;

public final class PostOfficeMapActivity extends BaseMvpActivity<PostOfficeMapView, PostOfficeMapPresenter, StubPm, ActivityBaseBinding> implements PostOfficeMapView {
    /**
     * Both keys get a package prefix from ActivityUtils and must match between createIntent and
     * onCreate.
     */
    private final static String USER_LOCATION_EXTRA_KEY = ActivityUtils.withPackagePrefix("EXTRA_USER_LOCATION");
    private final static String VIEW_MODEL_EXTRA_KEY = ActivityUtils.withPackagePrefix("EXTRA_VIEW_MODEL");
    /**
     * Pushes the marker, the office from the launching Intent and the current user location into
     * the map fragment; it is a no-op while showMap has not yet added the fragment.
     */
    private final Runnable initFragmentRunnable = new SafeRunnable() {
        @Override
        protected void runSafely() {
            StaticMapFragment mapFragment = PostOfficeMapActivity.this.findMapFragment();
            if (mapFragment != null) {
                if (PostOfficeMapActivity.this.userLocation != null) {
                    mapFragment.showLocationMarker(PostOfficeMapActivity.this.userLocation);
                }
                mapFragment.showPostOffice((PostOfficeViewModel) PostOfficeMapActivity.this.getIntent().getParcelableExtra(PostOfficeMapActivity.getViewModelExtraKey()));
                mapFragment.setUserLocation(PostOfficeMapActivity.this.userLocation);
            }
        }
    };
    /**
     * Refreshes only the user marker; setUserLocation posts it so fragment work stays on the main
     * thread.
     */
    private final Runnable updateLocationRunnable = new SafeRunnable() {
        @Override
        protected void runSafely() {
            StaticMapFragment mapFragment = PostOfficeMapActivity.this.findMapFragment();
            if (mapFragment != null) {
                if (PostOfficeMapActivity.this.userLocation != null) {
                    mapFragment.showLocationMarker(PostOfficeMapActivity.this.userLocation);
                }
            }
        }
    };
    private final Runnable requestLocationRunnable = new SafeRunnable() {
        @Override
        protected void runSafely() {
            PostOfficeMapActivity.this.setLocationRequested(true);
            PostOfficeMapActivity.this.getPresenter().checkLocation();
        }
    };
    boolean locationRequested;
    /**
     * Package-private so PostOfficeMapActivity_MembersInjector can assign this and
     * externalAppNavigator directly.
     */
    PermissionUtils permissionUtils;
    ExternalAppNavigator externalAppNavigator;
    PostOfficeViewModel viewModel;
    /**
     * May be null when no location was passed and no fix has arrived; it is checked before any
     * marker is drawn.
     */
    Location userLocation;
    ViewGroup secondaryContentContainer;
    private PostOfficeComponent component;

    /**
     * location may be null, but postOfficeViewModel must not be, because onCreate dereferences it
     * for the toolbar title.
     */
    public static Intent createIntent(Context context, Location location, PostOfficeViewModel postOfficeViewModel) {
        return new Intent(context, PostOfficeMapActivity.class)
                .putExtra(USER_LOCATION_EXTRA_KEY, location)
                .putExtra(VIEW_MODEL_EXTRA_KEY, postOfficeViewModel);
    }

    private static String getViewModelExtraKey() {
        return VIEW_MODEL_EXTRA_KEY;
    }

    private StaticMapFragment findMapFragment() {
        // Uses the same tag that showMap adds with, so null means the map has not been added yet.
        return (StaticMapFragment) getSupportFragmentManager().findFragmentByTag(StaticMapFragment.className);
    }

    @Override
    public void requestLocationPermission() {
        // Request code 1 is the one onRequestPermissionsResult checks before retrying location.
        ActivityCompat.requestPermissions(this, permissionUtils.getDeniedPermissions(), 1);
    }

    @Override
    public void showLocationSettingsDialog() {
        LocationSettingsDialog.show(getActivity());
    }

    @Override
    public void showMap(double[] latitudes, double[] longitudes) {
        // The guard stops a second fragment from being stacked when the presenter asks again, such
        // as after recreation when the FragmentManager has already restored it.
        if (findMapFragment() == null) {
            StaticMapFragment fragment = StaticMapFragment.newInstance(true, latitudes, longitudes);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.primary_content_container, fragment, StaticMapFragment.className)
                    .commit();
        }
    }

    @Override
    public TypefaceToolbar getToolbar() {
        return findViewById(R.id.toolbar);
    }

    @Override
    public void onDelegateInit() {
        super.onDelegateInit();
        // createPresenter reads this component, so it must be built here first; injection through
        // it supplies the fields that onStart and the route click handler use.
        component = DaggerPostOfficeComponent.builder()
                .setPresentationComponent(getPresentationComponent())
                .setActivityModule(new ActivityModule(this))
                .build();
        getComponent().injectPostOfficeMapActivity(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the custom exit animation replaces the default one.
        overridePendingTransition(R.anim.activity_pull_from_left_out_to_screen, R.anim.activity_pull_from_center_to_out_right);
    }

    @Override
    public PostOfficeComponent getComponent() {
        return this.component;
    }

    @Override
    public PostOfficeViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public Location getUserLocation() {
        return this.userLocation;
    }

    @Override
    public void showPermissionDeniedMessage() {
        showToast(ToastFactory.createLongToast(this, R.string.location_permission_is_denied));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // State is restored first, but userLocation and viewModel are then overwritten from the
        // Intent below.
        PostOfficeMapActivityStateSaverKt.restoreState(this, savedInstanceState);
        setContentView(R.layout.activity_postoffice_map);
        TypefaceToolbar toolbar = getToolbar();
        secondaryContentContainer = findViewById(R.id.secondary_content_container);
        Intent intent = getIntent();
        userLocation = (Location) intent.getParcelableExtra(USER_LOCATION_EXTRA_KEY);
        viewModel = (PostOfficeViewModel) intent.getParcelableExtra(VIEW_MODEL_EXTRA_KEY);
        // getAvailable picks between the two type strings, e.g. true gives the pochtomat label,
        // which fills the title format together with the office name.
        toolbar.setTitle(getString(R.string.post_offices_typed_title,
                getString(viewModel.getAvailable() ? R.string.post_offices_type_pochtomat : R.string.post_offices_type_office),
                viewModel.getName()));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp);

        toolbar.getMenu();

        // Inflated with attachToRoot false and added by hand, so it takes the container's layout
        // params without being attached twice.
        FloatingActionButton route = (FloatingActionButton) getLayoutInflater().inflate(R.layout.layout_route_fab, secondaryContentContainer, false);
        route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // userLocation is read at click time, so the route uses the latest fix rather than
                // the value passed at launch.
                PostOfficeMapActivity.this.externalAppNavigator.openRoute(PostOfficeMapActivity.this.viewModel.getLocation(), PostOfficeMapActivity.this.userLocation);
            }
        });
        secondaryContentContainer.addView(route);

        InsetsUtilsKt.applyInsetsMargins(this.secondaryContentContainer, false, true, true, true);

        // Posted so the fragment receives the office and location once it exists; if it is not
        // there yet, the runnable does nothing.
        AppUtils.runOnMainThread(initFragmentRunnable);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(requestCode, strArr, iArr);
        // Retries only for this activity's own request code, and only when PermissionUtils reports
        // no rationale is needed.
        if (requestCode == 1 && !permissionUtils.shouldShowRationale()) {
            getPresenter().retryLocation();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        PostOfficeMapActivityStateSaverKt.saveState(this, bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribes directly when runtime permissions are unsupported or no rationale is needed;
        // otherwise it asks for permission and lets the result handler retry.
        if (!AppUtils.isRuntimePermissionsSupported() || !permissionUtils.shouldShowRationale()) {
            getPresenter().subscribeToLocation();
        } else {
            requestLocationPermission();
        }
    }

    @Override
    public void onStop() {
        // Paired with onStart so no location updates reach a stopped activity.
        getPresenter().unsubscribeFromLocation();
        super.onStop();
    }

    @Override
    public boolean shouldShowLocationRationale() {
        return ActivityCompat.shouldShowRequestPermissionRationale(this, permissionUtils.getMessage());
    }

    @Override
    public void setUserLocation(Location location) {
        // Stored before posting, so the runnable and later route clicks both see the new fix.
        this.userLocation = location;
        AppUtils.runOnMainThread(this.updateLocationRunnable);
    }

    @Override
    public void showLocationOnMap() {
        StaticMapFragment fragment = findMapFragment();
        if (fragment != null) {
            // Gestures are enabled only after handleLocationState has found a user location.
            fragment.setGesturesEnabled(true);
        }
    }

    @Override
    public StubPm providePresentationModel() {
        return new StubPm();
    }

    @Override
    public void bindPresentationModel(StubPm stubPm) {

    }

    @Override
    public PostOfficeMapPresenter createPresenter() {
        return getComponent().getPostOfficeMapPresenter();
    }

    @Override
    public ActivityBaseBinding createBinding(LayoutInflater layoutInflater) {
        return ActivityBaseBinding.inflate(layoutInflater);
    }

    public void setLocationRequested(boolean locationRequested) {
        this.locationRequested = locationRequested;
    }
}
