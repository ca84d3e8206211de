package com.norroria.welreza.client.android.base.helper;

import javax.inject.Singleton;

import ru.welreza.android.domain.helper.ApiInfo;

@Singleton
public class MobileApiInfo implements ApiInfo {
    /**
     * The version is a compile-time constant. The address is the system property welreza.api.url
     * when set (a run on this machine points it at stubs/app-server), else API_URL.
     */
    private static final String API_VERSION = "8.9";
    private static final String API_URL = "https://api-host.example/mobile-api/method";

    @Override
    public String getApiVersion() {
        return API_VERSION;
    }

    @Override
    public String getApiUrl() {
        return System.getProperty("welreza.api.url", API_URL);
    }
}
