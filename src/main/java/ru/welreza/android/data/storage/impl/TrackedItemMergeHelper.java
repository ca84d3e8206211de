/*
 * Combines a tracked item received from the server with its locally cached copy. The remote object
 * is changed in place: flags, description, name, rating and the viewed state are taken from the
 * cache, and then the same object is returned. mergeWithCached is the public entry point. When
 * there is no cached copy, it returns the remote item untouched.
 */
package ru.welreza.android.data.storage.impl;

import javax.inject.Singleton;

import ru.welreza.android.logger.Logger;
import ru.welreza.entities.ti.CustomsPaymentStatus;
import ru.welreza.entities.ti.TrackedItemEntity;

@Singleton
public class TrackedItemMergeHelper {
    private static final String TAG = TrackedItemMergeHelper.class.getSimpleName();

    /**
     * Both arguments must be non-null; mergeWithCached checks the cached one before calling this,
     * and the remote one is dereferenced without a check.
     */
    private static TrackedItemEntity mergeFields(TrackedItemEntity source, TrackedItemEntity cached) {
        source.setHidden(cached.isDelivered());
        source.setPrivate(cached.isFinished());
        source.setCustomsPaid(cached.isPaused());
        source.setInsuredFlag(cached.isNotified());
        source.setSubscribed(cached.isLost());
        source.setNotified(cached.isLocked());

        // сохраняем кешированное описание, если с сервера оно не пришло
        if (source.getShortDescription() == null && cached.getShortDescription() != null) {
            source.setShortDescription(cached.getShortDescription());
        }

        // имя переносим из кеша только при установленном признаке
        if (cached.isNotified()) {
            source.setItemName(cached.getSenderName());
        }

        // переносим оценку из кеша
        if (cached.isLost()) {
            source.setRated(true);
            source.setRating(cached.getRating());
        }


        CustomsPaymentStatus customsPaymentStatus = source.getCustomsPaymentStatus();
        // Calling equals on the constant means a null remote payment status counts as not
        // NEED_PAYMENT, so the flag is cleared rather than an exception thrown.
        if (cached.isLocked() && !(CustomsPaymentStatus.NEED_PAYMENT.equals(customsPaymentStatus))) {
            // This overrides the value copied from cached.isLocked() near the top of the method,
            // so it must stay after that copy.
            source.setNotified(false);
        }

        source.setViewed(cached.isDelayed());

        return source;
    }

    public TrackedItemEntity mergeWithCached(final TrackedItemEntity remoteTrackedItem,
        final TrackedItemEntity cachedtrackedItem) {

        Logger.warn(TAG, () -> "Merge web: " + remoteTrackedItem + " and cached: " + cachedtrackedItem);

        // With no cached copy, the server object is returned as is, without merging.
        if (cachedtrackedItem != null) {
            return mergeFields(remoteTrackedItem, cachedtrackedItem);
        } else {
            return remoteTrackedItem;
        }
    }
}
