/*
 * Subscribes to ClipboardCache.getClips, sending errors through errorToEmpty. The work runs on the
 * base class's subscribe scheduler and results arrive on its observe scheduler. Each string is
 * handed unchanged to Callback.onPhone.
 */
package ru.welreza.android.domain.usecase.ti.cb;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import ru.welreza.android.domain.provider.cache.ClipboardCache;
import ru.welreza.core.rx.usecase.BaseRxUseCase;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

public class GetPhoneFromClipboard extends BaseRxUseCase<String, GetPhoneFromClipboard.Callback> {
	private final ClipboardCache clipboardCache;
	
	/**
	 * Takes deps before the cache, the order GetPhoneFromClipboard_Factory.newInstance uses.
	 */
	public GetPhoneFromClipboard(BaseRxUseCaseDeps deps, ClipboardCache cache) {
		super(deps);
		clipboardCache = cache;
	}
	
	@Override
	public Observable<String> createObservable() {
		return clipboardCache.getClips()
			.onErrorResumeNext(errorToEmpty())
			.subscribeOn(getSubscribeScheduler())
			.observeOn(getObserveScheduler());
	}
	
	/**
	 * There is no completion or error callback, so a listener gets only onPhone calls, possibly
	 * none.
	 */
	@Override
	protected Action onCompleteAction(Callback listener) {
		return () -> {};
	}
	
	@Override
	protected Consumer<Throwable> onErrorConsumer(Callback arg) {
		return e -> {};
	}
	
	@Override
	protected Consumer<String> onNextConsumer(final Callback listener) {
		return phone -> listener.onPhone(phone);
	}
	
	public interface Callback {
		void onPhone(String phone);
	}
}
