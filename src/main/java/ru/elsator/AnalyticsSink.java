/*
 * Declares an empty marker type; AppComponentsImpl.createAdsService returns an AdRequester as one.
 */
package ru.elsator;

public interface AnalyticsSink {}
