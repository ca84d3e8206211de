/*
 * Write-only cache for post office feedback. put maps the domain object to a
 * PostOfficeFeedbackEntity and hands it to the disk storage, all deferred until subscription. The
 * returned Observable never emits items and only completes once the write call returns. Each
 * subscription repeats the mapping and the write, so subscribing twice stores twice.
 */
package ru.welreza.android.data.provider.cache;

import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.po.PostOfficeFeedbackEntity;
import ru.welreza.android.data.storage.PostOfficeFeedbackDiskStorage;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.po.PostOfficeFeedback;
import ru.welreza.android.domain.provider.cache.PostOfficeFeedbackCache;

import rx.Observable;
import rx.Subscriber;

/**
 * Implementation of the {@link PostOfficeFeedbackCache} interface to access the data
 */
@Singleton
public class PostOfficeFeedbackCacheImpl implements PostOfficeFeedbackCache {

    @NonNull
    private final PostOfficeFeedbackDiskStorage mPostOfficeFeedbackDiskStorage;
    @NonNull
    private final Mapper<PostOfficeFeedback, PostOfficeFeedbackEntity> mPostOfficeFeedbackEntityMapper;

    @Inject
    public PostOfficeFeedbackCacheImpl(@NonNull PostOfficeFeedbackDiskStorage postOfficeFeedbackDiskStorage,
                                       @NonNull Mapper<PostOfficeFeedback, PostOfficeFeedbackEntity> postOfficeFeedbackEntityMapper) {
        mPostOfficeFeedbackDiskStorage = postOfficeFeedbackDiskStorage;
        mPostOfficeFeedbackEntityMapper = postOfficeFeedbackEntityMapper;
    }

    @Override
    public Observable<Void> put(@NonNull final PostOfficeFeedback postOfficeFeedback) {
        // Nothing in this method touches storage. The mapping and the write happen inside call,
        // once for each subscriber.
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                PostOfficeFeedbackEntity postOfficeFeedbackEntity = mPostOfficeFeedbackEntityMapper.map(postOfficeFeedback);
                mPostOfficeFeedbackDiskStorage.put(postOfficeFeedbackEntity);
                // Reached only if map and put both return normally. This code makes no onError
                // call.
                subscriber.onCompleted();
            }
        });
    }
}
