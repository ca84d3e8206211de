/*
 * Submits a phone number and a confirmation code to the delivery API and turns the outcome into
 * Callback events. setArgs must be given an Args from Args.create before createObservable runs.
 * createObservable sends the code with the capitalized phone and runs on the base class's
 * schedulers. The three callback factories map completion to onSuccess and sort errors by
 * exception type and API code, and both paths end in onFinished.
 */
package ru.welreza.android.domain.usecase.delivery;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.domain.provider.api.DeliveryMobileApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.mobileapp.network.api.ConnectionException;
import ru.welreza.mobileapp.network.api.MobileApiException;

public class ConfirmPhone extends MobileApiUseCase<String, ConfirmPhone.Callback> {

	private final DeliveryMobileApi api;
	private final StringHelper helper;
	/**
	 * Mutable and unset until setArgs is called; if it is still null, createObservable throws a
	 * NullPointerException.
	 */
	private Args args;

	public ConfirmPhone(DeliveryMobileApi api, StringHelper helper, MobileApiUseCaseDeps useCaseDeps) {
		super(useCaseDeps);
		this.api = api;
		this.helper = helper;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Observable createObservable() {
		// Errors go first to the no-argument getErrorConsumer, then are replaced by the source
		// that errorToObservable returns.
		return api.confirmDelivery(args.getCode(), helper.capitalize(args.getPhone()))
		          .doOnError(getErrorConsumer())
		          .onErrorResumeNext(errorToObservable())
		          .subscribeOn(getSubscribeScheduler())
		          .observeOn(getObserveScheduler());
	}

	@Override
	protected Action getCompleteAction(final Callback callback) {
		return new Action() {
			@Override
			public void run() throws Exception {
				callback.onSuccess();
				callback.onFinished();
			}
		};
	}

	@Override
	protected Consumer getErrorConsumer(final Callback callback) {
		return new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) {
				if (throwable instanceof ConnectionException) {
					callback.onConnectionError();
				} else if (throwable instanceof MobileApiException) {
					MobileApiException e = (MobileApiException) throwable;
					// Only code 1001 maps to onCodeRejected; any other API error code falls
					// through to onError.
					switch (e.getCode()) {
						case 1001:
							callback.onCodeRejected();
							break;
						default:
							callback.onError();
							break;
					}
				} else {
					callback.onError();
				}
				callback.onFinished();
			}
		};
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Consumer getNextConsumer(Callback callback) {
		// The emitted string is ignored; success is signalled only on completion.
		return new Consumer<String>() {
			@Override
			public void accept(String s) {
			}
		};
	}

	public MobileApiUseCase setArgs(final Args args) {
		this.args = args;
		return this;
	}

	public static final class Args {
		private final String phone;
		private final String code;

		private Args(String phone, String code) {
			this.phone = phone;
			this.code = code;
		}

		String getPhone() {
			return phone;
		}

		String getCode() {
			return code;
		}

		public static Args create(String phone, String code) {
			return new Args(phone, code);
		}
	}

	public interface Callback {
		void onCodeRejected();

		void onConnectionError();

		void onError();

		void onFinished();

		void onSuccess();
	}
}
