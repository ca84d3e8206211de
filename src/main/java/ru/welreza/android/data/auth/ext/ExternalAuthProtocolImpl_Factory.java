/*
 * Supplies ExternalAuthProtocolImpl instances to Dagger. The constructor takes no arguments, so
 * one shared factory object serves every request, while get builds a fresh instance on each call.
 */
package ru.welreza.android.data.auth.ext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExternalAuthProtocolImpl_Factory implements Factory<ExternalAuthProtocolImpl> {
    @Override
    public ExternalAuthProtocolImpl get() {
        return newInstance();
    }

    public static ExternalAuthProtocolImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ExternalAuthProtocolImpl newInstance() {
        return new ExternalAuthProtocolImpl();
    }

    /**
     * This holder class lets the JVM create INSTANCE only when create first touches it, and class
     * loading makes that creation thread-safe.
     */
    private static final class InstanceHolder {
        static final ExternalAuthProtocolImpl_Factory INSTANCE = new ExternalAuthProtocolImpl_Factory();
    }
}
