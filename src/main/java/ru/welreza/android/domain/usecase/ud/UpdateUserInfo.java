/*
 * Deprecated use case that sends profile fields to ProfileRepository.changeUserInfo, maps the
 * reply to UserInfo through Mapper and reports to a Callback. setArgs must be called first,
 * because createObservable reads the stored Args. The stream waits on getSmsObservable and then
 * sends the update once per value it emits. A reply carrying an SMS code length goes to onResult,
 * while failures are sorted by exception type, API code and description into specific callbacks.
 * onFinished ends both the completion and the error paths.
 */
package ru.welreza.android.domain.usecase.ud;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.ud.UserInfo;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.base.error.ConnectionErrors;
import ru.welreza.android.domain.usecase.observables.SmsRetrieverObservable;
import ru.welreza.android.repository.ProfileRepository;
import ru.welreza.mobileapp.network.api.ConnectionException;
import ru.welreza.mobileapp.network.api.MobileApiException;

@Deprecated
public final class UpdateUserInfo extends MobileApiUseCase<UserInfo, UpdateUserInfo.Callback> implements ConnectionErrors {
    /**
     * Mutable and shared by every stream this instance builds. If it is null, smsCodeOf throws a
     * NullPointerException when the stream is created.
     */
    private Args args;
    private final Mapper mapper;
    private final ProfileRepository repository;
    private final SmsRetrieverObservable smsRetrieverObservable;

    public static class Args {
        private final String email;
        private final String firstName;
        private final String lastName;
        private final String patronymic;
        private final String phone;
        /**
         * Always null, because the only constructor sets it that way and the field is final, so
         * getSmsObservable always takes its immediate branch.
         */
        private final String smsCode;
        private final String address;

        /**
         * Parameters come as firstName, patronymic, lastName, phone, email, address: the order every
         * caller passes them in. A null field is left unchanged. No caller gives an SMS code.
         */
        public Args(String firstName, String patronymic, String lastName, String phone, String email, String address) {
            this.email = email;
            this.firstName = firstName;
            this.phone = phone;
            this.smsCode = null;
            this.lastName = lastName;
            this.patronymic = patronymic;
            this.address = address;
        }

        static String addressOf(Args args) {
            return args.address;
        }

        static String patronymicOf(Args args) {
            return args.patronymic;
        }

        static String lastNameOf(Args args) {
            return args.lastName;
        }

        static String emailOf(Args args) {
            return args.email;
        }

        static String phoneOf(Args args) {
            return args.phone;
        }

        static String firstNameOf(Args args) {
            return args.firstName;
        }

        static String smsCodeOf(Args args) {
            return args.smsCode;
        }

        public static Args of(String firstName, String patronymic, String lastName, String phone, String email, String address) {
            return new Args(firstName, patronymic, lastName, phone, email, address);
        }

        /**
         * Same as of, and both end in the single constructor.
         */
        public static Args create(String firstName, String patronymic, String lastName, String phone, String email, String address) {
            return of(firstName, patronymic, lastName, phone, email, address);
        }
    }

    public interface Callback {
        void onAttemptsExceeded();

        void onConnectionError();

        void onExpiredCode();

        void onFinished();

        void onInvalidCode();

        void onPhoneInvalid();

        void onRateLimited();

        /**
         * Called only when the mapped UserInfo carries a non-null SMS code length.
         */
        void onResult(UserInfo userInfo, int smsCodeLength);

        void onUnknownError();
    }

    public UpdateUserInfo(ProfileRepository profileRepository, MobileApiUseCaseDeps mobileApiUseCaseDeps, SmsRetrieverObservable smsRetrieverObservable, Mapper mapper) {
        super(mobileApiUseCaseDeps);
        this.repository = profileRepository;
        this.smsRetrieverObservable = smsRetrieverObservable;
        this.mapper = mapper;
    }

    /**
     * The repository result is mapped and turned into an Observable. doOnError reports errors
     * here, before createObservable replaces them with errorToObservable's stream.
     */
    private Observable sendUserInfo() {
        // The repository takes its own argument order, and its sixth argument (the e-mail
        // subscription event) is always passed as null here.
        return this.repository.changeUserInfo(Args.firstNameOf(this.args), Args.lastNameOf(this.args), Args.patronymicOf(this.args), Args.emailOf(this.args), Args.phoneOf(this.args), null, Args.addressOf(this.args)).map(this.mapper::map).toObservable().doOnError(getErrorConsumer());
    }

    // Without an SMS code the update is sent at once, otherwise after the SMS retriever is ready
    private Observable getSmsObservable() {
        // With Args as built here this always returns Observable.just(TRUE), a single value that
        // leads to exactly one request.
        return Args.smsCodeOf(this.args) == null ? Observable.just(Boolean.TRUE) : this.smsRetrieverObservable.observeRetrieverReady();
    }

    @Override
    public Observable<UserInfo> createObservable() {
        // concatMap runs one send per readiness value and waits for each send to finish before
        // starting the next. The value itself is never inspected, so a FALSE would still trigger a
        // send.
        return getSmsObservable().concatMap(ready -> onSmsReady((Boolean) ready)).onErrorResumeNext(errorToObservable()).subscribeOn(getSubscribeScheduler()).observeOn(getObserveScheduler());
    }

    private ObservableSource onSmsReady(Boolean ready) {
        // The ready flag is ignored.
        return sendUserInfo();
    }

    /**
     * Returns this for chaining, typed as the base class.
     */
    public MobileApiUseCase setArgs(Args args) {
        this.args = args;
        return this;
    }

    @Override
    protected Action onCompleteAction(final Callback callback) {
        return new Action() {
            @Override
            public void run() {
                callback.onFinished();
            }
        };
    }

    @Override
    protected Consumer<? super Throwable> onErrorConsumer(final Callback callback) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) {
                if (th instanceof ConnectionException) {
                    callback.onConnectionError();
                } else if (th instanceof MobileApiException) {
                    MobileApiException mobileApiException = (MobileApiException) th;
                    int code = mobileApiException.getCode();
                    String desc = mobileApiException.getDesc();
                    // Code 1002 is split by its description: OTP_ATTEMPTS_EXCEEDED goes to
                    // onAttemptsExceeded, PHONE_BAD to onPhoneInvalid and any other text to
                    // onUnknownError. Other codes map as 1101 invalid code, 1102 expired code,
                    // 1103 invalid phone, 1104 rate limited and anything else unknown. For
                    // example, 1104 fails the first four checks, fails code != 1104 and lands in
                    // the last branch.
                    if (code == 1002) {
                        if (desc.equals("OTP_ATTEMPTS_EXCEEDED")) {
                            callback.onAttemptsExceeded();
                        } else if (desc.equals("PHONE_BAD")) {
                            callback.onPhoneInvalid();
                        } else {
                            callback.onUnknownError();
                        }
                    } else if (code == 1101) {
                        callback.onInvalidCode();
                    } else if (code == 1102) {
                        callback.onExpiredCode();
                    } else if (code == 1103) {
                        callback.onPhoneInvalid();
                    } else if (code != 1104) {
                        callback.onUnknownError();
                    } else {
                        callback.onRateLimited();
                    }
                } else {
                    callback.onUnknownError();
                }
                // Runs after every branch above, so each failure ends with one specific callback
                // followed by onFinished.
                callback.onFinished();
            }
        };
    }

    @Override
    protected Consumer<? super UserInfo> onNextConsumer(final Callback callback) {
        return userInfo -> {
            // A reply with no SMS code length produces no callback here, so the caller then sees
            // only onFinished from completion.
            Integer smsCodeLength = userInfo.getSmsCodeLength();
            if (smsCodeLength != null) {
                callback.onResult(userInfo, smsCodeLength.intValue());
            }
        };
    }
}
