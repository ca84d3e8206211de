package ru.welreza.android.domain.provider;

import io.reactivex.Observable;

public interface LocationProvider {

    /**
     * Raw Observable, so the item type is unchecked and callers must cast what it emits.
     */
    Observable observeLocation(boolean checkMock);
}
