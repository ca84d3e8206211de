/*
 * Subscribes to the stream from ClipboardCache.clearClips on the base class's schedulers and
 * passes errors through errorToEmpty. It substitutes a marker string when nothing is emitted, then
 * routes each value to a Callback: the marker becomes onNoBarcode and any other string becomes
 * onBarcode. Completion and errors reach the listener through no callback.
 */
package ru.welreza.android.domain.usecase.ti.cb;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import ru.welreza.android.domain.provider.cache.ClipboardCache;
import ru.welreza.core.rx.usecase.BaseRxUseCase;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

public final class GetBarcodeFromClipboard extends BaseRxUseCase<String, GetBarcodeFromClipboard.Callback> {
	// Emitted when the clipboard yields no barcode
	private static final String DEFAULT_VALUE = "DEFAULT_VALUE";
	private final ClipboardCache clipboardCache;
	
	public GetBarcodeFromClipboard(ClipboardCache clipboardCache, BaseRxUseCaseDeps deps) {
		super(deps);
		this.clipboardCache = clipboardCache;
	}
	
	@Override
	public Observable<String> createObservable() {
		// If the stream completes with no items, defaultIfEmpty emits DEFAULT_VALUE once, so the
		// listener still gets one callback.
		return clipboardCache.clearClips()
			.onErrorResumeNext(errorToEmpty())
			.defaultIfEmpty(DEFAULT_VALUE)
			.subscribeOn(getSubscribeScheduler())
			.observeOn(getObserveScheduler());
	}
	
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
		return barcode -> {
			// The check compares content, so a clipboard value that is literally "DEFAULT_VALUE"
			// is also reported as onNoBarcode.
			if (DEFAULT_VALUE.equals(barcode))
				listener.onNoBarcode();
			else
				listener.onBarcode(barcode);
		};
	}
	
	public interface Callback {
		void onBarcode(String barcode);
		void onNoBarcode();
	}
}
