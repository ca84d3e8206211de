/*
 * Base fragment for map screens that keeps a gestures-enabled flag across recreation and passes a
 * MapClient to a listener once a subclass has one. onCreateView restores saved state before it
 * delegates view creation to onCreateMapView, so the flag is already set when the subclass builds
 * its map.
 */
package ru.welreza.android.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class MapClientFragment extends Fragment {

    private static final String SAVE_KEY_GESTURES_ENABLED = "SAVE_KEY_GESTURES_ENABLED";

    private OnMapClientAvailableListener mapClientAvailableListener;
    /**
     * The flag is false until it is set or restored, so a fresh fragment with no saved state
     * starts with gestures disabled.
     */
    private boolean gesturesEnabled;

    public final void setOnMapClientAvailableListener(OnMapClientAvailableListener mapClientAvailableListener) {
        this.mapClientAvailableListener = mapClientAvailableListener;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
        return onCreateMapView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        saveState(outState);
        super.onSaveInstanceState(outState);
    }

    public abstract void setZoomLevel(int level);

    public final boolean isGesturesEnabled() {
        return gesturesEnabled;
    }

    /**
     * This only records the flag; a subclass that overrides it to reach the real map should call
     * super so the value still gets saved.
     */
    public void setGesturesEnabled(boolean isEnabled) {
        this.gesturesEnabled = isEnabled;
    }

    public abstract void setVisibleBounds(double[] lat, double[] lng);

    protected abstract View onCreateMapView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void restoreState(Bundle savedInstanceState) {
        this.gesturesEnabled = savedInstanceState.getBoolean(SAVE_KEY_GESTURES_ENABLED);
    }

    protected void saveState(Bundle outState) {
        outState.putBoolean(SAVE_KEY_GESTURES_ENABLED, this.gesturesEnabled);
    }

    /**
     * The call fires only if a listener is already registered; a listener set later never receives
     * this client.
     */
    protected final void notifyMapClientAvailable(MapClient mapClient) {
        if (mapClientAvailableListener != null) {
            mapClientAvailableListener.onMapClientAvailable(mapClient);
        }
    }
}
