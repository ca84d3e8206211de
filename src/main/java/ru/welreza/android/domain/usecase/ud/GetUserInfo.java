/*
 * Loads user info cache-first. createObservable emits what UserDeviceCache holds, then what
 * UserDeviceMobileApi.fetchUserDevice returns, and delivers each value to Callback.onUserInfo. Api
 * errors pass through getErrorConsumer and then errorToObservable. They reach the listener as
 * onUnauthorized or onError, always followed by onComplete. observeUserInfo returns the api stream
 * alone, without the cache and without callbacks.
 */
package ru.welreza.android.domain.usecase.ud;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import ru.welreza.android.domain.model.ud.UserInfo;
import ru.welreza.android.domain.provider.api.UserDeviceMobileApi;
import ru.welreza.android.domain.provider.cache.UserDeviceCache;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.mobileapp.network.api.MobileApiException;

public final class GetUserInfo extends MobileApiUseCase<UserInfo, GetUserInfo.Callback> {
	private final UserDeviceMobileApi api;
	private final UserDeviceCache cache;

	public GetUserInfo(UserDeviceMobileApi api, UserDeviceCache cache, MobileApiUseCaseDeps deps) {
		super(deps);
		this.api = api;
		this.cache = cache;
	}

	@Override
	public Observable<UserInfo> createObservable() {
		// concat subscribes to the api only after the cache stream completes. A cache stream that
		// never completes means no fetch, and a cache error skips the api.
		return Observable.concat(
			cache.getUserDevices(),
			api.fetchUserDevice().doOnError(getErrorConsumer())
		)
			.onErrorResumeNext(errorToObservable())
			.subscribeOn(getSubscribeScheduler())
			.observeOn(getObserveScheduler(), true);
	}

	@Override
	protected Action onCompleteAction(final Callback listener) {
		return () -> listener.onComplete();
	}

	@Override
	protected Consumer<Throwable> onErrorConsumer(final Callback listener) {
		return e -> {
			if (MobileApiException.Companion.isUnauthorized(e))
				listener.onUnauthorized();
			else
				listener.onError();
			// onComplete follows either error callback, so a failed run ends with onComplete just
			// as a successful one does.
			listener.onComplete();
		};
	}

	@Override
	protected Consumer<UserInfo> onNextConsumer(final Callback listener) {
		return data -> listener.onUserInfo(data);
	}

	public Observable<UserInfo> observeUserInfo() {
		// Only the api stream is used here. Errors still go through getErrorConsumer, and the
		// schedulers match createObservable.
		return api.fetchUserDevice()
				.doOnError(getErrorConsumer())
				.onErrorResumeNext(errorToObservable())
				.subscribeOn(getSubscribeScheduler())
				.observeOn(getObserveScheduler(), true);
	}

	public interface Callback {
		void onComplete();
		void onUserInfo(final UserInfo data);
		void onUnauthorized();
		void onError();
	}
}
