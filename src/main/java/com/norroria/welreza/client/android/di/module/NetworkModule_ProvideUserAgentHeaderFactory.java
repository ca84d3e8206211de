/*
 * Produces the String bound for the user agent header by passing DeviceInfo and AppInfo from their
 * providers to NetworkModule.createUserAgent. get() resolves both on each call and routes through
 * the static provideUserAgentHeader, which requires a non-null string.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.helper.AppInfo;
import ru.welreza.android.domain.helper.DeviceInfo;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideUserAgentHeaderFactory implements Factory<String> {
    private final NetworkModule module;

    private final Provider<DeviceInfo> deviceInfoProvider;

    private final Provider<AppInfo> appInfoProvider;

    public NetworkModule_ProvideUserAgentHeaderFactory(NetworkModule module,
            Provider<DeviceInfo> deviceInfoProvider, Provider<AppInfo> appInfoProvider) {
        this.module = module;
        this.deviceInfoProvider = deviceInfoProvider;
        this.appInfoProvider = appInfoProvider;
    }

    @Override
    public String get() {
        // The string is rebuilt on every call from the DeviceInfo and AppInfo the providers return
        // at that moment; this class does not store it.
        return provideUserAgentHeader(module, deviceInfoProvider.get(), appInfoProvider.get());
    }

    public static NetworkModule_ProvideUserAgentHeaderFactory create(NetworkModule module,
            Provider<DeviceInfo> deviceInfoProvider, Provider<AppInfo> appInfoProvider) {
        return new NetworkModule_ProvideUserAgentHeaderFactory(module, deviceInfoProvider, appInfoProvider);
    }

    public static String provideUserAgentHeader(NetworkModule instance, DeviceInfo deviceInfo,
            AppInfo appInfo) {
        // A null from createUserAgent raises NullPointerException here, but an empty string
        // passes, since only null is checked.
        return Preconditions.checkNotNullFromProvides(instance.createUserAgent(deviceInfo, appInfo));
    }
}
