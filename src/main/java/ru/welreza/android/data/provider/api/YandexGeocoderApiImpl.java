/*
 * Turns an address string into a list of AddressSuggestion domain objects by sending a geocoder
 * HTTP request. geocode builds the request with mYandexGeocoderRequestFactory and sends it with
 * mYandexGeocoderRequestExecutor when the returned Observable is subscribed. The JSON reply is
 * parsed into entities, which are then mapped to domain objects. Each subscription sends a new
 * request.
 */
package ru.welreza.android.data.provider.api;

import android.support.annotation.NonNull;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.geocoder.AddressSuggestionEntity;
import ru.welreza.android.data.http.YandexGeocoderRequestExecutor;
import ru.welreza.android.data.http.request.Request;
import ru.welreza.android.data.http.request.factory.YandexGeocoderRequestFactory;
import ru.welreza.android.data.mapper.json.JsonMapper;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.search.AddressSuggestion;
import ru.welreza.android.domain.provider.api.YandexGeocoderApi;
import ru.welreza.android.utils.Loggi;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

@Singleton
public class YandexGeocoderApiImpl extends BaseApi implements YandexGeocoderApi {

    private static final String LOG_TAG = Loggi.classNameAsTag(YandexGeocoderApiImpl.class);

    @NonNull
    private final YandexGeocoderRequestExecutor mYandexGeocoderRequestExecutor;

    @NonNull
    private final YandexGeocoderRequestFactory mYandexGeocoderRequestFactory;

    @NonNull
    private final JsonMapper<AddressSuggestionEntity> mAddressSuggestionJsonMapper;

    @NonNull
    private final Mapper<AddressSuggestionEntity, AddressSuggestion> mAddressSuggestionEntityMapper;

    @Inject
    public YandexGeocoderApiImpl(@NonNull final YandexGeocoderRequestExecutor yandexGeocoderRequestExecutor,
                                 @NonNull final YandexGeocoderRequestFactory yandexGeocoderRequestFactory,
                                 @NonNull final JsonMapper<AddressSuggestionEntity> addressSuggestionJsonMapper,
                                 @NonNull final Mapper<AddressSuggestionEntity, AddressSuggestion> addressSuggestionEntityMapper) {
        // The executor goes to BaseApi and is also kept in a field; geocode calls the field's
        // execute directly instead of the inherited execute.
        super(yandexGeocoderRequestExecutor);

        mYandexGeocoderRequestExecutor = yandexGeocoderRequestExecutor;
        mYandexGeocoderRequestFactory = yandexGeocoderRequestFactory;
        mAddressSuggestionJsonMapper = addressSuggestionJsonMapper;
        mAddressSuggestionEntityMapper = addressSuggestionEntityMapper;
    }

    @NonNull
    @Override
    public Observable<List<AddressSuggestion>> geocode(@NonNull String address) {
        // The request is built and sent on the subscribing thread; JSON parsing happens in the
        // inner chain and domain mapping in the outer map.
        return Observable.create(
                new Observable.OnSubscribe<List<AddressSuggestionEntity>>() {
                    @Override
                    public void call(Subscriber<? super List<AddressSuggestionEntity>> subscriber) {
                        Loggi.d(LOG_TAG, "Find address suggestions by address network request");

                        final Request request = mYandexGeocoderRequestFactory.createGeocodeRequest(address);
                        // fromCallable defers execute until the inner subscribe below and turns
                        // anything it throws into onError for the outer subscriber; an exception
                        // from createGeocodeRequest on the line above is not covered by it.
                        Observable.fromCallable(() -> mYandexGeocoderRequestExecutor.execute(request))
                                .map(mMapToAddressSuggestionEntities)
                                .subscribe(subscriber);
                    }
                })
                .map(mMapToAddressSuggestions);
    }

    /**
     * Parses the reply JSON into suggestion entities with the list form of the JSON mapper.
     */
    private final Func1<String, List<AddressSuggestionEntity>> mMapToAddressSuggestionEntities = new Func1<String, List<AddressSuggestionEntity>>() {
        @Override
        public List<AddressSuggestionEntity> call(String json) {
            return mAddressSuggestionJsonMapper.parseList(json);
        }
    };

    /**
     * Converts the whole entity list to domain suggestions in one mapList call.
     */
    private final Func1<List<AddressSuggestionEntity>, List<AddressSuggestion>> mMapToAddressSuggestions = new Func1<List<AddressSuggestionEntity>, List<AddressSuggestion>>() {
        @Override
        public List<AddressSuggestion> call(List<AddressSuggestionEntity> addressSuggestionEntities) {
            return mAddressSuggestionEntityMapper.mapList(addressSuggestionEntities);
        }
    };

}
