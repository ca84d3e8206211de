/*
 * Dagger factory for DeliveredTrackedItemComparator, which needs no dependencies. The factory
 * itself is a single instance held in InstanceHolder, while get still builds a new comparator on
 * every call.
 */
package ru.welreza.android.domain.usecase.fb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeliveredTrackedItemComparator_Factory implements Factory<DeliveredTrackedItemComparator> {
    public static DeliveredTrackedItemComparator_Factory create() {
        return DeliveredTrackedItemComparator_Factory.InstanceHolder.INSTANCE;
    }

    public static DeliveredTrackedItemComparator newInstance() {
        return new DeliveredTrackedItemComparator();
    }

    @Override
    public DeliveredTrackedItemComparator get() {
        return newInstance();
    }

    /**
     * The JVM initialises this holder on first access to INSTANCE, which makes creation lazy and
     * thread-safe without locking.
     */
    private static final class InstanceHolder {
        static final DeliveredTrackedItemComparator_Factory INSTANCE = new DeliveredTrackedItemComparator_Factory();
    }
}
