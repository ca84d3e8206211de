/*
 * Dagger factory for EmailConfirmationStatusMapper, which needs no dependencies. get() constructs
 * a fresh mapper each call, while create() returns one shared factory.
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
public final class EmailConfirmationStatusMapper_Factory implements Factory<EmailConfirmationStatusMapper> {
    @Override
    public EmailConfirmationStatusMapper get() {
        return newInstance();
    }

    // The shared factory is read from InstanceHolder rather than created per call.
    public static EmailConfirmationStatusMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EmailConfirmationStatusMapper newInstance() {
        return new EmailConfirmationStatusMapper();
    }

    // INSTANCE is created once, when this holder class is first initialised.
    private static final class InstanceHolder {
        static final EmailConfirmationStatusMapper_Factory INSTANCE = new EmailConfirmationStatusMapper_Factory();
    }
}
