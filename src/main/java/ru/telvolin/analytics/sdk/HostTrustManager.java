/*
 * X509TrustManager that adds a verifyHost step taking the host name; the lint check on custom
 * trust managers is suppressed.
 */
package ru.telvolin.analytics.sdk;

import android.annotation.SuppressLint;

import javax.net.ssl.X509TrustManager;

import org.jetbrains.annotations.NotNull;

@SuppressLint({"CustomX509TrustManager"})
public interface HostTrustManager extends X509TrustManager {
    void verifyHost(@NotNull String host);
}
