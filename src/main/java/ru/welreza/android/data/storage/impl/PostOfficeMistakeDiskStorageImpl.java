/*
 * Stores post office mistake entities in BambooStorage, with one storage call each for reading
 * all, adding and removing. The singleton holds one ReentrantLock that lock and unlock expose, so
 * callers can hold it across several calls; the storage methods themselves never take it.
 */
package ru.welreza.android.data.storage.impl;

import android.support.annotation.NonNull;

import com.pushtorefresh.bamboostorage.BambooStorage;

import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.po.PostOfficeMistakeEntity;
import ru.welreza.android.data.storage.PostOfficeMistakeDiskStorage;

@Singleton
public class PostOfficeMistakeDiskStorageImpl implements PostOfficeMistakeDiskStorage {

    /**
     * Reentrant: a thread that already holds it may lock again, but must then unlock as many
     * times.
     */
    private final Lock mLock = new ReentrantLock();

    @NonNull
    private final BambooStorage mBambooStorage;

    @Inject
    public PostOfficeMistakeDiskStorageImpl(@NonNull BambooStorage bambooStorage) {
        mBambooStorage = bambooStorage;
    }

    @NonNull
    @Override
    public List<PostOfficeMistakeEntity> getAll() {
        return mBambooStorage.getAsList(PostOfficeMistakeEntity.class);
    }

    @Override
    public void put(@NonNull PostOfficeMistakeEntity entity) {
        mBambooStorage.add(entity);
    }

    @Override
    public void delete(@NonNull PostOfficeMistakeEntity entity) {
        mBambooStorage.remove(entity);
    }

    @Override
    public void lock() {
        mLock.lock();
    }

    @Override
    public void unlock() {
        mLock.unlock();
    }
}
