/*
 * Returns a new HashMap on each call with four string keys, each paired with a raw resource id
 * from R.raw, so callers can look up a bundled resource by its key name.
 */
package ru.telvolin.analytics.sdk;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class CertificateResources {
    @NotNull
    public static HashMap getRawResourceMap() {
        return MapsKt.hashMapOf(new Pair[]{TuplesKt.to("winCA", Integer.valueOf(R.raw.winca)), TuplesKt.to("mtsRoot", Integer.valueOf(R.raw.class2root)), TuplesKt.to("gosu", Integer.valueOf(R.raw.gosu)), TuplesKt.to("tls", Integer.valueOf(R.raw.tls_external))});
    }
}
