/*
 * Provides a LoginRepository for Dagger from a Retrofit instance: get() resolves Retrofit and
 * hands it to RetrofitModule.provideLoginRepository through the static proxy, which null-checks
 * the result.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.repository.LoginRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrofitModule_ProvideAuthBackendRepositoryFactory implements Factory<LoginRepository> {
    private final RetrofitModule module;
    private final Provider<Retrofit> retrofitProvider;

    public RetrofitModule_ProvideAuthBackendRepositoryFactory(final RetrofitModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * No repository is cached here; each call resolves Retrofit and runs the module method again.
     */
    @Override
    public LoginRepository get() {
        return proxyProvideAuthBackendRepository(module, retrofitProvider.get());
    }

    public static RetrofitModule_ProvideAuthBackendRepositoryFactory create(final RetrofitModule module,
            Provider<Retrofit> retrofitProvider) {
        return new RetrofitModule_ProvideAuthBackendRepositoryFactory(module, retrofitProvider);
    }

    /**
     * Named for AuthBackendRepository but calls provideLoginRepository and returns
     * LoginRepository, so a rename of that module method must be copied here. A null from the
     * module throws NullPointerException.
     */
    public static LoginRepository proxyProvideAuthBackendRepository(final RetrofitModule instance,
            final Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideLoginRepository(retrofit));
    }
}
