/*
 * Shows a list of post offices and an optional user-location marker on a child map fragment, and
 * reports marker taps, map taps, empty-space taps and camera moves to a Callbacks listener. The
 * map client arrives later through onMapClientAvailable. Until then, the show, center,
 * user-location and zoom calls park their input in pending fields, and onMapClientAvailable
 * replays them in a fixed order. onViewCreated restores saved state, then attaches the child map
 * fragment or reuses the one found by tag. It also fits the initial visible bounds to the post
 * offices plus any pending location. Camera reports are forwarded only while cameraLocked is true.
 */
package com.norroria.welreza.client.android.ui.po.map;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.fragment.BaseFragment;
import com.norroria.welreza.client.android.ui.po.viewmodel.PostOfficeViewModel;
import com.norroria.welreza.client.android.ui.po.viewmodel.PostOfficeViewModels;
import com.norroria.welreza.client.android.ui.shared.map.MapComponent;
import com.norroria.welreza.client.android.ui.shared.map.MarkerFactory;

import java.util.ArrayList;

import javax.inject.Inject;

import ru.welreza.android.map.LocationPoint;
import ru.welreza.android.map.MapClient;
import ru.welreza.android.map.MapClientFragment;
import ru.welreza.android.map.MapClientFragmentFactory;
import ru.welreza.android.map.MapMarker;
import ru.welreza.android.map.MapUtils;
import ru.welreza.android.map.OnEmptySpaceClickListener;
import ru.welreza.android.map.OnMapCameraChangeListener;
import ru.welreza.android.map.OnMapClientAvailableListener;
import ru.welreza.android.map.OnMapTapListener;
import ru.welreza.android.map.OnMarkerClickListener;
import ru.welreza.android.map.Transaction;
import ru.welreza.android.utils.UiUtils;

/**
 * Компонент карты для отображения списка ОПС
 */
@FragmentWithArgs
public final class SearchMapFragment
        extends BaseFragment
        implements
        OnMapClientAvailableListener,
        OnMarkerClickListener,
        OnMapCameraChangeListener,
        OnEmptySpaceClickListener,
        OnMapTapListener {

    public static final String className = SearchMapFragment.class.getName();

    /**
     * Tag under which the child map fragment is added, so findMapFragment finds the same instance
     * after recreation instead of a second map being added.
     */
    private static final String mapFragmentTag = MapClientFragment.class.getName();
    /**
     * Set only in onMapClientAvailable; while it is null, the public show and center methods store
     * their input in the pending fields instead of drawing.
     */
    private MapClient mapClient;

    /**
     * Found in onAfterViewBind and null before that, which is why hideControls and showControls
     * check it.
     */
    View mapClientContent;
    View nearMeButton;

    /**
     * Optional; when absent the fragment starts with no user-location marker pending.
     */
    @Arg(required = false)
    Location userLocation;

    /**
     * When false, onViewCreated hides the near-me button.
     */
    @Arg
    boolean expandable;

    //расстояние от края карты до точек
    @Arg
    int topPadding;

    /**
     * Raw post office list from the arguments, turned into postOffices only on a fresh start in
     * onCreate.
     */
    @Arg
    ArrayList postOfficeLocations;

    @Inject
    MapClientFragmentFactory mapClientFragmentFactory;

    private Callbacks callbacks;
    /**
     * True means the next camera change is reported. centerOnLocation sets it false so the move it
     * starts is swallowed once, and onCameraChanged sets it back.
     */
    private boolean suppressCallback = true;
    /**
     * Kept so onViewCreated can reapply the alpha after the view is recreated.
     */
    boolean controlsVisible = true;
    Location pendingLocation;
    PostOfficeViewModels postOffices;
    boolean numbered;
    /**
     * Set together with hasPendingCenter by setUserLocation when there is no client; replay
     * prefers setUserLocation over centerOnLocation.
     */
    boolean hasPendingUserLocation;
    /**
     * Shared target for pending user-location and pending center requests, so the later of the two
     * calls overwrites the earlier.
     */
    Location pendingCenterLocation;
    boolean hasPendingCenter;
    /**
     * Set by zoomToFit before a client exists and replayed after all other pending work.
     */
    boolean hasPendingShowAll;
    /**
     * Drives both the gesture setting applied through setCameraLocked and whether onCameraChanged
     * forwards anything.
     */
    boolean cameraLocked = false;

    /**
     * Maps infoViewHeight to the topPadding argument and passes an empty list for null
     * postOffices, because the builder's list argument is required. The location is added only
     * when non-null.
     */
    public static SearchMapFragment newInstance(boolean isExpandable, Location location, PostOfficeViewModels postOffices, int infoViewHeight) {
        SearchMapFragmentBuilder builder = new SearchMapFragmentBuilder(isExpandable, postOffices == null ? new PostOfficeViewModels() : postOffices, infoViewHeight);
        if (location != null) {
            builder.withUserLocation(location);
        }
        return builder.build();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_map;
    }

    @Override
    public void onAfterViewBind(View view) {
        super.onAfterViewBind(view);
        mapClientContent = view.findViewById(R.id.map_client_content);
        nearMeButton = view.findViewById(R.id.buttonNearMe);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, where postOffices and pendingLocation come back through
        // restoreState in onViewCreated rather than from the arguments.
        if (savedInstanceState == null) {
            postOffices = new PostOfficeViewModels(postOfficeLocations);
            pendingLocation = userLocation;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // restoreState in onViewCreated reads back what is written here.
        SearchMapFragmentStateSaverKt.saveState(this, outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs before anything below reads cameraLocked, controlsVisible, postOffices or
        // pendingLocation, so the restored values take effect.
        SearchMapFragmentStateSaverKt.restoreState(this, savedInstanceState);
        mapClientContent.setOnClickListener(this::onMapContentClick);
        nearMeButton.setOnClickListener(this::onNearMeClick);
        if (!expandable) {
            UiUtils.hide(nearMeButton);
        }
        // A map fragment found by tag is reused, which avoids stacking a second map after
        // recreation; replace removes whatever else sits in the container.
        MapClientFragment mapFragment = findMapFragment();
        if (mapFragment == null) {
            mapFragment = mapClientFragmentFactory.create();
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.map_client_content,
                            mapFragment,
                            mapFragmentTag)
                    .commit();
        }
        mapFragment.setZoomLevel(topPadding);
        if (!cameraLocked) {
            // One slot per post office plus one for the pending location, which goes last. For
            // example, 3 offices and a location give length 4, with the location at index 3.
            double[] latitudes = new double[(postOffices != null ? postOffices.size() : 0) + (pendingLocation != null ? 1 : 0)];
            double[] longitudes = new double[latitudes.length];
            if (postOffices != null) {
                for (int i = 0; i < postOffices.size(); i++) {
                    Location location = postOffices.get(i).getLocation();
                    latitudes[i] = location.getLatitude();
                    longitudes[i] = location.getLongitude();
                }
            }
            if (pendingLocation != null) {
                latitudes[latitudes.length - 1] = pendingLocation.getLatitude();
                longitudes[longitudes.length - 1] = pendingLocation.getLongitude();
            }
            mapFragment.setVisibleBounds(latitudes, longitudes);
        } else {
            // With the camera locked, the bounds are cleared with nulls instead of being fitted to
            // the points.
            mapFragment.setVisibleBounds(null, null);
        }
        // Set on every view creation, including on a reused map fragment, so the client callback
        // reaches this instance.
        mapFragment.setOnMapClientAvailableListener(this);
        if (controlsVisible) {
            showControls();
        } else {
            hideControls();
        }
        // Reapplies the stored flag now that the child map fragment exists, so its gesture setting
        // matches.
        setCameraLocked(cameraLocked);
    }

    private void onMapContentClick(final View v) {
        onMapClicked();
    }

    private void onNearMeClick(final View v) {
        requestUserLocation();
    }

    public void onMapClicked() {
        if (callbacks != null) {
            callbacks.onMapClicked();
        }
    }

    @Override
    public void onMarkerClick(MapMarker marker) {
        // Only markers carrying a non-empty postal-code tag are reported; all other marker taps
        // are ignored.
        String postalCode = marker.getTags().get(R.id.postal_code);
        if (!TextUtils.isEmpty(postalCode)) {
            if (callbacks != null) {
                callbacks.onPostalCodeSelected(postalCode);
            }
        }
    }

    @Override
    public void onEmptySpaceClick() {
        if (callbacks != null) {
            callbacks.onEmptySpaceClicked();
        }
    }

    /**
     * Adds the marker at once when a client exists; otherwise only the latest location is kept for
     * replay.
     */
    public void showLocationMarker(final Location location) {
        if (mapClient != null) {
            mapClient.addMarker(MarkerFactory.createUserLocationMarker(getContext(), new LocationPoint(location)));
        } else {
            pendingLocation = location;
        }
    }

    /**
     * Clears the map first, then adds the post office markers in one transaction. The list and the
     * numbering mode are stored even without a client, so onMapClientAvailable can redraw them.
     */
    public void showPostOffices(final PostOfficeViewModels postOffices, final boolean numbered) {
        if (mapClient != null) {
            mapClient.clear();
            if (postOffices != null) {
                Transaction transaction = mapClient.beginTransaction();
                // For example, with three offices where the second is filtered out, the markers
                // get numbers 1 and 3.
                int n = 1;
                if (numbered) {
                    // numbering follows the list position, skipped offices included
                    for (PostOfficeViewModel postOffice : postOffices) {
                        // An office with short work hours and contact gets a marker only when it
                        // carries a user location.
                        if (!postOffice.hasShortWorkHoursAndContact() || postOffice.getUserLocation() != null) {
                            transaction.addMarker(MarkerFactory.createNumberedPostOfficeMarker(getContext(), postOffice, n));
                        }
                        n++;
                    }
                } else {
                    for (PostOfficeViewModel postOffice : postOffices) {
                        if (!postOffice.hasShortWorkHoursAndContact() || postOffice.getUserLocation() != null) {
                            transaction.addMarker(MarkerFactory.createPostOfficeMarker(getContext(), postOffice));
                        }
                    }
                }
                transaction.execute();
            }
        }
        this.postOffices = postOffices;
        this.numbered = numbered;
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Passes the same value to the map fragment's setGesturesEnabled when that fragment is
     * attached. Before attachment only the field changes, and onViewCreated applies it later.
     */
    public void setCameraLocked(boolean cameraLocked) {
        this.cameraLocked = cameraLocked;
        MapClientFragment mapFragment = findMapFragment();
        if (mapFragment != null) {
            mapFragment.setGesturesEnabled(cameraLocked);
        }
    }

    public void hideControls() {
        controlsVisible = false;
        if (mapClientContent != null) {
            mapClientContent.setAlpha(0);
        }
    }

    public void showControls() {
        controlsVisible = true;
        if (mapClientContent != null) {
            mapClientContent.setAlpha(1);
        }
    }

    /**
     * With a client, clearing the selection is the whole action. Without one, a flag is set that
     * is replayed after the other pending work.
     */
    public void zoomToFit() {
        if (mapClient != null) {
            mapClient.clearSelection();
        } else {
            hasPendingShowAll = true;
        }
    }

    public void centerOnLocation(final Location location) {
        if (mapClient != null) {
            // onCameraChanged resets the flag, so the camera change caused by this move does not
            // reach onNearestLocation.
            suppressCallback = false; // will handle it at onCameraChanged
            mapClient.moveCamera(new LocationPoint(location), true);
        } else {
            hasPendingCenter = true;
            pendingCenterLocation = location;
        }
    }

    /**
     * With a client, a null location refreshes the map instead of recentering it. Without a
     * client, both pending flags are set so the replay goes through this method rather than
     * centerOnLocation.
     */
    public void setUserLocation(final Location location) {
        if (mapClient != null) {
            if (location != null) {
                mapClient.setCenter(new LocationPoint(location));
            } else {
                mapClient.refresh();
            }
        } else {
            pendingCenterLocation = location;
            hasPendingUserLocation = true;
            hasPendingCenter = true;
        }
    }

    /**
     * Not buffered: it calls the map client directly, so onMapClientAvailable must already have
     * run.
     */
    public void requestUserLocation() {
        mapClient.setGesturesEnabled(true);
    }

    /**
     * Returns null when the fragment is not added, so setCameraLocked can be called before
     * attachment.
     */
    private MapClientFragment findMapFragment() {
        if (!isAdded()) {
            return null;
        }
        return (MapClientFragment) getChildFragmentManager().findFragmentByTag(mapFragmentTag);
    }

    /**
     * Registers this fragment for all four map events, then replays the pending work in order:
     * location marker, post offices, center or user location, then zoom-to-fit. Each replayed call
     * now sees a non-null client, so nothing is buffered again.
     */
    @Override
    public void onMapClientAvailable(MapClient client) {
        mapClient = client;
        mapClient.setMarkerClickListener(this);
        mapClient.setCameraChangeListener(this);
        mapClient.setEmptySpaceClickListener(this);
        mapClient.setMapTapListener(this);

        if (pendingLocation != null) {
            showLocationMarker(pendingLocation);
        }
        if (postOffices != null) {
            showPostOffices(postOffices, numbered);
        }

        // When both flags are set, setUserLocation runs and both are cleared.
        if (hasPendingUserLocation) {
            setUserLocation(pendingCenterLocation);
            hasPendingCenter = false;
            hasPendingUserLocation = false;
        } else if (hasPendingCenter) {
            centerOnLocation(pendingCenterLocation);
            hasPendingCenter = false;
        }

        if (hasPendingShowAll) {
            zoomToFit();
            hasPendingShowAll = false;
        }
    }

    @Override
    public void injectDependencies() {
        getComponent(MapComponent.class).injectSearchMapFragment(this);
    }

    /**
     * Map taps go to the same onMapClicked callback as clicks on the container view.
     */
    @Override
    public void onMapTap(final LocationPoint location) {
        if (callbacks != null) {
            callbacks.onMapClicked();
        }
    }

    @Override
    public void onCameraChanged(final double centerLatitude, final double centerLongitude, final double nearestLatitude, final double nearestLongitude) {
        // Camera moves are ignored unless cameraLocked is true.
        if (!cameraLocked) {
            return;
        }
        Location location = new Location("");
        location.setLatitude(centerLatitude);
        location.setLongitude(centerLongitude);
        // The distance from the center to the nearest point is divided by 1000 before it is
        // reported; for example, 2500 becomes 2.5.
        final double nearestDistance = MapUtils.distanceBetween(centerLatitude, centerLongitude, nearestLatitude, nearestLongitude);
        // When suppressCallback is false, this change is swallowed and the flag is re-armed. With
        // no callbacks set, this branch also runs and sets the flag to true.
        if (callbacks != null && suppressCallback) {
            callbacks.onNearestLocation(location, nearestDistance / 1000);
        } else {
            suppressCallback = true;
        }
    }

    /**
     * Set through setCallbacks; every call site skips the call when no listener is set.
     */
    public interface Callbacks {
        void onNearestLocation(final Location location, final double distance);

        void onPostalCodeSelected(String postalCode);

        void onMapClicked();

        void onEmptySpaceClicked();
    }

}
