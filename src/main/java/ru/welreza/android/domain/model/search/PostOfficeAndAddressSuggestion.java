/*
 * Immutable pair of a post-office suggestion and an address suggestion, either of which may be
 * null; the constructor stores both as given and the getters return them unchanged. It does not
 * override equals, so instances compare by identity.
 */
package ru.welreza.android.domain.model.search;

import android.support.annotation.Nullable;

import ru.welreza.android.domain.model.po.PostOfficeSuggestion;

/*
* Модель контейнер для хранения данных по подсказкам отделений и адресов
* */

public final class PostOfficeAndAddressSuggestion {
    @Nullable private final PostOfficeSuggestion mPostOfficeSuggestion;
    @Nullable private final AddressSuggestion mAddressSuggestion;
    public PostOfficeAndAddressSuggestion(@Nullable PostOfficeSuggestion postOfficeSuggestion, @Nullable AddressSuggestion addressSuggestion) {
        this.mPostOfficeSuggestion = postOfficeSuggestion;
        this.mAddressSuggestion = addressSuggestion;
    }

    @Nullable
    public PostOfficeSuggestion getPostOfficeSuggestion() {
        return mPostOfficeSuggestion;
    }

    @Nullable
    public AddressSuggestion getAddressSuggestion() {
        return mAddressSuggestion;
    }
}
