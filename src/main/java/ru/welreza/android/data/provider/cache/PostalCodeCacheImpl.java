/*
 * Serves the postal code records in PostalCodeDiskStorage as RxJava observables and maps each
 * stored PostalCodeEntity, or list of them, to the PostalCode domain model through the injected
 * Mapper. Every method defers its storage call until a caller subscribes, and each new
 * subscription repeats that call. The two Func1 fields are shared by the methods and read the
 * mapper only when invoked. That is why they can be built as field initializers, which run before
 * the constructor assigns the mapper.
 */
package ru.welreza.android.data.provider.cache;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.PostalCodeEntity;
import ru.welreza.android.data.storage.PostalCodeDiskStorage;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.PostalCode;
import ru.welreza.android.domain.provider.cache.PostalCodeCache;
import ru.welreza.android.utils.Loggi;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

@Singleton
public class PostalCodeCacheImpl implements PostalCodeCache {

    /**
     * Tag for the error logged when updatePostalCode gets no record back for an id.
     */
    private static final String LOG_TAG = Loggi.classNameAsTag(PostalCodeCacheImpl.class);

    @NonNull
    private final PostalCodeDiskStorage mPostalCodeDiskStorage;

    @NonNull
    private final Mapper<PostalCodeEntity, PostalCode> mPostalCodeEntityMapper;

    /**
     * Single-entity mapping step used by createPostalCode and updatePostalCode.
     */
    private final Func1<PostalCodeEntity, PostalCode> mMapToPostalCode = new Func1<PostalCodeEntity, PostalCode>() {
        @Override
        public PostalCode call(PostalCodeEntity input) {
            return mPostalCodeEntityMapper.map(input);
        }
    };

    /**
     * List mapping step used by getPostalCodes and deletePostalCodes; the mapper converts the
     * whole list in one call.
     */
    private final Func1<List<PostalCodeEntity>, List<PostalCode>> mMapToPostalCodes = new Func1<List<PostalCodeEntity>, List<PostalCode>>() {
        @Override
        public List<PostalCode> call(List<PostalCodeEntity> input) {
            return mPostalCodeEntityMapper.map(input);
        }
    };

    /**
     * Built once per instance and returned by getPostalCodes. Field initializers run in textual
     * order, so mMapToPostalCodes is already assigned here. Because create defers the disk read,
     * every subscription reads storage again instead of replaying a result captured at
     * construction.
     */
    private final Observable<List<PostalCode>> mGetPostalCodesObservable = Observable.create(new Observable.OnSubscribe<List<PostalCodeEntity>>() {
        @Override
        public void call(Subscriber<? super List<PostalCodeEntity>> subscriber) {
            subscriber.onNext(mPostalCodeDiskStorage.getPostalCodes());
            subscriber.onCompleted();
        }
    }).map(mMapToPostalCodes);

    @Inject
    public PostalCodeCacheImpl(@NonNull PostalCodeDiskStorage postalCodeDiskStorage,
                               @NonNull Mapper<PostalCodeEntity, PostalCode> postalCodeEntityMapper) {
        mPostalCodeDiskStorage = postalCodeDiskStorage;
        mPostalCodeEntityMapper = postalCodeEntityMapper;
    }

    @NonNull
    @Override
    public Observable<List<PostalCode>> getPostalCodes() {
        return mGetPostalCodesObservable;
    }

    @NonNull
    @Override
    public Observable<PostalCode> createPostalCode(@NonNull final String code, @NonNull final String address, @Nullable final String name) {
        return Observable.create(new Observable.OnSubscribe<PostalCodeEntity>() {
            @Override
            public void call(Subscriber<? super PostalCodeEntity> subscriber) {
                // Storage returns the created entity, which is emitted once and then mapped; a
                // null name is passed through as given.
                subscriber.onNext(mPostalCodeDiskStorage.createPostalCode(code, address, name));
                subscriber.onCompleted();
            }
        }).map(mMapToPostalCode);
    }

    @NonNull
    @Override
    public Observable<PostalCode> updatePostalCode(@NonNull final Long id, @Nullable final String name) {
        return Observable.create(new Observable.OnSubscribe<PostalCodeEntity>() {
            @Override
            public void call(Subscriber<? super PostalCodeEntity> subscriber) {
                PostalCodeEntity postalCodeEntity = mPostalCodeDiskStorage.updatePostalCode(id, name);
                // A null from storage means no record matched the id, and it becomes an error
                // rather than an empty completion, so a subscriber cannot mistake a missed update
                // for success. The error is logged before it is delivered.
                if (postalCodeEntity != null) {
                    subscriber.onNext(postalCodeEntity);
                    subscriber.onCompleted();
                } else {
                    Exception ex = new ClassNotFoundException("There is no postal code with id = " + String.valueOf(id));
                    Loggi.e(LOG_TAG, ex.getMessage(), ex);
                    subscriber.onError(ex);
                }
            }
        }).map(mMapToPostalCode);
    }

    @NonNull
    @Override
    public Observable<List<PostalCode>> deletePostalCodes(@NonNull final Collection<Long> ids) {
        return Observable.create(new Observable.OnSubscribe<List<PostalCodeEntity>>() {
            @Override
            public void call(Subscriber<? super List<PostalCodeEntity>> subscriber) {
                // Emits the list storage returns for these ids, mapped as a whole; what that list
                // contains is decided by PostalCodeDiskStorage.
                subscriber.onNext(mPostalCodeDiskStorage.deletePostalCodes(ids));
                subscriber.onCompleted();
            }
        }).map(mMapToPostalCodes);
    }

}
