/*
 * Keeps postal code entities in BambooStorage and looks them up by their _id column. Creation
 * fills in code, address, name and the current time before storing. Updating changes only the
 * name. Deleting removes a set of ids with one OR-joined where clause and then returns the whole
 * remaining table. A null name is stored as an empty string on both creation and update.
 */
package ru.welreza.android.data.storage.impl;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.pushtorefresh.bamboostorage.BambooStorage;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.PostalCodeEntity;
import ru.welreza.android.data.storage.PostalCodeDiskStorage;

@Singleton
public class PostalCodeDiskStorageImpl implements PostalCodeDiskStorage {

    @NonNull
    private final BambooStorage mBambooStorage;

    @Inject
    public PostalCodeDiskStorageImpl(@NonNull final BambooStorage bambooStorage) {
        mBambooStorage = bambooStorage;
    }

    @Override
    @Nullable
    public PostalCodeEntity getPostalCodeById(@NonNull final Long id) {
        // The id is bound as its decimal string, so 42L becomes "42"; the result is null when no
        // row matches.
        return mBambooStorage.getFirst(PostalCodeEntity.class,
                "_id = ?", new String[] { id.toString() }, null);
    }

    @NonNull
    @Override
    public List<PostalCodeEntity> getPostalCodes() {
        return mBambooStorage.getAsList(PostalCodeEntity.class);
    }

    @NonNull
    @Override
    public PostalCodeEntity createPostalCode(@NonNull final String code,
                                             @NonNull final String address,
                                             @Nullable final String name) {
        PostalCodeEntity postalCodeEntity = new PostalCodeEntity();

        postalCodeEntity.setCode(code);
        postalCodeEntity.setAddress(address);
        postalCodeEntity.setName(name == null ? "" : name);

        postalCodeEntity.setCreationTime(System.currentTimeMillis());

        // The method returns this same object after addOrUpdate, not a row read back from storage.
        mBambooStorage.addOrUpdate(postalCodeEntity);

        return postalCodeEntity;
    }

    @Nullable
    @Override
    public PostalCodeEntity updatePostalCode(@NonNull final Long id,
                                             @Nullable final String name) {
        PostalCodeEntity postalCodeEntity = getPostalCodeById(id);

        // For an unknown id nothing is written and null is returned.
        if (postalCodeEntity != null) {
            postalCodeEntity.setName(name == null ? "" : name);
            mBambooStorage.update(postalCodeEntity);
        }

        return postalCodeEntity;
    }

    @Nullable
    @Override
    public List<PostalCodeEntity> deletePostalCodes(@NonNull final Collection<Long> ids) {
        // An empty collection skips removal, so no empty where clause is built, and the full list
        // is still returned.
        if (!ids.isEmpty()) {

            StringBuilder where = new StringBuilder();
            String[] idsArray = new String[ids.size()];

            int index = 0;

            // Example: ids 5 and 9 give "_id = ?  OR _id = ? " with arguments "5" and "9"; index
            // fills the array in iteration order, in step with the placeholders.
            for (Iterator<Long> iterator = ids.iterator(); iterator.hasNext(); index++) {
                where.append("_id");
                where.append(" = ? ");
                idsArray[index] = iterator.next().toString();

                if (iterator.hasNext()) {
                    where.append(" OR ");
                }
            }

            mBambooStorage.remove(PostalCodeEntity.class, where.toString(), idsArray);
        }

        return getPostalCodes();
    }
}
