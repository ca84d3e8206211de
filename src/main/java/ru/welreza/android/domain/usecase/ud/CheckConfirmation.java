/*
 * Checks whether the phone and email the caller holds match the user info returned by the mobile
 * API, and reports a ConfirmationState through a Callback. args() wraps the arguments in an inner
 * UseCase built on MobileApiUseCase. Its getObservable() builds the request chain, and its
 * getObserver() turns stream events into Callback calls. UseCase is a non-static inner class, so
 * it reads the API and deps fields of the CheckConfirmation that created it.
 */
package ru.welreza.android.domain.usecase.ud;

import android.support.annotation.NonNull;

import javax.inject.Inject;

import ru.welreza.mobileapp.network.api.ConnectionException;
import ru.welreza.android.domain.model.ud.ConfirmationState;
import ru.welreza.android.domain.model.ud.UserInfo;
import ru.welreza.android.domain.provider.api.UserDeviceMobileApi;
import ru.welreza.android.domain.usecase.base.AsyncExecutable;
import ru.welreza.android.domain.usecase.base.AsyncExecutableWithArgs;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.base.callback.ConnectionErrorCallback;
import ru.welreza.android.domain.usecase.base.error.ConnectionErrors;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

public final class CheckConfirmation implements
		AsyncExecutableWithArgs<CheckConfirmation.Args, CheckConfirmation.Callback>,
		ConnectionErrors {

	@NonNull
	private final UserDeviceMobileApi mUserDeviceMobileApi;
	@NonNull
	private final MobileApiUseCaseDeps mMobileApiUseCaseDeps;

	@Inject
	public CheckConfirmation(@NonNull UserDeviceMobileApi userDeviceMobileApi,
	                         @NonNull MobileApiUseCaseDeps mobileApiUseCaseDeps) {
		mUserDeviceMobileApi = userDeviceMobileApi;
		mMobileApiUseCaseDeps = mobileApiUseCaseDeps;
	}

	@Override
	@NonNull
	public AsyncExecutable<Callback> args(@NonNull Args args) {
		// Each call returns a new UseCase bound to these args; one CheckConfirmation can serve
		// many checks.
		return new UseCase(args);
	}

	public interface Callback extends ConnectionErrorCallback {
		void onFinished();

		void onResult(@NonNull ConfirmationState confirmationState);
	}

	/**
	 * Instances come only from create(); UseCase reads the private fields directly through
	 * outer-class access.
	 */
	public final static class Args {
		@NonNull
		private final String phone;
		@NonNull
		private final String email;

		private Args(@NonNull String phone, @NonNull String email) {
			this.phone = phone;
			this.email = email;
		}

		public static Args create(@NonNull String phone, @NonNull String email) {
			return new Args(phone, email);
		}
	}

	private class UseCase
			extends MobileApiUseCase<ConfirmationState, Callback> {

		@NonNull
		private final Args mArgs;

		public UseCase(@NonNull Args args) {
			super(mMobileApiUseCaseDeps);

			mArgs = args;
		}

		@Override
		@NonNull
		protected Observable<ConfirmationState> getObservable() {
			// doOnError sits before onErrorResumeNext, so the version-error hook sees the original
			// error before it is logged and resumed. The request runs on the background scheduler,
			// and results are delivered on the main-thread scheduler, so callback methods run
			// there.
			return mUserDeviceMobileApi.getUserInfo()
					.map(new Func1<UserInfo, ConfirmationState>() {
						@Override
						public ConfirmationState call(UserInfo userInfo) {
							return new ConfirmationState(
									mArgs.phone.equals(userInfo.getPhone()),
									mArgs.email.equalsIgnoreCase(userInfo.getEmail()));
						}
					})
					.doOnError(handleApiVersionError())
					.onErrorResumeNext(logAndResumeError())
					.subscribeOn(getBackgroundScheduler())
					.observeOn(getMainThreadScheduler());
		}

		@Override
		@NonNull
		protected Observer<ConfirmationState> getObserver(@NonNull final Callback callback) {
			return new Observer<ConfirmationState>() {
				@Override
				public void onCompleted() {
					callback.onFinished();
				}

				@Override
				public void onError(Throwable e) {
					// -2: connection error, -1: any other error
					if (e instanceof ConnectionException) {
						callback.onError(-2);
					} else {
						callback.onError(-1);
					}

					// Rx ends a stream with either onCompleted or onError, so onFinished is
					// reached exactly once per run, after any error code has been delivered.
					callback.onFinished();
				}

				@Override
				public void onNext(ConfirmationState confirmationState) {
					// onNext arrives before onCompleted, so the result always reaches the caller
					// before onFinished.
					callback.onResult(confirmationState);
				}
			};
		}
	}
}
