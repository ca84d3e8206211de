/*
 * Provides NotificationChannelHelper through PresentationModule.provideNotificationChannelHelper,
 * which takes no arguments, so the only state held is the module.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.feature.notification.NotificationChannelHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PresentationModule_ProvideNotificationChannelHelper$presentation_flavorProdHmsReleaseFactory implements Factory<NotificationChannelHelper> {
    /**
     * Final and set once, so a factory stays bound to the module it was created with.
     */
    private final PresentationModule module;

    public PresentationModule_ProvideNotificationChannelHelper$presentation_flavorProdHmsReleaseFactory(
            final PresentationModule module) {
        this.module = module;
    }

    /**
     * Returns the result of a new module call every time; this class does no caching.
     */
    @Override
    public NotificationChannelHelper get() {
        return proxyProvideNotificationChannelHelper(module);
    }

    public static PresentationModule_ProvideNotificationChannelHelper$presentation_flavorProdHmsReleaseFactory create(
            final PresentationModule module) {
        return new PresentationModule_ProvideNotificationChannelHelper$presentation_flavorProdHmsReleaseFactory(module);
    }

    /**
     * A null returned by the module is turned into a NullPointerException here, so callers of
     * get() never see null.
     */
    public static NotificationChannelHelper proxyProvideNotificationChannelHelper(final PresentationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideNotificationChannelHelper());
    }
}
