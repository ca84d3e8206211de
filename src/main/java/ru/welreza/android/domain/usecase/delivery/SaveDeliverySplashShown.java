/*
 * Records in TrackingPreferences that the splash for each given delivery type has been shown. args
 * binds a list of DeliveryType to a new inner UseCase. Its observable writes a true flag for every
 * type in list order on the background scheduler, then completes. The observer ignores the
 * caller's callback, so the caller learns nothing about completion or errors.
 */
package ru.welreza.android.domain.usecase.delivery;

import android.support.annotation.NonNull;

import java.util.List;

import javax.inject.Inject;

import ru.welreza.android.domain.model.ti.DeliveryType;
import ru.welreza.android.domain.preferences.TrackingPreferences;
import ru.welreza.android.domain.usecase.base.AsyncExecutable;
import ru.welreza.android.domain.usecase.base.AsyncExecutableWithArgs;
import ru.welreza.android.domain.usecase.base.BaseRxUseCase;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.observers.Observers;

public final class SaveDeliverySplashShown
	implements AsyncExecutableWithArgs<List<DeliveryType>, SaveDeliverySplashShown.Callback> {
	/*
	* Фейковый пустой callback
	* */
	public static final Callback EMPTY_CALLBACK = new Callback() {
	};

	@Inject
	public SaveDeliverySplashShown(@NonNull TrackingPreferences trackingPreferences,
								   @NonNull BaseRxUseCaseDeps baseRxUseCaseDeps) {
		mTrackingPreferences = trackingPreferences;
		mBaseRxUseCaseDeps = baseRxUseCaseDeps;
	}

	@NonNull
	private final TrackingPreferences mTrackingPreferences;

	@NonNull
	private final BaseRxUseCaseDeps mBaseRxUseCaseDeps;

	@NonNull
	@Override
	public AsyncExecutable<Callback> args(@NonNull List<DeliveryType> deliveryTypes) {
		return new UseCase(deliveryTypes);
	}

	/**
	 * Declares no methods, so the shared EMPTY_CALLBACK instance above can be passed by any
	 * caller; the use case never calls it.
	 */
	public interface Callback {

	}

	private class UseCase extends BaseRxUseCase<Void, Callback> {

		@NonNull
		private final List<DeliveryType> mDeliveryTypes;

		public UseCase(@NonNull List<DeliveryType> deliveryTypes) {
			super(mBaseRxUseCaseDeps);
			mDeliveryTypes = deliveryTypes;
		}

		@Override @NonNull protected Observable<Void> getObservable() {
			// The writes happen inside OnSubscribe, so they run on the background scheduler set by
			// subscribeOn. An empty list makes no calls and only completes. If a write throws, the
			// calls already made for earlier types in the list are not undone.
			return Observable.create(new Observable.OnSubscribe<Void>() {
				@Override public void call(Subscriber<? super Void> subscriber) {
					for (DeliveryType deliveryType : mDeliveryTypes) {
						mTrackingPreferences.saveDeliveryWasShown(deliveryType, true);
					}
					subscriber.onCompleted();
				}
			})
			.onErrorResumeNext(logErrorAndResumeEmpty())
			.subscribeOn(getBackgroundScheduler())
			.observeOn(getMainThreadScheduler());
		}

		@NonNull @Override protected Observer<Void> getObserver(@NonNull Callback callback) {
			// Observers.empty ignores the callback argument and every completion or item, which is
			// why the error is replaced earlier in the chain.
			return Observers.empty();
		}
	}
}
