/*
 * Describes one map marker whose anchor and drawable adapter depend on whether it is selected.
 * Builder fills a single MapMarker directly. The getters pick the anchor and adapter stored under
 * the current state's ordinal, so setSelected switches both at once.
 */
package ru.welreza.android.map;

import android.util.SparseArray;

public class MapMarker {

    /**
     * Entries are keyed by State.ordinal(). A state with no entry makes getAnchor return null
     * while the marker is in that state, and getAdapter behaves the same way for adapters.
     */
    private final SparseArray<Anchor> anchors = new SparseArray<>();
    private final SparseArray<MapMarkerAdapter> adapters = new SparseArray<>();

    private LocationPoint position;
    private int priority;
    private State state = State.UNSELECTED;
    private SparseArray<String> tags = new SparseArray<>();

    public static Builder builder() {
        return new Builder();
    }

    public Anchor getAnchor() {
        return anchors.get(state.ordinal());
    }

    public LocationPoint getPosition() {
        return position;
    }

    public int getPriority() {
        // Selection overrides the configured z-index: a marker built with zIndex(2) reports 5
        // while selected and 2 again after setSelected(false).
        if (isSelected()) {
            return 5;
        }

        return priority;
    }

    public SparseArray<String> getTags() {
        // Returns a copy, so edits made by the caller do not change the marker's own tags.
        return tags.clone();
    }

    public MapMarkerAdapter getAdapter() {
        return adapters.get(state.ordinal());
    }

    public boolean isSelected() {
        return state == State.SELECTED;
    }

    @Override
    public int hashCode() {
        int result = priority;
        for (int i = 0; i < anchors.size(); i++) {
            result = 31 * result + anchors.valueAt(i).hashCode();
        }
        for (int i = 0; i < adapters.size(); i++) {
            result = 31 * result + adapters.valueAt(i).hashCode();
        }

        if (tags != null) {
            for (int i = 0; i < tags.size(); i++) {
                final String tag = tags.get(i);
                if (tag != null) {
                    result = 31 * result + tag.hashCode();
                }
            }
        }
        // The state is part of the hash, so selecting or deselecting a marker changes its hash
        // code while it sits in any hash-based collection.
        result = 31 * result + (position != null ? position.hashCode() : 0);
        return 31 * result + (state != null ? state.hashCode() : 0);
    }

    public enum State {
        SELECTED, UNSELECTED
    }

    public void setSelected(boolean selected) {
        this.state = selected ? State.SELECTED : State.UNSELECTED;
    }

    public static final class Builder {

        private final MapMarker marker;

        private Builder() {
            marker = new MapMarker();
        }

        public Builder adapter(State state, MapMarkerAdapter adapter) {
            marker.adapters.put(state.ordinal(), adapter);
            return this;
        }

        public Builder zIndex(int priority) {
            marker.priority = priority;
            return this;
        }

        public Builder position(LocationPoint position) {
            marker.position = position;
            return this;
        }

        public Builder selected(boolean selected) {
            marker.setSelected(selected);
            return this;
        }

        public Builder anchor(State state, Anchor anchor) {
            marker.anchors.put(state.ordinal(), anchor);
            return this;
        }

        public Builder data(SparseArray<String> tags) {
            if (tags != null) {
                marker.tags = tags.clone();
            }
            return this;
        }

        /**
         * Returns the same instance every time, and the builder keeps its reference, so later
         * builder calls still change a marker that was already built.
         */
        public MapMarker build() {
            return marker;
        }
    }
}
