package ru.welreza.android.domain.helper;

import io.reactivex.Observable;

/**
 * observeSync returns a raw Observable. Per its doc, subscribers get Boolean sync states.
 */
public interface SyncHelper {

    /**
     *
     * @return true if some sync operations are currently executing and false if no sync operations are running
     */
    Observable observeSync();
}
