/*
 * Interface for reading device and app descriptors: app version, model, OS version, SDK name and a
 * list of feature strings, each declared @NotNull.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.VisibleForTesting;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/** @exclude */
@VisibleForTesting
public interface DeviceInfoProvider {

    @NotNull
    public String getAppVersion();

    @NotNull
    public String getModel();

    @NotNull
    public String getOsVersion();

    @NotNull
    public String getSdkName();

    @NotNull
    public List<String> getFeatureList();
}
