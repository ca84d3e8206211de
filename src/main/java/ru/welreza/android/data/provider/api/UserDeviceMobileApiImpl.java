/*
 * Wraps the user-device calls of the mobile API in RxJava streams. Each network method gets a
 * Request from the request factory and runs it through the execute methods inherited from BaseApi.
 * Where it parses, it turns the string response into an entity with an injected JsonMapper, and a
 * Mapper turns that entity into a domain model. Several methods subscribe to the request inside
 * Observable.create and pass each onNext, onError and onComplete on to the outer emitter, so no
 * request starts until the caller subscribes. updateUserInfo and fetchUserDevice make no request:
 * one stores the given entity through AccountService, the other reads it from ProfileRepository.
 */
package ru.welreza.android.data.provider.api;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

import javax.inject.Singleton;

import ru.welreza.android.data.NetworkHelper;
import ru.welreza.android.data.entity.ud.AutoAddStateEntity;
import ru.welreza.android.data.http.MobileApiRequestExecutor;
import ru.welreza.android.data.http.request.Request;
import ru.welreza.android.data.http.request.factory.UserDeviceRequestFactory;
import ru.welreza.android.data.manager.AccountService;
import ru.welreza.android.data.mapper.json.JsonMapper;
import ru.welreza.android.data.mapper.json.ud.ResetTokenJsonMapper;
import ru.welreza.android.data.provider.api.entities.ud.PepActivationInfoNetwork;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.ud.AutoAddState;
import ru.welreza.android.domain.model.ud.ResetToken;
import ru.welreza.android.domain.model.ud.UserInfo;
import ru.welreza.android.domain.provider.api.UserDeviceMobileApi;
import ru.welreza.android.logger.Logger;
import ru.welreza.android.repository.ProfileRepository;
import ru.welreza.entities.ud.UserInfoEntity;

/**
 * One shared instance serves every caller, so the Function and Consumer fields below are shared as
 * well.
 */
@Singleton
public class UserDeviceMobileApiImpl extends BaseApi implements UserDeviceMobileApi {

	/**
	 * Only updateNotificationSettings logs with this tag.
	 */
	private static final String logTag = "UserDeviceMobileApiImpl";

	private final UserDeviceRequestFactory requestFactory;
	private final NetworkHelper networkHelper;
	private final AccountService accountService;
	private final JsonMapper userInfoJsonMapper;
	private final JsonMapper autoAddStateJsonMapper;
	private final Mapper userInfoDomainMapper;
	private final Mapper autoAddStateDomainMapper;
	private final Mapper resetTokenMapper;
	private final ResetTokenJsonMapper resetTokenJsonMapper;
	private final JsonMapper pepActivationInfoJsonMapper;
	private final Mapper pepActivationInfoMapper;
    private final ProfileRepository profileRepository;

	private final Function userInfoParser = new Function<String, UserInfoEntity>() {
		@Override
		public UserInfoEntity apply(String settingsString) throws Exception {
			return (UserInfoEntity)userInfoJsonMapper.parse(settingsString);
		}
	};

	/**
	 * Used as a map stage in updateNotificationSettings. A parse failure or a failed cast inside
	 * map reaches that subscriber's error consumer rather than being thrown to the caller.
	 */
	private final Function autoAddStateParser = new Function<String, AutoAddStateEntity>() {
		@Override
		public AutoAddStateEntity apply(String settingsString) throws Exception {
			return (AutoAddStateEntity)autoAddStateJsonMapper.parse(settingsString);
		}
	};

	private final Function resetTokenParser = new Function<String, ResetToken>() {
		@Override
		public ResetToken apply(String token) throws Exception {
			return (ResetToken) resetTokenJsonMapper.parse(token);
		}
	};

	/**
	 * Both updateUserInfo and fetchUserDevice use this converter, so both return the same domain
	 * type whether the entity came from the caller or from the repository.
	 */
	private final Function userInfoDomainConverter = new Function<UserInfoEntity, UserInfo>() {
		@Override
		public UserInfo apply(UserInfoEntity u) throws Exception {
			return (UserInfo)userInfoDomainMapper.map(u);
		}
	};

	private final Function autoAddStateDomainConverter = new Function<AutoAddStateEntity, AutoAddState>() {
		@Override
		public AutoAddState apply(AutoAddStateEntity a) throws Exception {
			return (AutoAddState)autoAddStateDomainMapper.map(a);
		}
	};

	/**
	 * Runs as a doOnNext side effect, so the account is updated before the entity is converted and
	 * emitted.
	 */
	private final Consumer userInfoStateHandler = new Consumer<UserInfoEntity>() {
		@Override
		public void accept(@io.reactivex.annotations.NonNull UserInfoEntity userInfoEntity) {
			// The user info carries no device token: the one the device registered with stays.
			accountService.updateUserInfo(userInfoEntity);
		}
	};

	/**
	 * The executor goes to BaseApi, which supplies the executeObservable and
	 * executeResponseObservable calls made below.
	 */
	public UserDeviceMobileApiImpl(MobileApiRequestExecutor mobileApiRequestExecutor, UserDeviceRequestFactory userDeviceRequestFactory,
								   NetworkHelper networkHelper, AccountService accountService, JsonMapper userInfoJsonMapper,
								   JsonMapper autoAddStateJsonMapper, Mapper userInfoDomainMapper, Mapper autoAddStateDomainMapper,
								   Mapper resetTokenMapper, ResetTokenJsonMapper resetTokenJsonMapper,
								   JsonMapper pepActivationInfoJsonMapper, Mapper pepActivationInfoMapper,
                                   ProfileRepository profileRepository) {
		super(mobileApiRequestExecutor);

        this.requestFactory = userDeviceRequestFactory;
		this.networkHelper = networkHelper;
		this.accountService = accountService;
		this.userInfoJsonMapper = userInfoJsonMapper;
		this.autoAddStateJsonMapper = autoAddStateJsonMapper;
		this.userInfoDomainMapper = userInfoDomainMapper;
		this.autoAddStateDomainMapper = autoAddStateDomainMapper;
		this.resetTokenMapper = resetTokenMapper;
		this.resetTokenJsonMapper = resetTokenJsonMapper;
		this.pepActivationInfoJsonMapper = pepActivationInfoJsonMapper;
		this.pepActivationInfoMapper = pepActivationInfoMapper;
        this.profileRepository = profileRepository;
	}

    @Override
    public Observable getUserDevices() {
		// Observable.create runs the fetch once per subscription. Each PepActivationInfoNetwork it
		// emits is then converted by pepActivationInfoMapper.
		return Observable.create(emitter -> fetchPepActivationInfo(emitter))
				.map(pepActivationInfoMapper::map);
	}
	/**
	 * If the request factory or executeObservable throws while the chain is being built, the catch
	 * below turns that into onError on the outer emitter instead of letting it escape subscribe.
	 */
	private void fetchPepActivationInfo( final ObservableEmitter emitter) {
		try {
			Observable<String> pepActivationInfoObservable = executeObservable(requestFactory.createPepActivationLinkRequest());
			// Each string body is parsed into a PepActivationInfoNetwork before it is forwarded. A
			// parse error takes the same error path as a network error.
			pepActivationInfoObservable
				.map(s -> (PepActivationInfoNetwork) pepActivationInfoJsonMapper.parse(s))
				.subscribe(new Consumer<PepActivationInfoNetwork>() {
					@Override
					public void accept(@io.reactivex.annotations.NonNull PepActivationInfoNetwork pepActivationInfoNetwork) throws Exception {
						emitter.onNext(pepActivationInfoNetwork);
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
						emitter.onError(throwable);
					}
				}, new Action() {
					@Override
					public void run() throws Exception {
						emitter.onComplete();
					}
				});

		} catch (Throwable t) {
			emitter.onError(t);
		}
	}

	@Override
	public Observable bindDevice(final String userKey, final String userPassPhrase) {
		// The request comes from createChangePasswordRequest, built from the key and pass phrase
		// given to this method.
		return Observable.create(new ObservableOnSubscribe<String>() {
			@Override
			public void subscribe(final ObservableEmitter emitter) {
                try {
					Request request = requestFactory.createChangePasswordRequest(userKey, userPassPhrase);
					// cast fails any response item that is not a String with a ClassCastException,
					// which reaches the emitter through the error consumer.
					Observable<String> observable = executeResponseObservable(request).cast(String.class);
					observable.subscribe(new Consumer<String>() {
						@Override
						public void accept(String changePasStatus) throws Exception {
							emitter.onNext(changePasStatus);
						}
					}, new Consumer<Throwable>() {
						@Override
						public void accept(Throwable throwable) throws Exception {
							emitter.onError(throwable);
						}
					}, new Action() {
						@Override
						public void run() throws Exception {
							emitter.onComplete();
						}
					});
				} catch (Throwable t) {
					emitter.onError(t);
				}
			}
		});

	}

	@Override
	public Observable getUserDeviceList() {
		// Building the request inside a Callable delays it until subscription, and fromCallable
		// turns an exception from the factory into onError.
		final Callable<Request> callable = new Callable<Request>() {
			@Override
			public Request call() {
				return requestFactory.createUserAgreementRequest();
			}
		};
		// The response strings are passed on unparsed.
		return Observable.fromCallable(callable).flatMap(new Function<Request, ObservableSource<String>>() {
			@Override
			public ObservableSource<String> apply(Request request) throws Exception {
				return (ObservableSource<String>) executeObservable(request);
			}
		});
	}

    @Override
    public Observable updateUserInfo(UserInfoEntity userInfoEntity) {
        // No request is sent here. Observable.just emits the one entity and then completes, and in
        // RxJava 2 it throws NullPointerException at once if given null.
        return Observable.just(userInfoEntity)
                .doOnNext(userInfoStateHandler)
                .map(userInfoDomainConverter);
    }

    @Override
    public Observable fetchUserDevice() {
        // The user info comes from the repository, not from the network, and is converted just as
        // in updateUserInfo.
        return profileRepository.getUserInfo()
                .toObservable()
                .map(userInfoDomainConverter);
    }

	@Override
	public Completable signOut() {
		// Completable.create delays the sign-out request until subscription.
		return Completable.create(emitter -> performSignOut(emitter));
	}
	private void performSignOut(final CompletableEmitter emitter) {
		try {
			// ignoreElements drops any response body. Only completion or failure is passed on to
			// the emitter.
			executeResponseObservable(requestFactory.createSignOutRequest())
					.ignoreElements()
					.subscribe(new Action() {
					@Override
					public void run() throws Exception {
						emitter.onComplete();
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
						emitter.onError(throwable);
					}
				});
		} catch (Throwable t) {
			emitter.onError(t);
		}
	}
	/**
	 * Sends both flags in a single auto-add state update and emits the state the server returns,
	 * converted to the domain type.
	 */
	@Override
	public Observable updateNotificationSettings(final Boolean sendOrderName,
															   final Boolean setterCityKladr) {
		return Observable.create(new ObservableOnSubscribe<AutoAddStateEntity>() {
			@Override
			public void subscribe(final ObservableEmitter emitter) {
				// Only sendOrderName appears in this log line; setterCityKladr is not logged.
				Logger.info(logTag, () -> "Update auto add state network request, withOrderName = " + sendOrderName);
				try {
					Request request = requestFactory.createUpdateAutoAddStateRequest(sendOrderName, setterCityKladr);
					Observable<AutoAddStateEntity> observable = executeObservable(request).map(autoAddStateParser);
					observable.subscribe(new Consumer<AutoAddStateEntity>() {
						@Override
						public void accept(AutoAddStateEntity entity) throws Exception {
							emitter.onNext(entity);
						}
					}, new Consumer<Throwable>() {
						@Override
						public void accept(Throwable throwable) throws Exception {
							emitter.onError(throwable);
						}
					}, new Action() {
						@Override
						public void run() throws Exception {
							emitter.onComplete();
						}
					});
				} catch (Throwable t) {
					emitter.onError(t);
				}
			}
		}).map(autoAddStateDomainConverter);
	}

}
