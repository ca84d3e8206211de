package com.lormero.sdk;

import android.content.Context;

/**
 * Stand-in for the fraud-protection SDK (com.lormero.sdk) that the bank browser starts: the SDK is an
 * outside device-fingerprinting service that can't be had, so this plain stand-in keeps the settings
 * it is given and collects nothing. Only the members the tree calls.
 */
public final class MobileSdk {

    /** What the SDK may collect once it runs. */
    public enum Capability {
        ActivityCollectionCapability, GlobalIdentificationCapability, CloudIdentificationCapability,
        PackageCollectionCapability
    }

    /** The web view client that the SDK's pages are loaded through. */
    public static class WebViewClient extends android.webkit.WebViewClient {
    }

    private static boolean debugLogs;

    private final Context context;
    private final java.util.EnumSet<Capability> capabilities = java.util.EnumSet.noneOf(Capability.class);
    private String pubKey;
    private String customerId;
    private String targetUrl;
    private String logUrl;
    private boolean running;

    private MobileSdk(Context context) {
        this.context = context;
    }

    public static void enableDebugLogs() {
        debugLogs = true;
    }

    public static MobileSdk init(Context context) {
        return new MobileSdk(context);
    }

    public MobileSdk setPubKey(String pubKey) {
        this.pubKey = pubKey;
        return this;
    }

    public MobileSdk setCustomerId(String customerId) {
        this.customerId = customerId;
        return this;
    }

    public MobileSdk setTargetURL(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public MobileSdk setLogURL(String logUrl) {
        this.logUrl = logUrl;
        return this;
    }

    public MobileSdk enableCapability(Capability capability) {
        capabilities.add(capability);
        return this;
    }

    public MobileSdk run() {
        running = true;
        return this;
    }
}
