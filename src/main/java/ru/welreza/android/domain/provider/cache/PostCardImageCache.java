/*
 * Supplies an image string as an Observable by id, with 1 and 19 named as minimum and maximum
 * index.
 */
package ru.welreza.android.domain.provider.cache;

import android.support.annotation.NonNull;

import rx.Observable;

public interface PostCardImageCache {

    int MIN_INDEX = 1;

    int MAX_INDEX = 19;

    @NonNull
    Observable<String> getImage(int id);

}
