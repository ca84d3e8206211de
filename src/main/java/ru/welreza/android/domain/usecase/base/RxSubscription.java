/*
 * Adapts an RxJava subscription to this package's Subscription: isSubscribed is the negation of
 * isUnsubscribed, and unsubscribe is passed straight through.
 */
package ru.welreza.android.domain.usecase.base;

import android.support.annotation.NonNull;

public final class RxSubscription implements Subscription {

    @NonNull
    private final rx.Subscription mSubscription;

    public RxSubscription(@NonNull rx.Subscription subscription) {
        mSubscription = subscription;
    }

    @Override
    public boolean isSubscribed() {
        return !mSubscription.isUnsubscribed();
    }

    @Override
    public void unsubscribe() {
        mSubscription.unsubscribe();
    }
}
