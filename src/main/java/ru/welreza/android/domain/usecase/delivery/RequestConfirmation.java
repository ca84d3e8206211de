/*
 * Requests an SMS confirmation code for a phone number and reports the expected code length
 * through Callback. createObservable first fetches settings and keeps their OTP length, then waits
 * for the SMS retriever to finish, then asks the API to send the code, and emits the length only
 * after both of those complete. setPhone must be called first. Errors from anywhere in the chain
 * end in errorToObservable, and the callback factories turn completion, errors and the result into
 * callback events.
 */
package ru.welreza.android.domain.usecase.delivery;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import ru.welreza.android.domain.appsign.AppSignVersionDetector;
import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.domain.provider.api.DeliveryMobileApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.base.error.ConnectionErrors;
import ru.welreza.android.domain.usecase.observables.SmsRetrieverObservable;
import ru.welreza.android.repository.SettingsRepository;
import ru.welreza.mobileapp.network.api.ConnectionException;
import ru.welreza.mobileapp.network.api.MobileApiException;

public class RequestConfirmation extends MobileApiUseCase<RequestConfirmation.InternalResult,
    RequestConfirmation.Callback> implements ConnectionErrors {

	/**
	 * Carries the OTP length from settings to the callback; with an OTP length of 6, the callback
	 * gets onResult(6).
	 */
	public static class InternalResult {
		public final int value;

		InternalResult(int value) {
			this.value = value;
		}
	}

	private final DeliveryMobileApi api;
	private final StringHelper helper;
	/**
	 * Unset until setPhone is called; requestOtp reads it only after settings have been fetched,
	 * not when createObservable runs.
	 */
	private String phone;

	private final SmsRetrieverObservable smsRetriever;
	private final AppSignVersionDetector appSignVersionDetector;
	private final SettingsRepository settingsRepository;

	public RequestConfirmation(DeliveryMobileApi api, StringHelper helper, MobileApiUseCaseDeps useCaseDeps,
	                    SmsRetrieverObservable smsRetriever, SettingsRepository settingsRepository,
	                    AppSignVersionDetector appSignVersionDetector) {
		super(useCaseDeps);
		this.api = api;
		this.helper = helper;
		this.smsRetriever = smsRetriever;
		this.settingsRepository = settingsRepository;
		this.appSignVersionDetector = appSignVersionDetector;
	}

	@Override
	public Observable createObservable() {
		return settingsRepository.fetchSettings()
				.map(settings -> new InternalResult(settings.getOtpLength()))
				.flatMapObservable(this::confirmAndEmit)
				.onErrorResumeNext(errorToObservable())
				.subscribeOn(getSubscribeScheduler())
				.observeOn(getObserveScheduler());
	}

	// Waits for the SMS retriever, then requests the code, then emits the result
	private ObservableSource confirmAndEmit(InternalResult res) {
		// concatArray subscribes to requestOtp only after the retriever completable completes, so
		// if the retriever source never completes, no SMS is requested.
		return Completable.concatArray(awaitSmsRetriever(), requestOtp())
				.andThen(Observable.just(res));
	}

	private Completable awaitSmsRetriever() {
		// ignoreElements discards the readiness items and keeps only completion or error.
		return smsRetriever.observeRetrieverReady()
				.ignoreElements();
	}

	private Completable requestOtp() {
		// Inside the chain, only this send step passes errors to getErrorConsumer; settings and
		// retriever errors go straight to errorToObservable.
		return api.sendSmsCode(helper.capitalize(phone), appSignVersionDetector.detectVersion())
				.doOnError(getErrorConsumer())
				.ignoreElements();
	}

	@Override
	protected Action getCompleteAction(final Callback callback) {
		return new Action() {
			@Override
			public void run() throws Exception {
				callback.onFinished();
			}
		};
	}

	@Override
	protected Consumer getErrorConsumer(final Callback callback) {
		return new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) {
				if (throwable instanceof MobileApiException) {
					MobileApiException e = (MobileApiException) throwable;
					switch (e.getCode()) {
						case 1002:
							// Code 1002 is split by description; calling equals on the literal
							// sends a null description down the onError path.
							if ("OTP_ATTEMPTS_EXCEEDED".equals(e.getDesc())) {
								callback.onOtpAttemptsExceeded();
							} else if ("PHONE_BAD".equals(e.getDesc())) {
								callback.onPhoneBad();
							} else {
								callback.onError();
							}
							break;
						default:
							callback.onError();
							break;
					}
				} else if (throwable instanceof ConnectionException) {
					callback.onConnectionError();
				} else {
					callback.onError();
				}
				// Runs after every branch, so onFinished follows every kind of error.
				callback.onFinished();
			}
		};
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Consumer getNextConsumer(Callback callback) {
		return new Consumer<InternalResult>() {
			@Override
			public void accept(InternalResult result) {
				callback.onResult(result.value);
			}
		};
	}

	public MobileApiUseCase setPhone(final String phone) {
		this.phone = phone;
		return this;
	}

	public interface Callback {
		void onFinished();

		void onResult(int result);

		void onOtpAttemptsExceeded();

		void onPhoneBad();

		void onConnectionError();

		void onError();
	}
}
