/*
 * Executor for geocoder requests that sends them through the app's HttpClient and returns the
 * response body as a string, translating failures into the app's API exception types.
 */
package ru.welreza.android.data.http;

import android.support.annotation.NonNull;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.exception.HttpException;
import ru.welreza.android.data.http.client.HttpClient;
import ru.welreza.android.data.http.client.OkHttp;
import ru.welreza.android.data.http.request.Request;
import ru.welreza.mobileapp.network.api.BaseApiException;
import ru.welreza.mobileapp.network.api.ConnectionException;
import ru.welreza.android.domain.exception.YandexGeocoderApiException;

@Singleton
public class YandexGeocoderRequestExecutor implements RequestExecutor {

    @NonNull
    private final HttpClient mHttpClient;

    @Inject
    public YandexGeocoderRequestExecutor(@OkHttp @NonNull HttpClient httpClient) {
        mHttpClient = httpClient;
    }

    @NonNull
    @Override
    public String execute(@NonNull Request request)
            throws ConnectionException, BaseApiException {
        try {
            return mHttpClient.executeToString(request);
        } catch (HttpException e) {
            // The HTTP error's details are dropped; callers only see a YandexGeocoderApiException.
            throw new YandexGeocoderApiException();
        } catch (IOException e) {
            // Other I/O failures keep only their message, wrapped in a ConnectionException.
            throw new ConnectionException(e.getMessage());
        }
    }
}
