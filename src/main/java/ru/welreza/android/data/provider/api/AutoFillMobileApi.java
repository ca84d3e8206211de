package ru.welreza.android.data.provider.api;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Singleton;

import ru.welreza.android.data.http.MobileApiRequestExecutor;
import ru.welreza.android.data.http.request.factory.BlankGeneratorRequestFactory;
import ru.welreza.android.data.mapper.json.JsonMapper;
import ru.welreza.android.data.provider.api.entities.mapper.ud.AutoFillMapper;
import ru.welreza.android.data.provider.api.entities.ud.AutoFillNetwork;
import ru.welreza.android.logger.Logger;
import ru.welreza.entities.ud.AutoFillEntity;

/**
 * Implementation that depends on {@link MobileApiRequestExecutor} and uses {@link BaseApi}.
 * <p>
 * Used to observe auto-fill entities.
 */
@Singleton
public class AutoFillMobileApi extends BaseApi {

    private final BlankGeneratorRequestFactory blankGeneratorRequestFactory;
    private final JsonMapper jsonMapper;
    private final AutoFillMapper autoFillMapper;

    public AutoFillMobileApi(
            MobileApiRequestExecutor executor,
            BlankGeneratorRequestFactory blankGeneratorRequestFactory,
            JsonMapper jsonMapper,
            AutoFillMapper autoFillMapper
    ) {
        // executeObservable, used below, is inherited from BaseApi, and BaseApi gets the executor
        // only through this call.
        super(executor);
        this.blankGeneratorRequestFactory = blankGeneratorRequestFactory;
        this.jsonMapper = jsonMapper;
        this.autoFillMapper = autoFillMapper;
    }

    /**
     * Method {@code observeAutoFill} create new {@link Observable} instance which
     * will return {@link AutoFillEntity} entities by calling {@code requestAutoFill}
     *
     * @param enableCache flag passed to the auto-fill request factory
     * @return instance of {@link Observable} which will return entities of class {@link AutoFillEntity}
     */
    public Observable<List<AutoFillEntity>> observeAutoFill(boolean enableCache) {
        // Nothing is requested until subscription, and each subscriber starts its own request.
        return Observable.create(emitter -> requestAutoFill(enableCache, emitter));
    }

    /**
     * Class {@link BlankGeneratorRequestFactory} constructs network requests,
     * "requestFunction" creates {@link AutoFillNetwork} entities based on network data and
     * "mapFunction" convert these entities into objects of class {@link AutoFillEntity}
     */
    private void requestAutoFill(boolean enableCache, ObservableEmitter<List<AutoFillEntity>> emitter) {
        Logger.debug(() -> "Request auto-fill data");
        try {
            // The response string is parsed first and then mapped; mapFunction takes the parsed
            // list, so the two map steps cannot be swapped. Items, errors and completion are
            // forwarded to the outer emitter.
            executeObservable(blankGeneratorRequestFactory.createAutofillRequest(enableCache))
                    .map(requestFunction)
                    .map(mapFunction)
                    .subscribe(
                            emitter::onNext,
                            emitter::onError,
                            emitter::onComplete
                    );
        } catch (Throwable ex) {
            // Exceptions thrown while building the request or subscribing reach the subscriber as
            // onError instead of escaping create.
            emitter.onError(ex);
        }
    }

    /**
     * This initializer runs before the constructor body, but jsonMapper is read through the outer
     * instance only when apply runs, so it sees the value set in the constructor. A parse failure
     * becomes onError on the chain.
     */
    private final Function<String, List<AutoFillNetwork>> requestFunction = new Function<String, List<AutoFillNetwork>>() {
        @Override
        public List<AutoFillNetwork> apply(String response) {
            return jsonMapper.parseList(response);
        }
    };

    /**
     * Like requestFunction, this reads autoFillMapper only at apply time, after construction has
     * finished.
     */
    private final Function<List<AutoFillNetwork>, List<AutoFillEntity>> mapFunction = new Function<List<AutoFillNetwork>, List<AutoFillEntity>>() {
        @Override
        public List<AutoFillEntity> apply(List<AutoFillNetwork> autoFillNetworks) {
            return autoFillMapper.mapList(autoFillNetworks);
        }
    };
}
