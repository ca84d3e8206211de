/*
 * Dagger factory that builds RequestPochtomatDelivery from providers for the API, the string
 * helper and the use case deps. create stores the providers, and newInstance calls the constructor
 * directly. get asks every provider for a value and builds a new use case on each call, so each
 * caller gets its own instance and its own Args.
 */
package ru.welreza.android.domain.usecase.delivery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.domain.provider.api.DeliveryMobileApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RequestPochtomatDelivery_Factory implements Factory<RequestPochtomatDelivery> {
    /**
     * Providers are stored, not called, so no dependency is resolved until get runs.
     */
    private final Provider<DeliveryMobileApi> apiProvider;
    private final Provider<StringHelper> helperProvider;
    private final Provider<MobileApiUseCaseDeps> depsProvider;

    public RequestPochtomatDelivery_Factory(Provider<DeliveryMobileApi> apiProvider,
                                            Provider<StringHelper> helperProvider,
                                            Provider<MobileApiUseCaseDeps> depsProvider) {
        this.apiProvider = apiProvider;
        this.helperProvider = helperProvider;
        this.depsProvider = depsProvider;
    }

    public static RequestPochtomatDelivery_Factory create(Provider<DeliveryMobileApi> apiProvider,
                                                          Provider<StringHelper> helperProvider,
                                                          Provider<MobileApiUseCaseDeps> depsProvider) {
        return new RequestPochtomatDelivery_Factory(apiProvider, helperProvider, depsProvider);
    }

    /**
     * Sits in the same package as the use case, which lets it reach the constructor that is not
     * public.
     */
    public static RequestPochtomatDelivery newInstance(DeliveryMobileApi api,
                                                       StringHelper helper,
                                                       MobileApiUseCaseDeps deps) {
        return new RequestPochtomatDelivery(api, helper, deps);
    }

    @Override public RequestPochtomatDelivery get() {
        // Providers are queried in constructor order: API, helper, deps.
        return newInstance(apiProvider.get(), helperProvider.get(), depsProvider.get());
    }
}
