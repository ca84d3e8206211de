package ru.welreza.android.domain.usecase.base;

/**
 * Контроль подписки при выполнении операций
 */
public interface Subscription {
    /**
     * Активна ли в данный момент подписка
     *
     * @return true, если подписка активна, иначе false
     */
    boolean isSubscribed();

    /**
     * Отписаться
     */
    void unsubscribe();
}
