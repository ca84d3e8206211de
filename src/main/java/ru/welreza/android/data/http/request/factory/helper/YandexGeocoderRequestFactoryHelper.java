/*
 * Builds Yandex geocoder requests: the singleton gets the ApiInfo bound under the name
 * yandex_geocoder_api_info, and buildRequest pairs the caller's HTTP method with a
 * YandexGeocoderUrlBuilder made from the inherited base URL and API version.
 */
package ru.welreza.android.data.http.request.factory.helper;

import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import ru.welreza.android.data.http.request.Request;
import ru.welreza.android.data.http.request.url.UrlBuilder;
import ru.welreza.android.data.http.request.url.YandexGeocoderUrlBuilder;
import ru.welreza.android.domain.helper.ApiInfo;

@Singleton
public class YandexGeocoderRequestFactoryHelper extends RequestFactoryHelper {

    @Inject
    public YandexGeocoderRequestFactoryHelper(@NonNull @Named("yandex_geocoder_api_info") ApiInfo apiInfo) {
        super(apiInfo);
    }

    @NonNull
    @Override
    public Request buildRequest(@NonNull String requestMethod, @NonNull String urlSuffix) {
        // Each call makes a new URL builder, so two Requests never share one.
        UrlBuilder urlBuilder = new YandexGeocoderUrlBuilder(getBaseUrl(), getApiVersion());
        return new Request(requestMethod, urlBuilder);
    }

}
