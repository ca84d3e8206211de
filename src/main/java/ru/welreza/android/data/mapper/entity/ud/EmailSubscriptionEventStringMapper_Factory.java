/*
 * Dagger factory for EmailSubscriptionEventStringMapper, which takes no constructor arguments.
 * get() makes a new mapper each time it is called, and create() returns one factory shared by
 * every caller.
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
public final class EmailSubscriptionEventStringMapper_Factory implements Factory<EmailSubscriptionEventStringMapper> {
    @Override
    public EmailSubscriptionEventStringMapper get() {
        return newInstance();
    }

    // Always returns the factory held in InstanceHolder.
    public static EmailSubscriptionEventStringMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EmailSubscriptionEventStringMapper newInstance() {
        return new EmailSubscriptionEventStringMapper();
    }

    // The JVM builds INSTANCE on first access to this nested class.
    private static final class InstanceHolder {
        static final EmailSubscriptionEventStringMapper_Factory INSTANCE = new EmailSubscriptionEventStringMapper_Factory();
    }
}
