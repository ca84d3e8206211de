/*
 * Wraps two backing stores, a list of autofill entries and a single recent entry, behind RxJava
 * observables that do their work at subscription time. A read/write lock lets reads run together
 * while clears and replacements run alone. A volatile flag records whether the stored autofill
 * list counts as valid: replacing the list sets it, and clearing or invalidating resets it.
 * getAutoFill honours that flag, while getAllAutoFill ignores it. Every write-side observable
 * completes without emitting items.
 */
package ru.welreza.android.data.storage.impl;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import ru.welreza.android.logger.Logger;
import ru.welreza.android.utils.CollectionUtil;
import ru.welreza.entities.ud.RecentAutoFillEntity;
import ru.welreza.storage.AutoFillDataStorage;
import ru.welreza.storage.RecentAutoFillDataStorage;

public class AutoFillDiskStorage {

    private final RecentAutoFillDataStorage recentStorage;

    private final AutoFillDataStorage autoFillStorage;

    /**
     * Both lock halves below come from this one lock, so a write in progress blocks every read of
     * either store until it releases.
     */
    private final ReentrantReadWriteLock lock;

    private final ReentrantReadWriteLock.ReadLock readLock;

    private final ReentrantReadWriteLock.WriteLock writeLock;

    /**
     * Volatile because markCacheInvalid changes it without taking the lock.
     */
    private volatile boolean cacheValid;
    private static final String TAG = "AutoFillDiskStorage";

    public AutoFillDiskStorage(AutoFillDataStorage autoFillStorage, RecentAutoFillDataStorage recentAutoFillStorage) {
        ReentrantReadWriteLock reentrantReadWriteLock = new ReentrantReadWriteLock();
        this.lock = reentrantReadWriteLock;
        this.readLock = reentrantReadWriteLock.readLock();
        this.writeLock = this.lock.writeLock();
        this.cacheValid = false;
        this.recentStorage = recentAutoFillStorage;
        this.autoFillStorage = autoFillStorage;
    }

    private boolean isCacheValid() {
        return this.cacheValid;
    }

    private ObservableSource removeAutoFill() {
        try {
            this.writeLock.lock();
            // Clearing the list also drops the validity flag, so getAutoFill emits nothing until a
            // new list is saved.
            this.autoFillStorage.clear().subscribe();
            this.cacheValid = false;
            return Observable.empty();
        } finally {
            this.writeLock.unlock();
        }
    }

    /**
     * Unlike the autofill clear, this leaves cacheValid untouched; the flag concerns only the
     * autofill list.
     */
    private void removeRecent() {
        try {
            this.writeLock.lock();
            this.recentStorage.clearRecent().subscribe();
        } finally {
            this.writeLock.unlock();
        }
    }

    // Emits the stored list only while the cache is marked valid and the list is not empty.
    private ObservableSource readAutoFill() {
        try {
            this.readLock.lock();
            if (isCacheValid()) {
                // blockingFirst waits for the store's first emission and falls back to a fresh
                // empty list if the store completes without one.
                List autoFillList = (List) this.autoFillStorage.getAll().blockingFirst(new ArrayList());
                return !CollectionUtil.isEmpty(autoFillList) ? Observable.just(autoFillList) : Observable.empty();
            }
            return Observable.empty();
        } finally {
            this.readLock.unlock();
        }
    }

    private ObservableSource readAllAutoFill() {
        try {
            this.readLock.lock();
            // Emits the list even when it is empty or the flag is false, so callers get exactly
            // one item unless the store fails.
            return Observable.just((List) this.autoFillStorage.getAll().blockingFirst(new ArrayList()));
        } finally {
            this.readLock.unlock();
        }
    }

    private ObservableSource readRecentAutoFill() {
        try {
            this.readLock.lock();
            List autoFills = (List) this.recentStorage.getAll().blockingFirst(new ArrayList());
            // Only the first stored element is returned; with no entries the observable completes
            // empty.
            return autoFills.isEmpty() ? Observable.empty() : Observable.just((RecentAutoFillEntity) autoFills.get(0));
        } finally {
            this.readLock.unlock();
        }
    }

    private ObservableSource markCacheInvalid() {
        Logger.warn(TAG, () -> "Cache invalidated");
        this.cacheValid = false;
        return Observable.empty();
    }

    public Observable clearAutoFill() {
        return Observable.defer(() -> this.removeAutoFill());
    }

    public Observable clearRecent() {
        // Runs the clear as an action and converts the result, so subscribers see only completion
        // or an error.
        return Completable.fromAction(() -> this.removeRecent()).toObservable();
    }

    public Observable getAllAutoFill() {
        return Observable.defer(() -> this.readAllAutoFill());
    }

    public Observable getAutoFill() {
        return Observable.defer(() -> this.readAutoFill());
    }

    public Observable getRecentAutoFill() {
        return Observable.defer(() -> this.readRecentAutoFill());
    }

    public Observable invalidateCache() {
        return Observable.defer(() -> this.markCacheInvalid());
    }

    public Observable saveAutoFill(final List list) {
        // fromCallable holds back the list until subscription; in RxJava 2 a null list makes the
        // stream fail with NullPointerException before replaceAutoFill runs.
        return Observable.fromCallable(() -> list).flatMap(items -> this.replaceAutoFill(items));
    }

    public Observable saveRecent(final RecentAutoFillEntity autoFill) {
        return Observable.fromCallable(() -> autoFill).flatMap(recent -> this.replaceRecent(recent));
    }

    private ObservableSource replaceAutoFill(List list) {
        try {
            this.writeLock.lock();
            // The flag is set before the store is rewritten. Readers cannot see that gap, because
            // they need the read lock, which this write lock excludes.
            this.cacheValid = true;
            // Clearing before saveAll makes the call a replacement, so entries missing from the
            // new list do not stay behind.
            this.autoFillStorage.clear().subscribe();
            this.autoFillStorage.saveAll(list).subscribe();
            return Observable.empty();
        } finally {
            this.writeLock.unlock();
        }
    }

    private ObservableSource replaceRecent(RecentAutoFillEntity recent) {
        try {
            this.writeLock.lock();
            this.recentStorage.clearRecent().subscribe();
            this.recentStorage.saveRecent(recent).subscribe();
            return Observable.empty();
        } finally {
            this.writeLock.unlock();
        }
    }
}
