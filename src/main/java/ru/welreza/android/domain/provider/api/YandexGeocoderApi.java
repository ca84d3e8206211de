/*
 * Turns a free-text address query into an Observable list of address suggestions.
 */
package ru.welreza.android.domain.provider.api;

import android.support.annotation.NonNull;

import java.util.List;

import ru.welreza.android.domain.model.search.AddressSuggestion;

import rx.Observable;

public interface YandexGeocoderApi {

    @NonNull
    Observable<List<AddressSuggestion>> geocode(@NonNull String query);
}
