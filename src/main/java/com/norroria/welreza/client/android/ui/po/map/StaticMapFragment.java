/*
 * Shows one post office or a user-location marker on a child map fragment, whose visible bounds
 * come from optional latitude and longitude arrays passed as arguments. Calls made before
 * onMapClientAvailable delivers a client are stored and replayed there. onDestroyView drops the
 * client and the callbacks, so after the view is recreated, calls are buffered again and callbacks
 * must be set anew. Clicks on the container view go to Callbacks.onMapClicked, and control
 * visibility is expressed through the container's alpha.
 */
package com.norroria.welreza.client.android.ui.po.map;

import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.fragment.BaseFragment;
import com.norroria.welreza.client.android.ui.po.viewmodel.PostOfficeViewModel;
import com.norroria.welreza.client.android.ui.shared.map.MapComponent;
import com.norroria.welreza.client.android.ui.shared.map.MarkerFactory;

import javax.inject.Inject;

import ru.welreza.android.map.LocationPoint;
import ru.welreza.android.map.MapClient;
import ru.welreza.android.map.MapClientFragment;
import ru.welreza.android.map.MapClientFragmentFactory;
import ru.welreza.android.map.OnMapClientAvailableListener;
import ru.welreza.android.map.Transaction;

@FragmentWithArgs
public final class StaticMapFragment extends BaseFragment implements OnMapClientAvailableListener {

    public static final String className = StaticMapFragment.class.getName();

    @Inject
    MapClientFragmentFactory mapClientFragmentFactory;

    @Arg
    double[] longitudes;
    @Arg
    double[] latitudes;
    @Arg
    boolean gesturesEnabled;

    private static final String mapFragmentTag = MapClientFragment.class.getName();
    private MapClient mapClient;

    View mapClientContent;

    private Callbacks callbacks;

    /**
     * Latest location requested before a client exists; it is replayed first.
     */
    Location pendingMarkerLocation;
    /**
     * Set only when showPostOffice runs without a client, then replayed in onMapClientAvailable.
     */
    PostOfficeViewModel postOffice;
    boolean hasPendingUserLocation;
    Location pendingUserLocation;
    boolean controlsVisible = true;

    /**
     * The arrays are stored only when both are non-null; otherwise onViewCreated sets no bounds.
     */
    public static StaticMapFragment newInstance(boolean gesturesEnabled, double[] latitudes, double[] longitudes) {
        StaticMapFragmentBuilder builder = new StaticMapFragmentBuilder(gesturesEnabled);
        if (latitudes != null && longitudes != null) {
            builder.withLatitudes(latitudes).withLongitudes(longitudes);
        }
        return builder.build();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_map_static;
    }

    @Override
    public void onAfterViewBind(View view) {
        super.onAfterViewBind(view);
        mapClientContent = view.findViewById(R.id.map_client_content);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies the arguments into the @Arg fields on every creation, including recreation.
        StaticMapFragmentBuilder.injectArguments(this);
    }

    @Override
    public void onDestroyView() {
        // With the client cleared, later calls buffer until the recreated map fragment reports a
        // new client.
        mapClient = null;
        callbacks = null;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        StaticMapFragmentStateSaverKt.saveState(this, outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StaticMapFragmentStateSaverKt.restoreState(this, savedInstanceState);
        mapClientContent.setOnClickListener(this::onMapContentClick);

        MapClientFragment mapFragment = findMapFragment();
        if (mapFragment == null) {
            mapFragment = mapClientFragmentFactory.create();
            // A map fragment found by tag is reused, so recreation does not add a second map; add
            // leaves any other children of the container in place.
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.map_client_content,
                            mapFragment,
                            mapFragmentTag)
                    .commit();
        }
        mapFragment.setOnMapClientAvailableListener(this);
        mapFragment.setGesturesEnabled(gesturesEnabled);
        if (latitudes != null && longitudes != null) {
            mapFragment.setVisibleBounds(latitudes, longitudes);
        }
        if (controlsVisible) {
            showControls();
        } else {
            hideControls();
        }
    }

    private void onMapContentClick(final View v) {
        onMapClicked();
    }

    public void onMapClicked() {
        if (callbacks != null) {
            callbacks.onMapClicked();
        }
    }

    public interface Callbacks {
        void onMapClicked();
    }

    public void hideControls() {
        controlsVisible = false;
        if (getView() != null) {
            // Animates over 200 ms only while resumed; otherwise the alpha is set at once. With no
            // view, only the flag is kept, and onViewCreated reapplies it.
            if (isResumed()) {
                mapClientContent.animate().alpha(0).setDuration(200).start();
            } else {
                mapClientContent.setAlpha(0);
            }
        }
    }

    public void showControls() {
        controlsVisible = true;
        if (getView() != null) {
            if (isResumed()) {
                mapClientContent.animate().alpha(1).setDuration(200).start();
            } else {
                mapClientContent.setAlpha(1);
            }
        }
    }

    public void showLocationMarker(final Location location) {
        if (mapClient != null) {
            mapClient.addMarker(MarkerFactory.createUserLocationMarker(getContext(), new LocationPoint(location)));
        } else {
            pendingMarkerLocation = location;
        }
    }

    public void setUserLocation(final Location location) {
        if (mapClient != null) {
            // A null location with a client refreshes the map instead of recentering it.
            if (location != null) {
                mapClient.setCenter(new LocationPoint(location));
            } else {
                mapClient.refresh();
            }
        } else {
            pendingUserLocation = location;
            hasPendingUserLocation = true;
        }
    }

    @Override
    public void onMapClientAvailable(final MapClient client) {
        mapClient = client;

        if (pendingMarkerLocation != null) {
            showLocationMarker(pendingMarkerLocation);
        }
        if (postOffice != null) {
            showPostOffice(postOffice);
        }
        if (hasPendingUserLocation) {
            // Cleared before the call; the client is already set, so setUserLocation acts directly
            // instead of buffering.
            hasPendingUserLocation = false;
            setUserLocation(pendingUserLocation);
        }
    }

    /**
     * Clears the map and draws a single post office marker in one transaction; without a client,
     * only the post office is stored for replay.
     */
    public void showPostOffice(final PostOfficeViewModel postOffice) {

        if (mapClient != null) {
            mapClient.clear();
            Transaction transaction = mapClient.beginTransaction();
            transaction.addMarker(MarkerFactory.createPostOfficeMarker(getContext(), postOffice));
            transaction.execute();

        } else {
            this.postOffice = postOffice;
        }
    }

    /**
     * Not buffered: without a client this has no effect, and the gesturesEnabled argument applied
     * in onViewCreated remains in force.
     */
    public void setGesturesEnabled(final boolean gesturesEnabled) {
        if (mapClient != null) {
            mapClient.setGesturesEnabled(gesturesEnabled);
        }
    }

    private MapClientFragment findMapFragment() {
        return (MapClientFragment) getChildFragmentManager().findFragmentByTag(mapFragmentTag);
    }

    @Override
    public void injectDependencies() {
        getComponent(MapComponent.class).injectStaticMapFragment(this);
    }
}
