/*
 * Reactive clipboard store contract; every operation returns an untyped Observable.
 */
package ru.welreza.android.domain.provider.cache;

import io.reactivex.Observable;

public interface ClipboardCache {

    Observable getClips();

    Observable getClipHistory();

    Observable getClipCount();

    Observable clearClips();
}
