/*
 * Receives one item load's results: detail, expired session, completion.
 */
package ru.welreza.android.domain.usecase.ti;

import ru.welreza.entities.ti.TrackedItemDetail;

public interface TrackedItemCallback {
    void onSessionExpired();

    void onLoaded(TrackedItemDetail item);

    void onFinished();
}
