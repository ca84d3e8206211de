package com.norroria.welreza.client.android.base.helper;

import javax.inject.Singleton;

import ru.welreza.android.domain.helper.ApiInfo;

@Singleton
public class MobileApiInfo implements ApiInfo {
    /**
     * Both values are compile-time constants; every caller of either getter gets the same string.
     */
    private static final String API_VERSION = "8.9";
    private static final String API_URL = "https://api-host.example/mobile-api/method";

    @Override
    public String getApiVersion() {
        return API_VERSION;
    }

    @Override
    public String getApiUrl() {
        return API_URL;
    }
}
