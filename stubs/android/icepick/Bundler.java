// Stand-in for the Icepick library's runtime (icepick.Bundler), which the registry doesn't serve:
// only the members the tree calls.
package icepick;

import android.os.Bundle;

/** Writes and reads one field of a type Bundle can't hold itself. */
public interface Bundler<T> {
    void put(String key, T value, Bundle bundle);

    T get(String key, Bundle bundle);
}
