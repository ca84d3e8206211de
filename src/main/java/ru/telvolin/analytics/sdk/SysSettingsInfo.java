package ru.telvolin.analytics.sdk;

import org.jetbrains.annotations.NotNull;

/**
 * The system settings that the device fingerprint takes in, each as text.
 */
public interface SysSettingsInfo {
    @NotNull
    String getDateFormat();

    @NotNull
    String getAlarmAlert();

    @NotNull
    String getFontScale();

    @NotNull
    String getEndButtonBehavior();

    @NotNull
    String getScreenOffTimeout();

    @NotNull
    String getTimeFormat();
}
