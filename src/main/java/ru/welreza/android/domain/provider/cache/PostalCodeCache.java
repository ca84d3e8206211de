package ru.welreza.android.domain.provider.cache;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Collection;
import java.util.List;

import ru.welreza.android.domain.model.PostalCode;

import rx.Observable;

/**
 * Locally stored postal codes: creation takes the code string, a name and an optional description,
 * while later updates and deletes address entries by their Long id.
 */
public interface PostalCodeCache {
    /**
     * Метод получения списка почтовых индексов.
     */
    @NonNull
    Observable<List<PostalCode>> getPostalCodes();


    /**
     * Метод добавление нового почтового индекса.
     */
    @NonNull
    Observable<PostalCode> createPostalCode(@NonNull String postalCode, @NonNull String name,
                                            @Nullable String description);

    /**
     * Метод обновления почтового индекса.
     */
    @NonNull
    Observable<PostalCode> updatePostalCode(@NonNull Long postalCodeId, @Nullable String description);

    /**
     * Метод удаления перечня почтовых индексов.
     */
    @NonNull
    Observable<List<PostalCode>> deletePostalCodes(@NonNull Collection<Long> postalCodeIds);

}
