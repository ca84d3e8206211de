/*
 * Builds ABoxEventsServiceImpl objects for dependency injection. get() pulls a StringProvider from
 * the held provider and passes it to the constructor through newInstance, so each call yields a
 * new service. create wraps a provider in a factory, and newInstance lets callers that already
 * hold a StringProvider skip the provider step.
 */
package com.norroria.welreza.client.android.ui.calendarevent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.StringProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ABoxEventsServiceImpl_Factory implements Factory<ABoxEventsServiceImpl> {
    private final Provider<StringProvider> stringProvider;

    public ABoxEventsServiceImpl_Factory(
            Provider<StringProvider> stringProvider) {
        this.stringProvider = stringProvider;
    }

    @Override
    public ABoxEventsServiceImpl get() {
        return newInstance(stringProvider.get());
    }

    public static ABoxEventsServiceImpl_Factory create(
            Provider<StringProvider> stringProvider) {
        return new ABoxEventsServiceImpl_Factory(stringProvider);
    }

    public static ABoxEventsServiceImpl newInstance(StringProvider stringProvider) {
        return new ABoxEventsServiceImpl(stringProvider);
    }
}
