/*
 * Settings and device state for the library. Its string getters return identifiers and values such
 * as app id, endpoint, locale, region and session key. Its boolean checks include connectivity,
 * emulator, root, debug and tracking status. It also declares a flush method.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

import org.jetbrains.annotations.NotNull;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface SdkSettings2 {

    @NotNull
    String getAppId();

    @NotNull
    String getCarrier();

    @NotNull
    String getDeviceId();

    @NotNull
    String getEndpoint();

    void flush();

    @NotNull
    String getLocale();

    @NotNull
    String getRegion();

    @NotNull
    String getSdkVersion();

    @NotNull
    String getSessionKey();

    @NotNull
    String getUserAgent();

    boolean isBackgroundMode();

    boolean isConnected();

    boolean isCrashReportingEnabled();

    boolean isDebugEnabled();

    boolean isEmulator();

    boolean isEnabled();

    boolean isFirstLaunch();

    boolean isLoggingEnabled();

    boolean isRooted();

    boolean isSendingEnabled();

    boolean isTrackingAllowed();
}
