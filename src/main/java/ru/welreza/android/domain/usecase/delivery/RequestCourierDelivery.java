/*
 * Requests courier delivery for a tracked item by sending the tracking number, capitalized phone,
 * address and comment to the delivery API, and yields TrackedItemDetail results. setArgs must
 * supply Args before createObservable runs. Each completion, error and item is forwarded to a
 * DeliveryStateCallback through a RequestDeliveryObserver, with a new observer for each event.
 */
package ru.welreza.android.domain.usecase.delivery;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.domain.provider.api.DeliveryMobileApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.entities.ti.TrackedItemDetail;

public class RequestCourierDelivery extends MobileApiUseCase<TrackedItemDetail,
    DeliveryStateCallback> {

	private final DeliveryMobileApi api;
	private final StringHelper helper;
	/**
	 * Null until setArgs is called; createObservable dereferences it directly.
	 */
	private Args args;

	/**
	 * Package-private, so instances are built through the factory in this package.
	 */
	RequestCourierDelivery(DeliveryMobileApi api, StringHelper helper, MobileApiUseCaseDeps useCaseDeps) {
		super(useCaseDeps);
		this.api = api;
		this.helper = helper;
	}

	@Override
	public Observable createObservable() {
		// Errors go first to the no-argument getErrorConsumer and are then replaced by the source
		// that errorToObservable returns; the subscribe and observe schedulers come from the base
		// class.
		return api.getDeliveryInfo(args.getTrackingNumber(), helper.capitalize(args.getPhone()),
				args.getAddress(), args.getComment())
				.doOnError(getErrorConsumer())
				.onErrorResumeNext(errorToObservable())
				.subscribeOn(getSubscribeScheduler())
				.observeOn(getObserveScheduler());
	}

	@Override
	protected Action getCompleteAction(final DeliveryStateCallback callback) {
		return new Action() {
			@Override
			public void run() throws Exception {
				// A new observer for each event means no observer state carries over from earlier
				// items or errors.
				new RequestDeliveryObserver(callback).onComplete();
			}
		};
	}

	@Override
	protected Consumer getErrorConsumer(final DeliveryStateCallback callback) {
		return new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) {
				new RequestDeliveryObserver(callback).onError(throwable);
			}
		};
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Consumer getNextConsumer(DeliveryStateCallback callback) {
		return new Consumer<TrackedItemDetail>() {
			@Override
			public void accept(TrackedItemDetail detail) {
				new RequestDeliveryObserver(callback).onNext(detail);
			}
		};
	}

	public MobileApiUseCase setArgs(final Args args) {
		this.args = args;
		return this;
	}

	public static final class Args {
		private final String trackingNumber;
		private final String phone;
		private final String address;
		private final String comment;

		private Args(String trackingNumber, String phone, String address, String comment) {
			this.trackingNumber = trackingNumber;
			this.phone = phone;
			this.address = address;
			this.comment = comment;
		}

		String getTrackingNumber() {
			return trackingNumber;
		}

		String getPhone() {
			return phone;
		}

		String getAddress() {
			return address;
		}

		String getComment() {
			return comment;
		}

		/**
		 * The getters are package-private, so code outside this package can only set the fields
		 * through create and never read them back.
		 */
		public static Args create(String trackingNumber, String phone, String address,
		                          String comment) {
			return new Args(trackingNumber, phone, address, comment);
		}
	}

}
