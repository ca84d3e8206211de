/*
 * Builds QrFeatureActivator instances for Dagger from three providers: a device lock feature
 * detector, a secure data repository and an analytics manager. Each call to get reads every
 * provider again and passes the results to newInstance, which calls the constructor directly.
 * create and newInstance are static entry points, so code can obtain a factory or an instance
 * without calling the constructors here.
 */
package ru.welreza.feature.qrAuth.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.repository.SecureDataRepository;
import ru.welreza.android.domain.safety.devicelock.DeviceLockFeaturesDetector;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QrFeatureActivator_Factory implements Factory<QrFeatureActivator> {
    private final Provider<DeviceLockFeaturesDetector> detectorProvider;

    private final Provider<SecureDataRepository> repositoryProvider;

    private final Provider<AnalyticsManager> managerProvider;

    public QrFeatureActivator_Factory(
            Provider<DeviceLockFeaturesDetector> detectorProvider,
            Provider<SecureDataRepository> repositoryProvider,
            Provider<AnalyticsManager> managerProvider
    ) {
        this.detectorProvider = detectorProvider;
        this.repositoryProvider = repositoryProvider;
        this.managerProvider = managerProvider;
    }

    public static QrFeatureActivator_Factory create(
            Provider<DeviceLockFeaturesDetector> detectorProvider,
            Provider<SecureDataRepository> repositoryProvider,
            Provider<AnalyticsManager> managerProvider
    ) {
        // Argument order matches the constructor and must stay in step with it.
        return new QrFeatureActivator_Factory(detectorProvider, repositoryProvider, managerProvider);
    }

    public static QrFeatureActivator newInstance(DeviceLockFeaturesDetector detector,
            SecureDataRepository repository, AnalyticsManager manager) {
        return new QrFeatureActivator(detector, repository, manager);
    }

    @Override
    public QrFeatureActivator get() {
        // A new QrFeatureActivator is built on every call, so two calls return distinct objects,
        // each with its dependencies freshly pulled from the providers.
        return newInstance(detectorProvider.get(), repositoryProvider.get(), managerProvider.get());
    }
}
