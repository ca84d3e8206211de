/*
 * Device and app information contract: plain getters return nullable values at once, while each
 * Continuation-taking method is a suspend function whose Object return is either its result or the
 * suspension marker.
 */
package ru.telvolin.analytics.sdk;

import android.content.pm.PackageInfo;

import androidx.annotation.RestrictTo;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface PlatformInfoSource {
    @Nullable
    String getVersionName();

    @Nullable
    PackageInfo getPackageInfo2();

    /**
     * Resumes with a DeviceInfo2 object.
     */
    @Nullable
    Object loadDeviceInfo(@NotNull Continuation<? super DeviceInfo2> continuation);

    @Nullable
    Object getAdId(@NotNull Continuation<? super String> continuation);

    @Nullable
    Object getDeviceId(@NotNull Continuation<? super String> continuation);

    /**
     * Boxed Long, so null can stand for no install time.
     */
    @Nullable
    Long getInstallTime();

    @NotNull
    void resetState();

    @NotNull
    String getBuildId();

    /**
     * Boxed Boolean, so null is a third answer besides true and false.
     */
    @Nullable
    Boolean isEmulator();

    @Nullable
    String getLocale();

    @Nullable
    String getNetworkType();

    @Nullable
    String getDeviceType();

    /**
     * Several getters return plain Object, so callers must cast and the concrete type is fixed
     * only by the implementation.
     */
    @Nullable
    Object getTimezone();

    @Nullable
    Object getOsVersion();

    @Nullable
    Object getModel();

    @Nullable
    Object getManufacturer();

    @Nullable
    Object getScreenSize();

    @Nullable
    Object getCarrier();

    /**
     * The send methods resume with Object, leaving the result type to each implementation.
     */
    @Nullable
    Object sendPurchase(@NotNull Continuation<? super Object> continuation);
    @Nullable
    Object sendScreenView(@NotNull Continuation<? super Object> continuation);
    @Nullable
    Object getLanguage();

    @Nullable
    Object getCountry();

    @Nullable
    Object sendSessionStart(@NotNull Continuation<? super Object> continuation);
    @Nullable
    Boolean isRooted();

    @Nullable
    Object sendErrorReport(@NotNull Continuation<? super Object> continuation);
    @Nullable
    Object getBatteryLevel();

    @Nullable
    Object sendUserProfile(@NotNull Continuation<? super Object> continuation);
    @Nullable
    Object sendCommand(@NotNull Continuation<? super Object> continuation);
    @Nullable
    Object sendEventBatch(@NotNull Continuation<? super Object> continuation);
    @Nullable
    Object getUserAgent();

    @Nullable
    String getProcessName();

    @Nullable
    String getDeviceModel();

    /**
     * Boxed Integer, so null can mean no signal level is available.
     */
    @Nullable
    Integer getSignalLevel();

    @Nullable
    Boolean isVpnActive();
}
