package ru.welreza.android.data.storage;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Collection;
import java.util.List;

import ru.welreza.android.data.entity.PostalCodeEntity;

/**
 * Ids are Long row ids. updatePostalCode returns null for an unknown id. deletePostalCodes returns
 * the codes that remain, not the deleted ones.
 */
public interface PostalCodeDiskStorage {

    /**
     * Retrieve Postal Code by specified id.
     *
     * @param id Postal Code identifier.
     * @return Postal code entity or null if not found.
     */
    @Nullable
    PostalCodeEntity getPostalCodeById(@NonNull final Long id);

    /**
     * Retrieve all saved postal codes.
     *
     * @return Collection of postal codes.
     */
    @NonNull
    List<PostalCodeEntity> getPostalCodes();

    /**
     * Create new Postal Code and save it.
     *
     * @param code Postal code.
     * @param address Postal code address.
     * @param name Optional name.
     * @return Created Postal Code.
     */
    @NonNull
    PostalCodeEntity createPostalCode(@NonNull final String code,
                                      @NonNull final String address,
                                      @Nullable final String name);

    /**
     * Update postal code.
     *
     * @param id Postal code.
     * @param name Optional name.
     * @return Updated Postal code.
     */
    @Nullable
    PostalCodeEntity updatePostalCode(@NonNull final Long id, @Nullable final String name);

    /**
     * Delete postal codes.
     *
     * @param ids Collection of ids to delete.
     * @return Collection of remaining entities.
     */
    @Nullable
    List<PostalCodeEntity> deletePostalCodes(@NonNull final Collection<Long> ids);
}
