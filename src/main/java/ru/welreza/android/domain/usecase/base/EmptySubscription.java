/*
 * A Subscription that always reports itself inactive and whose unsubscribe has no effect.
 */
package ru.welreza.android.domain.usecase.base;

public class EmptySubscription implements Subscription {
    @Override
    public boolean isSubscribed() {
        return false;
    }

    @Override
    public void unsubscribe() {
        // Do nothing
    }
}
