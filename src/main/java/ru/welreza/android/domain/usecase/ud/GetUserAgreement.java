/*
 * Streams agreement text from UserDeviceRepository.getUserDevices on the base class's schedulers.
 * Each string goes to Callback.onAgreement, and any error that survives errorToObservable goes to
 * Callback.onError. Completion is not reported.
 */
package ru.welreza.android.domain.usecase.ud;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import ru.welreza.android.domain.repository.UserDeviceRepository;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

public class GetUserAgreement extends MobileApiUseCase<String, GetUserAgreement.Callback> {
	private final UserDeviceRepository repository;
	
	public GetUserAgreement(UserDeviceRepository repository, MobileApiUseCaseDeps deps) {
		super(deps);
		this.repository = repository;
	}
	
	@Override
	public Observable<String> createObservable() {
		return repository.getUserDevices()
			.onErrorResumeNext(errorToObservable())
			.subscribeOn(getSubscribeScheduler())
			.observeOn(getObserveScheduler());
	}
	
	@Override
	protected Action onCompleteAction(Callback listener) {
		// With no completion callback, a listener that got neither onAgreement nor onError cannot
		// tell an empty stream from one still running.
		return () -> {};
	}
	
	@Override
	protected Consumer<Throwable> onErrorConsumer(final Callback listener) {
		// The throwable is dropped, so the listener learns only that something failed, not which
		// error it was.
		return e -> listener.onError();
	}
	
	@Override
	protected Consumer<String> onNextConsumer(final Callback listener) {
		return agreement -> listener.onAgreement(agreement);
	}
	
	public interface Callback {
		void onAgreement(String agreement);
		void onError();
	}
}
