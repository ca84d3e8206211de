/*
 * Receives loading, success with a TrackedItemsResult, empty, error and finished notifications.
 */
package ru.welreza.android.domain.usecase.ti;

public interface TrackedItemsCallback {

    void onLoading();

    void onSuccess(TrackedItemsResult trackedItems);

    void onEmpty();

    void onError();

    void onFinished();
}
