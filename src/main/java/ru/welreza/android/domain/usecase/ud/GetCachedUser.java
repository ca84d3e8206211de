/*
 * Reads the user from UserDeviceCache and reduces it to one outcome for a Callback. The first
 * cached UserInfo goes to onUser, while an empty cache or an error that reaches onErrorReturn
 * yields the shared emptyUser, reported as onEmpty. Either outcome is followed by onComplete.
 * observeCachedUser forwards every cache emission with the same fallbacks, but applies no
 * schedulers and no callbacks.
 */
package ru.welreza.android.domain.usecase.ud;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import ru.welreza.android.domain.model.ud.UserInfo;
import ru.welreza.android.domain.provider.cache.UserDeviceCache;
import ru.welreza.core.rx.usecase.BaseRxUseCase;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

public class GetCachedUser extends BaseRxUseCase<UserInfo, GetCachedUser.Callback> {
	// Sentinel emitted when no cached user is available
	public static final UserInfo emptyUser = new UserInfo();
	/**
	 * Any error still present after errorToObservable is mapped to emptyUser, so subscribers of
	 * both streams get a value in place of an error.
	 */
	private static final Function<Throwable, UserInfo> emptyUserOnError = e -> emptyUser;
	private final UserDeviceCache userDeviceCache;
	
	public GetCachedUser(BaseRxUseCaseDeps deps, UserDeviceCache cache) {
		super(deps);
		userDeviceCache = cache;
	}
	
	@Override
	public Observable<UserInfo> createObservable() {
		return userDeviceCache.getUserDevices()
			.first(emptyUser)
			.toObservable()
			.onErrorResumeNext(errorToObservable())
			.onErrorReturn(emptyUserOnError)
			.subscribeOn(getSubscribeScheduler())
			.observeOn(getObserveScheduler());
	}
	
	@Override
	protected Action onCompleteAction(final Callback listener) {
		return () -> listener.onComplete();
	}
	
	@Override
	protected Consumer<Throwable> onErrorConsumer(Callback arg) {
		return e -> {};
	}
	
	@Override
	protected Consumer<UserInfo> onNextConsumer(final Callback callback) {
		return user -> {
			// This is a reference comparison. Only the shared emptyUser instance triggers onEmpty;
			// a separately built blank UserInfo goes to onUser.
			if (user == emptyUser)
				callback.onEmpty();
			else
				callback.onUser(user);
		};
	}

	public Observable<UserInfo> observeCachedUser() {
		return userDeviceCache.getUserDevices()
				.switchIfEmpty(Observable.just(emptyUser))
				.onErrorResumeNext(errorToObservable())
				.onErrorReturn(emptyUserOnError);
	}
	
	public interface Callback {
		void onComplete();
		void onUser(final UserInfo user);
		void onEmpty();
	}
}
