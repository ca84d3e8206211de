/*
 * Sends a confirmation code and phone number to the mobile API and reports the outcome through a
 * Callback. args() wraps the values in an inner UseCase built on MobileApiUseCase, which builds
 * the request chain and an observer. The observer translates completion into onCompleted and
 * onFinished, and translates failures into integer error codes. Known server error codes become
 * the public constants defined here.
 */
package ru.welreza.android.domain.usecase.ud;

import android.support.annotation.NonNull;

import javax.inject.Inject;

import ru.welreza.mobileapp.network.api.ConnectionException;
import ru.welreza.mobileapp.network.api.MobileApiException;
import ru.welreza.android.domain.provider.api.UserDeviceMobileApi;
import ru.welreza.android.domain.usecase.base.AsyncExecutable;
import ru.welreza.android.domain.usecase.base.AsyncExecutableWithArgs;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.base.callback.ConnectionErrorCallback;
import ru.welreza.android.domain.usecase.base.error.ConnectionErrors;

import rx.Observable;
import rx.Observer;

public final class ConfirmPhone implements
		AsyncExecutableWithArgs<ConfirmPhone.Args, ConfirmPhone.Callback>,
		ConnectionErrors {

	/**
	 * Public codes seen by callers; the private constants below are the server codes they are
	 * mapped from.
	 */
	public static final int WRONG_PHONE_ERROR = 1;
	public static final int WRONG_CODE_ERROR = 2;
	private final static int WRONG_PHONE_ERROR_CODE = 1103;
	private final static int WRONG_CODE_ERROR_CODE = 1112;

	@NonNull
	private final UserDeviceMobileApi mUserDeviceMobileApi;
	@NonNull
	private final MobileApiUseCaseDeps mMobileApiUseCaseDeps;

	@Inject
	public ConfirmPhone(@NonNull UserDeviceMobileApi userDeviceMobileApi,
	                    @NonNull MobileApiUseCaseDeps mobileApiUseCaseDeps) {
		mUserDeviceMobileApi = userDeviceMobileApi;
		mMobileApiUseCaseDeps = mobileApiUseCaseDeps;
	}

	@Override
	@NonNull
	public AsyncExecutable<Callback> args(@NonNull Args args) {
		return new UseCase(args);
	}

	public static class Args {

		@NonNull
		private final String mCode;
		@NonNull
		private final String mPhone;

		public static Args create(@NonNull String code, @NonNull String phone) {
			return new Args(code, phone);
		}

		private Args(@NonNull String code, @NonNull String phone) {
			mCode = code;
			mPhone = phone;
		}
	}

	public interface Callback extends ConnectionErrorCallback {
		/**
		 * Values passed here are WRONG_PHONE_ERROR, WRONG_CODE_ERROR, -2 for a connection error,
		 * or -1 for any other error.
		 */
		@Override
		void onError(@Reason int error);

		void onCompleted();

		void onFinished();

		@interface Reason {
		}
	}

	private class UseCase
			extends MobileApiUseCase<Void, Callback> {

		@NonNull
		private final Args mArgs;

		public UseCase(@NonNull Args args) {
			super(mMobileApiUseCaseDeps);

			mArgs = args;
		}

		@Override
		@NonNull
		protected Observable<Void> getObservable() {
			// Arguments go to the API in code-then-phone order. The error hook runs before the
			// error is logged and resumed, work runs on the background scheduler, and callbacks
			// arrive on the main-thread scheduler.
			return mUserDeviceMobileApi.confirmPhone(mArgs.mCode, mArgs.mPhone)
					.doOnError(handleApiVersionError())
					.onErrorResumeNext(logAndResumeError())
					.subscribeOn(getBackgroundScheduler())
					.observeOn(getMainThreadScheduler());
		}

		@Override
		@NonNull
		protected Observer<Void> getObserver(@NonNull final Callback callback) {
			return new Observer<Void>() {
				@Override
				public void onCompleted() {

					// Success is reported before onFinished, so a caller can rely on onFinished as
					// the last call.
					callback.onCompleted();
					callback.onFinished();
				}

				@Override
				public void onError(Throwable e) {
					// -2: connection error, -1: any other error
					if (e instanceof ConnectionException) {
						callback.onError(-2);
					} else if (e instanceof MobileApiException) {
						// Example: a MobileApiException with error code 1112 produces onError(2),
						// code 1103 produces onError(1), and any other code produces onError(-1).
						switch (((MobileApiException) e).getErrorCode()) {
							case WRONG_PHONE_ERROR_CODE:
								callback.onError(WRONG_PHONE_ERROR);
								break;
							case WRONG_CODE_ERROR_CODE:
								callback.onError(WRONG_CODE_ERROR);
								break;
							default:
								callback.onError(-1);
								break;
						}
					} else {
						callback.onError(-1);
					}

					// onFinished follows every error path, so it runs once per request whether the
					// request succeeds or fails.
					callback.onFinished();
				}

				@Override
				public void onNext(Void aVoid) {
					//nothing do here
				}
			};
		}
	}
}
