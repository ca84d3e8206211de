/*
 * Implements the feedback API by turning the outcome of queued offline requests into Observables
 * that only complete or fail. Three offline executors are injected once and kept for the object's
 * life. sendFeedback scans the tracked-item executor's results. The separate subscriber classes in
 * this package read the feedback and mistake executors through the static getters.
 * Observable.create defers the work, so each scan runs on every subscription, not when the
 * Observable is built.
 */
package ru.welreza.android.data.provider.api;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Singleton;

import ru.welreza.android.data.http.FeedbackOfflineRequestExecutor;
import ru.welreza.android.data.http.MistakeOfflineRequestExecutor;
import ru.welreza.android.data.http.OfflineRequestExecutor;
import ru.welreza.android.data.http.TrackedItemOfflineRequestExecutor;
import ru.welreza.android.data.http.request.Request;
import ru.welreza.android.data.http.request.StringNameValuePair;
import ru.welreza.android.domain.provider.api.FeedbackMobileApi;

/**
 * Dagger reuses one instance per component under this scope, so all subscriptions share the same
 * three executors.
 */
@Singleton
public class FeedbackMobileApiImpl implements FeedbackMobileApi {
    /**
     * The fields are final and set only in the constructor. Each subscription reads results from
     * these same objects.
     */
    private final TrackedItemOfflineRequestExecutor trackedItemExecutor;
    private final FeedbackOfflineRequestExecutor feedbackExecutor;
    private final MistakeOfflineRequestExecutor mistakeExecutor;


    public FeedbackMobileApiImpl(TrackedItemOfflineRequestExecutor trackedItemExecutor,
                                 FeedbackOfflineRequestExecutor feedbackExecutor,
                                 MistakeOfflineRequestExecutor mistakeExecutor) {
        this.trackedItemExecutor = trackedItemExecutor;
        this.feedbackExecutor = feedbackExecutor;
        this.mistakeExecutor = mistakeExecutor;
    }

    // Package-level access to the executors for the subscriber classes in this package.
    static FeedbackOfflineRequestExecutor getFeedbackExecutor(FeedbackMobileApiImpl impl) {
        return impl.feedbackExecutor;
    }

    static MistakeOfflineRequestExecutor getMistakeExecutor(FeedbackMobileApiImpl impl) {
        return impl.mistakeExecutor;
    }

    static TrackedItemOfflineRequestExecutor getTrackedItemExecutor(FeedbackMobileApiImpl impl) {
        return impl.trackedItemExecutor;
    }


    /**
     * Each subscriber triggers its own call to collectResults() and its own scan. For barcode
     * "A1", the stream errors only if the first result with method feedback.delivery.rating and an
     * rpoId pair equal to "A1" carries a throwable. Otherwise it completes.
     */
    @Override
    public Observable sendFeedback(String barcode) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                Throwable throwable = null;

                for (Object item : trackedItemExecutor.collectResults()) {
                    // The cast assumes every element of collectResults() is a Result. Any other
                    // element type fails here with ClassCastException, which reaches the emitter
                    // as an error.
                    OfflineRequestExecutor.Result result = (OfflineRequestExecutor.Result) item;
                    Request request = result.getRequest();

                    // Only the first result matching both API method and rpoId counts. Later
                    // results for the same barcode are ignored.
                    if ("feedback.delivery.rating".equals(request.getApiMethod())
                            && request.getData().contains(new StringNameValuePair("rpoId", barcode))) {
                        throwable = result.getThrowable();
                        break;
                    }
                }

                // Without a match, or with a match that has no throwable, the stream completes
                // without emitting any value.
                if (throwable == null) {
                    emitter.onComplete();
                } else {
                    emitter.onError(throwable);
                }
            }
        });
    }
}
