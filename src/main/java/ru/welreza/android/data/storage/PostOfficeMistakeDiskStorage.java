/*
 * Declares listing, adding and removing stored post office mistake entities, plus a lock and
 * unlock pair for callers to bracket several of these calls.
 */
package ru.welreza.android.data.storage;

import android.support.annotation.NonNull;

import java.util.List;

import ru.welreza.android.data.entity.po.PostOfficeMistakeEntity;

public interface PostOfficeMistakeDiskStorage {

    @NonNull
    List<PostOfficeMistakeEntity> getAll();

    void put(@NonNull PostOfficeMistakeEntity entity);

    void delete(@NonNull PostOfficeMistakeEntity entity);

    void lock();

    void unlock();

}
