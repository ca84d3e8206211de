/*
 * Creates ConfirmPhone objects for Dagger. Each get() takes a UserDeviceMobileApi and a
 * MobileApiUseCaseDeps from their providers and passes them to the constructor.
 */
package ru.welreza.android.domain.usecase.ud;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.provider.api.UserDeviceMobileApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

public final class ConfirmPhone_Factory implements Factory<ConfirmPhone> {
	private final Provider<UserDeviceMobileApi> userDeviceMobileApiProvider;

	private final Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider;

	public ConfirmPhone_Factory(
			Provider<UserDeviceMobileApi> userDeviceMobileApiProvider,
			Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider) {
		// These asserts guard against null providers only when JVM assertions are enabled.
		assert userDeviceMobileApiProvider != null;
		this.userDeviceMobileApiProvider = userDeviceMobileApiProvider;
		assert mobileApiUseCaseDepsProvider != null;
		this.mobileApiUseCaseDepsProvider = mobileApiUseCaseDepsProvider;
	}

	@Override
	public ConfirmPhone get() {
		// A new ConfirmPhone is built on every call; sharing of the dependencies is left to the
		// providers.
		return new ConfirmPhone(userDeviceMobileApiProvider.get(), mobileApiUseCaseDepsProvider.get());
	}

	public static Factory<ConfirmPhone> create(
			Provider<UserDeviceMobileApi> userDeviceMobileApiProvider,
			Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider) {
		return new ConfirmPhone_Factory(userDeviceMobileApiProvider, mobileApiUseCaseDepsProvider);
	}
}
