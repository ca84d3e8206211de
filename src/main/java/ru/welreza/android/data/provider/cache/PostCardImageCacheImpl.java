package ru.welreza.android.data.provider.cache;

import android.content.Context;
import android.content.res.AssetManager;
import android.support.annotation.NonNull;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.domain.provider.cache.PostCardImageCache;

import rx.Observable;
import rx.Subscriber;

/**
 * Implementation of the {@link PostCardImageCache} interface to access the application's postcard image data
 */
@Singleton
public class PostCardImageCacheImpl implements PostCardImageCache {

    @NonNull
    private final AssetManager mAssetManager;

    @Inject
    public PostCardImageCacheImpl(@NonNull Context context) {
        mAssetManager = context.getAssets();
    }

    @Override
    @NonNull
    public Observable<String> getImage(final int number) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String[] splashes;
                try {
                    // Lists the file names in the folder. The order comes from AssetManager and is
                    // not sorted here, so a given number picks whatever name sits at that
                    // position.
                    splashes = mAssetManager.list("splash_assets");
                    if (splashes != null) {
                        // number is used as a raw array index. For example, with three files only
                        // 0 to 2 select a name.
                        String image = "assets://splash_assets/" + splashes[number];
                        subscriber.onNext(image);
                    }
                } catch (IOException e) {
                }
                // Completion is signalled whether or not an image was emitted, so a listing
                // IOException yields an empty stream.
                subscriber.onCompleted();
            }
        });
    }
}
