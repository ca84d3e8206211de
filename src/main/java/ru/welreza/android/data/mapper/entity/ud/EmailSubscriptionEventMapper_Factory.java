/*
 * Dagger factory for EmailSubscriptionEventMapper, built with its no-argument constructor. Every
 * get() returns a new mapper, and create() always returns the same factory.
 */
package ru.welreza.android.data.mapper.entity.ud;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class EmailSubscriptionEventMapper_Factory implements Factory<EmailSubscriptionEventMapper> {
    @Override
    public EmailSubscriptionEventMapper get() {
        return newInstance();
    }

    // Hands out the single factory stored in InstanceHolder.
    public static EmailSubscriptionEventMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EmailSubscriptionEventMapper newInstance() {
        return new EmailSubscriptionEventMapper();
    }

    // Holder idiom: the factory is built lazily, on the first create() call.
    private static final class InstanceHolder {
        static final EmailSubscriptionEventMapper_Factory INSTANCE = new EmailSubscriptionEventMapper_Factory();
    }
}
