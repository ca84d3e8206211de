/*
 * Creates GetEmailFromClipboard objects for Dagger. Each get() asks the two providers for their
 * current values and passes them to the constructor. It then runs the members injector on the new
 * object, so field and method injection happen only after construction. create() is a static
 * shortcut that calls the constructor with the same three arguments.
 */
package ru.welreza.android.domain.usecase.ti.cb;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.welreza.android.domain.provider.cache.ClipboardCache;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;

public final class GetEmailFromClipboard_Factory implements Factory<GetEmailFromClipboard> {
	private final MembersInjector<GetEmailFromClipboard> getEmailFromClipboardMembersInjector;

	private final Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider;

	private final Provider<ClipboardCache> clipboardCacheProvider;

	public GetEmailFromClipboard_Factory(
			MembersInjector<GetEmailFromClipboard> getEmailFromClipboardMembersInjector,
			Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider,
			Provider<ClipboardCache> clipboardCacheProvider) {
		// These asserts run only when the JVM has assertions enabled; otherwise a null argument is
		// stored and fails later, when get() dereferences it.
		assert getEmailFromClipboardMembersInjector != null;
		this.getEmailFromClipboardMembersInjector = getEmailFromClipboardMembersInjector;
		assert baseRxUseCaseDepsProvider != null;
		this.baseRxUseCaseDepsProvider = baseRxUseCaseDepsProvider;
		assert clipboardCacheProvider != null;
		this.clipboardCacheProvider = clipboardCacheProvider;
	}

	@Override
	public GetEmailFromClipboard get() {
		// Construction comes first and member injection second, so injected members are not yet
		// set while the constructor runs; injectMembers returns the same instance it was given.
		return MembersInjectors.injectMembers(
				getEmailFromClipboardMembersInjector,
				new GetEmailFromClipboard(baseRxUseCaseDepsProvider.get(), clipboardCacheProvider.get()));
	}

	public static Factory<GetEmailFromClipboard> create(
			MembersInjector<GetEmailFromClipboard> getEmailFromClipboardMembersInjector,
			Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider,
			Provider<ClipboardCache> clipboardCacheProvider) {
		// Same as calling the constructor directly; generated component code typically wires
		// factories through this method.
		return new GetEmailFromClipboard_Factory(getEmailFromClipboardMembersInjector, baseRxUseCaseDepsProvider, clipboardCacheProvider);
	}
}
