/*
 * Callbacks for ad lifecycle events, from list loading and readiness through showing, completion,
 * closing, errors and custom events.
 */
package ru.elsator;

import java.util.List;

import ru.elsator.ads.error.AdError;

public interface AdListener {
    void onAdListLoaded(List ads);

    void onAdReady();

    void onAdStarted();

    void onAdShown();

    void onAdCompleted();

    void onAdClosed();

    void onAdError(AdError.InternalError error);

    void onAdEvent(AdData ad);
}
