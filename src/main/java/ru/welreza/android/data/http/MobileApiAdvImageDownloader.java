/*
 * Image downloader for advertisement images: it reuses the parent's stream loading and only
 * supplies how the request for a URL is built, handing that to the advertisement request factory.
 */
package ru.welreza.android.data.http;

import android.content.Context;
import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.http.client.HttpClient;
import ru.welreza.android.data.http.client.OkHttp;
import ru.welreza.android.data.http.request.Request;
import ru.welreza.android.data.http.request.factory.AdvertisementRequestFactory;
import ru.welreza.android.domain.exception.DeviceTokenNotFoundException;

@Singleton
public final class MobileApiAdvImageDownloader extends MobileApiImageDownloader {

    @NonNull
    private final AdvertisementRequestFactory mRequestFactory;

    @Inject
    public MobileApiAdvImageDownloader(@NonNull Context context,
            @OkHttp @NonNull HttpClient httpClient,
            @NonNull AdvertisementRequestFactory requestFactory) {
        super(context, httpClient);
        mRequestFactory = requestFactory;
    }

    @NonNull
    @Override
    protected Request createRequest(@NonNull String url) throws DeviceTokenNotFoundException {
        // May throw DeviceTokenNotFoundException; the parent's stream loader catches it, logs a
        // warning and returns a null stream instead.
        return mRequestFactory.createAdvertisementImageRequest(url);
    }
}
