/*
 * Subscribes to ClipboardCache.getClipHistory on the base class's schedulers and routes errors
 * through errorToEmpty. Every emitted string goes to Callback.onEmail, and completion and errors
 * trigger no callback.
 */
package ru.welreza.android.domain.usecase.ti.cb;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import ru.welreza.android.domain.provider.cache.ClipboardCache;
import ru.welreza.core.rx.usecase.BaseRxUseCase;

public class GetEmailFromClipboard extends BaseRxUseCase<String, GetEmailFromClipboard.Callback> {
	private ClipboardCache clipboardCache;
	
	protected GetEmailFromClipboard() {
		super(null);
	}
	
	@Override
	public Observable<String> createObservable() {
		return clipboardCache.getClipHistory()
			.onErrorResumeNext(errorToEmpty())
			.subscribeOn(getSubscribeScheduler())
			.observeOn(getObserveScheduler());
	}
	
	/**
	 * Completion is dropped, so the listener cannot tell when the clip history stream ended.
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
		// Every item from getClipHistory is treated as an email; no filtering happens here.
		return email -> listener.onEmail(email);
	}
	
	public interface Callback {
		void onEmail(String email);
	}
}
