/*
 * Keeps one autofill list in memory behind RxJava observables that do their work at subscription
 * time. The list is held through a SoftReference, so the garbage collector may drop it under
 * memory pressure. A volatile flag separates a list that is usable from one that is merely still
 * present: loadCache needs both, while peekCache needs only the list.
 */
package ru.welreza.android.data.storage.impl;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.lang.ref.SoftReference;
import java.util.List;

import javax.inject.Singleton;

import ru.welreza.android.data.storage.MemoryCache;
import ru.welreza.android.logger.Logger;
import ru.welreza.android.utils.CollectionUtil;
import ru.welreza.entities.ud.AutoFillEntity;

@Singleton
public class AutoFillMemoryCache implements MemoryCache<List<AutoFillEntity>> {
    private volatile boolean isValid = false;
    /**
     * A reference to null stands for no list. store and reset change state by replacing the whole
     * reference, not the list inside it.
     */
    private SoftReference<List<AutoFillEntity>> cachedList = new SoftReference<>(null);
    private static final String TAG = "AutoFillMemoryCache";

    // Emits the cached list only while the cache is marked valid and the list is not empty.
    private ObservableSource loadCached() {
        List<AutoFillEntity> list = this.cachedList.get();
        return (!isCacheValid() || CollectionUtil.isEmpty(list)) ? Observable.empty() : Observable.just(list);
    }

    private boolean isCacheValid() {
        return this.isValid;
    }

    private ObservableSource markCacheInvalid() {
        Logger.warn(TAG, () -> "Cache invalidated");
        this.isValid = false;
        return Observable.empty();
    }

    /**
     * Ignores the validity flag, so a list kept after invalidateCache can still be seen here.
     */
    private ObservableSource peekCached() {
        List<AutoFillEntity> list = this.cachedList.get();
        return !CollectionUtil.isEmpty(list) ? Observable.just(list) : Observable.empty();
    }

    private ObservableSource resetCache() {
        // Unlike markCacheInvalid, this also drops the list, so peekCache stops returning it.
        this.cachedList = new SoftReference<>(null);
        this.isValid = false;
        return Observable.empty();
    }

    private ObservableSource storeList(List list) {
        // An empty list still marks the cache valid, yet loadCache emits nothing for it.
        this.isValid = true;
        this.cachedList = new SoftReference<>(list);
        return Observable.empty();
    }

    @Override
    public Observable clearCache() {
        return Observable.defer(() -> this.resetCache());
    }

    @Override
    public Observable invalidateCache() {
        return Observable.defer(() -> this.markCacheInvalid());
    }

    @Override
    public Observable loadCache() {
        return Observable.defer(() -> this.loadCached());
    }

    @Override
    public Observable peekCache() {
        return Observable.defer(() -> this.peekCached());
    }

    @Override
    public Observable storeCache(final List list) {
        return Observable.defer(() -> this.storeList(list));
    }
}
