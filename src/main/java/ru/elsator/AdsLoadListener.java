/*
 * Callback receiving either the loaded ads list or a load error.
 */
package ru.elsator;

import java.util.List;

import ru.elsator.ads.error.AdError;

public interface AdsLoadListener {

    public void onAdsLoaded(List ads);

    public void onAdsFailed(AdError error);
}
