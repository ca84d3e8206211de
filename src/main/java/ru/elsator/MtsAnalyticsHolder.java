/*
 * Declares a mutable holder for one analytics API reference, which is null until something assigns
 * it.
 */
package ru.elsator;

import ru.telvolin.analytics.sdk.publicapi.api.MtsAnalyticsApi;

public final class MtsAnalyticsHolder {

    public MtsAnalyticsApi api;
}
