/*
 * Write-only cache for post office mistake reports. put converts a PostOfficeMistake to its entity
 * and stores it on disk when subscribed. The Observable emits no items and just completes after
 * the write. Subscribing more than once repeats both the mapping and the write.
 */
package ru.welreza.android.data.provider.cache;

import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.po.PostOfficeMistakeEntity;
import ru.welreza.android.data.storage.PostOfficeMistakeDiskStorage;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.po.PostOfficeMistake;
import ru.welreza.android.domain.provider.cache.PostOfficeMistakeCache;

import rx.Observable;
import rx.Subscriber;

/**
 * Implementation of the {@link PostOfficeMistakeCache} interface to access the data
 */
@Singleton
public class PostOfficeMistakeCacheImpl implements PostOfficeMistakeCache {

    @NonNull
    private final PostOfficeMistakeDiskStorage mPostOfficeMistakeDiskStorage;
    @NonNull
    private final Mapper<PostOfficeMistake, PostOfficeMistakeEntity> mPostOfficeMistakeEntityMapper;

    @Inject
    public PostOfficeMistakeCacheImpl(@NonNull PostOfficeMistakeDiskStorage postOfficeMistakeDiskStorage,
                                      @NonNull Mapper<PostOfficeMistake, PostOfficeMistakeEntity> postOfficeMistakeEntityMapper) {
        mPostOfficeMistakeDiskStorage = postOfficeMistakeDiskStorage;
        mPostOfficeMistakeEntityMapper = postOfficeMistakeEntityMapper;
    }

    @NonNull
    @Override
    public Observable<Void> put(@NonNull final PostOfficeMistake postOfficeMistake) {
        // Deferred: calling put does nothing until the returned Observable is subscribed.
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                // The mapper runs first, so storage receives the entity rather than the domain
                // model.
                PostOfficeMistakeEntity postOfficeMistakeEntity = mPostOfficeMistakeEntityMapper.map(postOfficeMistake);
                mPostOfficeMistakeDiskStorage.put(postOfficeMistakeEntity);
                subscriber.onCompleted();
            }
        });
    }
}
