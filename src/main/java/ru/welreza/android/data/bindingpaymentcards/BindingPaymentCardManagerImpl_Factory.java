/*
 * Builds BindingPaymentCardManagerImpl for Dagger from five providers: a profile repository,
 * payment method preferences, a payment callbacks repository and two schedulers. The constructor
 * or create stores the providers without calling them. On each call, get asks every provider for a
 * value and passes the results to newInstance, which calls the manager's constructor. Nothing is
 * cached here, so each get call yields a new manager, and the scoping behind the providers decides
 * whether dependencies are shared.
 */
package ru.welreza.android.data.bindingpaymentcards;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.preferences.PaymentMethodPreferences;
import ru.welreza.android.domain.repository.PaymentCallbacksRepository;
import ru.welreza.android.repository.ProfileRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BindingPaymentCardManagerImpl_Factory implements Factory<BindingPaymentCardManagerImpl> {
    private final Provider<ProfileRepository> profileRepositoryProvider;

    private final Provider<PaymentMethodPreferences> paymentMethodPreferencesProvider;

    private final Provider<PaymentCallbacksRepository> paymentCallbacksRepositoryProvider;

    /**
     * Both scheduler providers have the same type, so only their position tells them apart. The
     * first becomes the fourth constructor argument and the second the fifth. Swapping them would
     * still compile but would change which scheduler the manager uses for which work.
     */
    private final Provider<Scheduler> firstSchedulerProvider;

    private final Provider<Scheduler> secondSchedulerProvider;

    public BindingPaymentCardManagerImpl_Factory(Provider<ProfileRepository> profileRepositoryProvider,
                                                 Provider<PaymentMethodPreferences> paymentMethodPreferencesProvider,
                                                 Provider<PaymentCallbacksRepository> paymentCallbacksRepositoryProvider,
                                                 Provider<Scheduler> firstSchedulerProvider,
                                                 Provider<Scheduler> secondSchedulerProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.paymentMethodPreferencesProvider = paymentMethodPreferencesProvider;
        this.paymentCallbacksRepositoryProvider = paymentCallbacksRepositoryProvider;
        this.firstSchedulerProvider = firstSchedulerProvider;
        this.secondSchedulerProvider = secondSchedulerProvider;
    }

    @Override
    public BindingPaymentCardManagerImpl get() {
        // Providers are resolved in argument order on each call. If one throws, construction stops
        // before the manager exists.
        return newInstance(profileRepositoryProvider.get(), paymentMethodPreferencesProvider.get(), paymentCallbacksRepositoryProvider.get(), firstSchedulerProvider.get(), secondSchedulerProvider.get());
    }

    public static BindingPaymentCardManagerImpl_Factory create(
            Provider<ProfileRepository> profileRepositoryProvider,
            Provider<PaymentMethodPreferences> paymentMethodPreferencesProvider,
            Provider<PaymentCallbacksRepository> paymentCallbacksRepositoryProvider,
            Provider<Scheduler> firstSchedulerProvider,
            Provider<Scheduler> secondSchedulerProvider) {
        return new BindingPaymentCardManagerImpl_Factory(profileRepositoryProvider, paymentMethodPreferencesProvider, paymentCallbacksRepositoryProvider, firstSchedulerProvider, secondSchedulerProvider);
    }

    /**
     * Takes ready values instead of providers, so a caller that already holds the dependencies can
     * build the manager directly with the same argument order.
     */
    public static BindingPaymentCardManagerImpl newInstance(ProfileRepository profileRepository,
                                                            PaymentMethodPreferences paymentMethodPreferences,
                                                            PaymentCallbacksRepository paymentCallbacksRepository,
                                                            Scheduler firstScheduler,
                                                            Scheduler secondScheduler) {
        return new BindingPaymentCardManagerImpl(profileRepository, paymentMethodPreferences, paymentCallbacksRepository, firstScheduler, secondScheduler);
    }
}
