/*
 * Base downloader for Universal Image Loader that fetches images through the app's HttpClient. The
 * library routes URIs whose scheme it does not handle to getStreamFromOtherSource, which asks the
 * subclass for a Request and opens a stream from it.
 */
package ru.welreza.android.data.http;

import android.content.Context;
import android.support.annotation.NonNull;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;

import ru.welreza.android.data.exception.HttpException;
import ru.welreza.android.data.http.client.HttpClient;
import ru.welreza.android.data.http.client.OkHttp;
import ru.welreza.android.data.http.request.Request;
import ru.welreza.android.domain.exception.DeviceTokenNotFoundException;
import ru.welreza.android.utils.Loggi;

public abstract class MobileApiImageDownloader extends BaseImageDownloader {

    private static final String LOG_TAG = Loggi.classNameAsTag(MobileApiImageDownloader.class);

    @NonNull
    private final HttpClient mHttpClient;

    public MobileApiImageDownloader(@NonNull Context context,
            @OkHttp @NonNull HttpClient httpClient) {
        // Connect timeout of 60000 ms and read timeout of 30000 ms.
        super(context, 60 * 1000, 30 * 1000);
        mHttpClient = httpClient;
    }

    @Override
    protected InputStream getStreamFromOtherSource(String imageUri, Object extra)
            throws IOException {
        // Stays null when the request fails with HttpException or a missing device token, so the
        // caller receives null rather than an exception; other exceptions, including the
        // IllegalArgumentException below, propagate.
        InputStream inputStream = null;
        try {
            if (imageUri == null) {
                throw new IllegalArgumentException("Image URI must not be null");
            }
            inputStream = mHttpClient.openStream(createRequest(imageUri));
        } catch (HttpException | DeviceTokenNotFoundException e) {
            Loggi.w(LOG_TAG, "Loading of image failed with " + e.getMessage(), e);
        }
        return inputStream;
    }

    @NonNull
    protected abstract Request createRequest(@NonNull String url)
            throws DeviceTokenNotFoundException;
}
