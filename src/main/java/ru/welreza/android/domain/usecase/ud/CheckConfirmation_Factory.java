/*
 * Creates CheckConfirmation objects for Dagger. Each get() pulls a UserDeviceMobileApi and a
 * MobileApiUseCaseDeps from their providers and passes both to the constructor. No members
 * injector is involved.
 */
package ru.welreza.android.domain.usecase.ud;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.provider.api.UserDeviceMobileApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

public final class CheckConfirmation_Factory implements Factory<CheckConfirmation> {
	private final Provider<UserDeviceMobileApi> userDeviceMobileApiProvider;

	private final Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider;

	public CheckConfirmation_Factory(
			Provider<UserDeviceMobileApi> userDeviceMobileApiProvider,
			Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider) {
		// Null checks apply only when JVM assertions are enabled.
		assert userDeviceMobileApiProvider != null;
		this.userDeviceMobileApiProvider = userDeviceMobileApiProvider;
		assert mobileApiUseCaseDepsProvider != null;
		this.mobileApiUseCaseDepsProvider = mobileApiUseCaseDepsProvider;
	}

	@Override
	public CheckConfirmation get() {
		// Each call builds a new use case; whether the dependencies are shared depends on the
		// providers' scoping.
		return new CheckConfirmation(userDeviceMobileApiProvider.get(), mobileApiUseCaseDepsProvider.get());
	}

	public static Factory<CheckConfirmation> create(
			Provider<UserDeviceMobileApi> userDeviceMobileApiProvider,
			Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider) {
		return new CheckConfirmation_Factory(userDeviceMobileApiProvider, mobileApiUseCaseDepsProvider);
	}
}
