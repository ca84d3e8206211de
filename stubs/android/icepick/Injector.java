// Stand-in for the Icepick library's runtime (icepick.Injector), which the registry doesn't serve:
// only the members the tree's $$Icepick files call.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;

/**
 * Gives each $$Icepick class a base whose save and restore do nothing, and a Helper that reads and
 * writes each field in the Bundle under the base key joined to the field key; boxed and
 * Bundler-backed fields are skipped on save when null, and boxed reads give null for an absent
 * key.
 */
public class Injector {

    /** Base of each $$Icepick class: the root of a hierarchy saves and restores nothing. */
    public static class Object<T> extends Injector {
        public void restore(T target, Bundle state) {
        }

        public void save(T target, Bundle state) {
        }
    }

    /** Reads and writes fields under keys prefixed with the injector's class name. */
    public static class Helper {
        private final String baseKey;
        private final Map<String, Bundler<?>> bundlers;

        public Helper(String baseKey, Map<String, Bundler<?>> bundlers) {
            this.baseKey = baseKey;
            this.bundlers = bundlers;
        }

        public boolean getBoolean(Bundle state, String key) { return state.getBoolean(baseKey + key); }
        public void putBoolean(Bundle state, String key, boolean x) { state.putBoolean(baseKey + key, x); }

        public Boolean getBoxedBoolean(Bundle state, String key) {
            return state.containsKey(baseKey + key) ? state.getBoolean(baseKey + key) : null;
        }
        public void putBoxedBoolean(Bundle state, String key, Boolean x) {
            if (x != null) state.putBoolean(baseKey + key, x);
        }

        public int getInt(Bundle state, String key) { return state.getInt(baseKey + key); }
        public void putInt(Bundle state, String key, int x) { state.putInt(baseKey + key, x); }

        public long getLong(Bundle state, String key) { return state.getLong(baseKey + key); }
        public void putLong(Bundle state, String key, long x) { state.putLong(baseKey + key, x); }

        public Long getBoxedLong(Bundle state, String key) {
            return state.containsKey(baseKey + key) ? state.getLong(baseKey + key) : null;
        }
        public void putBoxedLong(Bundle state, String key, Long x) {
            if (x != null) state.putLong(baseKey + key, x);
        }

        public String getString(Bundle state, String key) { return state.getString(baseKey + key); }
        public void putString(Bundle state, String key, String x) { state.putString(baseKey + key, x); }

        @SuppressWarnings("unchecked")
        public <T extends Parcelable> T getParcelable(Bundle state, String key) {
            return (T) state.getParcelable(baseKey + key);
        }
        public void putParcelable(Bundle state, String key, Parcelable x) { state.putParcelable(baseKey + key, x); }

        @SuppressWarnings("unchecked")
        public <T extends Serializable> T getSerializable(Bundle state, String key) {
            return (T) state.getSerializable(baseKey + key);
        }
        public void putSerializable(Bundle state, String key, Serializable x) { state.putSerializable(baseKey + key, x); }

        /** Through the Bundler that the $$Icepick class registered for the field. */
        @SuppressWarnings("unchecked")
        public <T> T getWithBundler(Bundle state, String key) {
            return (T) bundlers.get(key).get(baseKey + key, state);
        }

        @SuppressWarnings("unchecked")
        public <T> void putWithBundler(Bundle state, String key, T x) {
            if (x != null) ((Bundler<T>) bundlers.get(key)).put(baseKey + key, x, state);
        }
    }
}
