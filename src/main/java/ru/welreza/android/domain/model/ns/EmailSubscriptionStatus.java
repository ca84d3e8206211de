package ru.welreza.android.domain.model.ns;

/**
 * Статус подписки на информирование о перемещении почтовых отправлений для email-адреса:
 *
 * NOT_SUBSCRIBED не подписан;
 * CONFIRMED подписан и подтвержден;
 * NOT_CONFIRMED подписан, но не подтвержден;
 * UNSUBSCRIBED подписку отменил самостоятельно;
 * UNKNOWN неизвестный (технический) статус.
 */

public enum EmailSubscriptionStatus {
    /**
     * Declaration order fixes ordinal() and compareTo(), so reordering these constants changes
     * both.
     */
    NOT_SUBSCRIBED,
    CONFIRMED,
    NOT_CONFIRMED,
    UNSUBSCRIBED,
    UNKNOWN
}
