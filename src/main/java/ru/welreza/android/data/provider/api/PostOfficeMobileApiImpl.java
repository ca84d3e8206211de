/*
 * Wraps the post-office calls of the mobile API as RxJava Observables. Each public method builds a
 * Request through the request factory, runs it with the inherited executeObservable, and parses
 * the raw string body with one of the JsonMapper-backed Function fields. Two of the four methods
 * then apply a second Function that turns parsed entities into domain models, and the other two
 * emit the parsed objects directly. Nothing is sent until something subscribes, and every
 * subscription builds and sends a fresh request.
 */
package ru.welreza.android.data.provider.api;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Singleton;

import ru.welreza.android.data.entity.po.PostOfficeSuggestionEntity;
import ru.welreza.android.data.entity.po.PostOfficesForAddressEntity;
import ru.welreza.android.data.http.MobileApiRequestExecutor;
import ru.welreza.android.data.http.request.Request;
import ru.welreza.android.data.http.request.factory.PostOfficeRequestFactory;
import ru.welreza.android.data.mapper.entity.po.PostServiceEntityMapper;
import ru.welreza.android.data.mapper.json.JsonMapper;
import ru.welreza.android.data.provider.api.entities.po.PostServiceNetwork;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.po.PostOfficeSuggestion;
import ru.welreza.android.domain.model.po.PostService;
import ru.welreza.android.domain.provider.api.FindNearbyPostOfficeArgs;
import ru.welreza.android.domain.provider.api.PostOfficeMobileApi;
import ru.welreza.android.logger.Logger;
import ru.welreza.entities.po.PostOffice;

/**
 * Shared as one instance where the injector honours the scope; the class keeps no per-call state,
 * so concurrent subscriptions share only final fields.
 */
@Singleton
public class PostOfficeMobileApiImpl extends BaseApi implements PostOfficeMobileApi {

    private final PostOfficeRequestFactory requestFactory;

    /**
     * Each JsonMapper turns a raw response body into one payload shape; all five share one type,
     * so which mapper parses which response is fixed only by constructor argument order.
     */
    private final JsonMapper postOfficeJsonMapper;
    private final JsonMapper nearbyOfficesJsonMapper;
    private final JsonMapper addressOfficesJsonMapper;
    private final JsonMapper suggestionsJsonMapper;
    private final JsonMapper postServicesJsonMapper;

    /**
     * Entity-to-domain mappers, applied by an outer map after the inner request subscription has
     * handed the parsed value to the emitter.
     */
    private final Mapper addressOfficesEntityMapper;
    private final Mapper suggestionsEntityMapper;
    private final PostServiceEntityMapper postServiceEntityMapper;

    /**
     * The cast runs inside apply, so a mapper returning another type throws ClassCastException
     * within map and reaches the subscriber through onError rather than crashing the caller.
     */
    private final Function postOfficeParser = new Function<String, PostOffice>() {
        @Override
        public PostOffice apply(String rawMessage) {
            return (PostOffice) postOfficeJsonMapper.parse(rawMessage);
        }
    };

    /**
     * The list parsers return parseList results unchecked. An element of the wrong type fails
     * only where it is read, not here.
     */
    private final Function postOfficeListParser = new Function<String, List<PostOffice>>() {
        @Override
        public List apply(String rawMessage) {
            return nearbyOfficesJsonMapper.parseList(rawMessage);
        }
    };

    /**
     * Same cast rule as postOfficeParser: a wrong parsed type fails inside the stream, not at
     * construction.
     */
    private final Function addressOfficesParser = new Function<String, PostOfficesForAddressEntity>() {
        @Override
        public PostOfficesForAddressEntity apply(String rawMessage) {
            return (PostOfficesForAddressEntity) addressOfficesJsonMapper.parse(rawMessage);
        }
    };

    private final Function suggestionsParser = new Function<String, List<PostOfficeSuggestionEntity>>() {
        @Override
        public List apply(String rawMessage) {
            return suggestionsJsonMapper.parseList(rawMessage);
        }
    };

    private final Function postServicesParser = new Function<String, List<PostServiceNetwork>>() {
        @Override
        public List apply(String rawMessage) {
            return postServicesJsonMapper.parseList(rawMessage);
        }
    };

    /**
     * Goes through the raw Mapper, so its result is typed only as Object and callers must cast it
     * themselves.
     */
    private final Function addressOfficesMapper = new Function<PostOfficesForAddressEntity, Object>() {
        @Override
        public Object apply(PostOfficesForAddressEntity addressOffices) {
            return addressOfficesEntityMapper.map(addressOffices);
        }
    };

    /**
     * Used by getPostOfficeDetails to turn each emitted entity list into domain suggestions.
     */
    private final Function suggestionsMapper = new Function<List<PostOfficeSuggestionEntity>, List<PostOfficeSuggestion>>() {
        @Override
        public List apply(List suggestions) {
            return suggestionsEntityMapper.mapList(suggestions);
        }
    };

    /**
     * Used by getPostOfficesByRegion to turn each emitted PostServiceNetwork list into domain
     * PostService objects.
     */
    private final Function postServicesMapper = new Function<List<PostServiceNetwork>, List<PostService>>() {
        @Override
        public List apply(List services) {
            return postServiceEntityMapper.mapList(services);
        }
    };

    /**
     * The Function field initializers run before this body, which is harmless because their apply
     * methods read the mapper fields only when a response arrives. Five JsonMapper and two Mapper
     * parameters share types, so swapping two of them still compiles but sends a response through
     * the wrong parser.
     */
    public PostOfficeMobileApiImpl(MobileApiRequestExecutor executor,
                                   PostOfficeRequestFactory requestFactory,
                                   JsonMapper postOfficeJsonMapper,
                                   JsonMapper nearbyOfficesJsonMapper,
                                   JsonMapper addressOfficesJsonMapper,
                                   JsonMapper suggestionsJsonMapper,
                                   JsonMapper postServicesJsonMapper,
                                   Mapper addressOfficesEntityMapper,
                                   Mapper suggestionsEntityMapper,
                                   PostServiceEntityMapper postServiceEntityMapper) {
        // Hands the executor to BaseApi, which supplies the executeObservable every request method
        // calls.
        super(executor);

        this.requestFactory = requestFactory;
        this.postOfficeJsonMapper = postOfficeJsonMapper;
        this.nearbyOfficesJsonMapper = nearbyOfficesJsonMapper;
        this.addressOfficesJsonMapper = addressOfficesJsonMapper;
        this.suggestionsJsonMapper = suggestionsJsonMapper;
        this.postServicesJsonMapper = postServicesJsonMapper;
        this.addressOfficesEntityMapper = addressOfficesEntityMapper;
        this.suggestionsEntityMapper = suggestionsEntityMapper;
        this.postServiceEntityMapper = postServiceEntityMapper;
    }

    /**
     * Sends the find-offices-with-suggestions request for postalCode and top, parses the body into
     * suggestion entities and maps that list to domain suggestions. Because the outer map sits
     * after the emitter, a mapping failure also ends the stream with onError.
     */
    @Override
    public Observable<List<PostOfficeSuggestion>> getPostOfficeDetails(String postalCode,
                                                                       Integer top) {
        return Observable.create(new ObservableOnSubscribe<List<PostOfficeSuggestionEntity>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<PostOfficeSuggestionEntity>> emitter) {
                // Logged at subscription time, not when the Observable is built, so each
                // resubscription logs again.
                Logger.info("", () -> "Finding offices with " +
                        "suggestions network request");
                try {
                    // Built inside the try so a failure while creating the request becomes onError
                    // instead of an exception thrown at the subscriber.
                    Request request = requestFactory.createFindOfficesWithSuggestionsRequest(postalCode, top);
                    // setDisposable ties the inner subscription to this emitter, so disposing the
                    // returned Observable also disposes the executor's subscription; the three
                    // consumers forward value, error and completion unchanged.
                    emitter.setDisposable(executeObservable(request)
                            .map(suggestionsParser)
                            .subscribe(new Consumer<List<PostOfficeSuggestionEntity>>() {
                                @Override
                                public void accept(List<PostOfficeSuggestionEntity> postOfficeSuggestionEntities) {
                                    emitter.onNext(postOfficeSuggestionEntities);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    emitter.onError(throwable);
                                }
                            }, new Action() {
                                @Override
                                public void run() {
                                    // Forwarding completion lets the outer stream finish when the
                                    // executor's Observable does; without it subscribers would
                                    // wait forever after the last value.
                                    emitter.onComplete();
                                }
                            }));
                } catch (Throwable t) {
                    // Catches only failures raised synchronously while building or subscribing;
                    // errors emitted later arrive through the error consumer above.
                    emitter.onError(t);
                }
            }
        }).map(suggestionsMapper);
    }

    /**
     * Sends the find-by-postal-code request and emits the parsed PostOffice as is, with no domain
     * mapping step afterwards.
     */
    @Override
    public Observable<PostOffice> getPostOfficeServices(String postalCode) {
        return Observable.create(new ObservableOnSubscribe<PostOffice>() {
            @Override
            public void subscribe(final ObservableEmitter<PostOffice> emitter) {
                Logger.debug(() -> "Find post office by postal code network request");
                try {
                    Request request = requestFactory.createFindOfficesByCodeRequest(postalCode);
                    emitter.setDisposable(executeObservable(request)
                            .map(postOfficeParser)
                            .subscribe(new Consumer<PostOffice>() {
                                @Override
                                public void accept(PostOffice value) {
                                    emitter.onNext(value);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    emitter.onError(throwable);
                                }
                            }, new Action() {
                                @Override
                                public void run() {
                                    emitter.onComplete();
                                }
                            }));
                } catch (Throwable t) {
                    emitter.onError(t);
                }
            }
        });
    }

    /**
     * Sends the office-services request for postalCode and top, parses a PostServiceNetwork list
     * and maps it through PostServiceEntityMapper into domain PostService objects.
     */
    @Override
    public Observable<List<PostService>> getPostOfficesByRegion(String postalCode, Integer top) {
        return Observable.create(new ObservableOnSubscribe<List<PostServiceNetwork>>() {
            // The emitter is not declared final but is effectively final, which the anonymous
            // consumers below need in order to capture it.
            @Override
            public void subscribe(ObservableEmitter<List<PostServiceNetwork>> emitter) {
                Logger.debug(() -> "Finding offices with " +
                        "suggestions network request");
                try {
                    Request request = requestFactory.createOfficeServicesRequest(postalCode, top);
                    emitter.setDisposable(executeObservable(request)
                            .map(postServicesParser)
                            .subscribe(new Consumer<List<PostServiceNetwork>>() {
                                @Override
                                public void accept(List<PostServiceNetwork> value) {
                                    emitter.onNext(value);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    emitter.onError(throwable);
                                }
                            }, new Action() {
                                @Override
                                public void run() {
                                    emitter.onComplete();
                                }
                            }));
                } catch (Throwable t) {
                    emitter.onError(t);
                }
            }
        }).map(postServicesMapper);
    }

    /**
     * Passes the whole args object to the request factory and emits the parsed PostOffice list
     * with no domain mapping; its elements are unchecked, as the comment on the list parsers
     * notes.
     */
    @Override
    public Observable<List<PostOffice>> findNearbyPostOffices(FindNearbyPostOfficeArgs args) {
        return Observable.create(new ObservableOnSubscribe<List<PostOffice>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<PostOffice>> emitter) {
                Logger.debug(() -> "Finding nearby post " +
                        "offices network request");
                try {
                    Request request = requestFactory.createFindNearbyOfficesRequest(args);

                    emitter.setDisposable(executeObservable(request)
                            .map(postOfficeListParser)
                            .subscribe(new Consumer<List<PostOffice>>() {
                                @Override
                                public void accept(List<PostOffice> value) {
                                    emitter.onNext(value);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    emitter.onError(throwable);
                                }
                            }, new Action() {
                                @Override
                                public void run() {
                                    emitter.onComplete();
                                }
                            }));
                } catch (Throwable t) {
                    emitter.onError(t);
                }
            }
        });
    }
}
