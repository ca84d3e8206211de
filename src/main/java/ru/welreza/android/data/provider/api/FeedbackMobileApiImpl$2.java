/*
 * Builds the subscription logic for an Observable that reports whether a queued office rating
 * request for a given postal code failed. On subscribe it scans the feedback executor's results
 * and takes the throwable of the first result whose API method is feedback.office.rating.ex and
 * whose data holds a matching postalCode pair. It then ends the stream with that error or
 * completes; no items are emitted.
 */
package ru.welreza.android.data.provider.api;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import ru.welreza.android.data.http.OfflineRequestExecutor;
import ru.welreza.android.data.http.request.Request;
import ru.welreza.android.data.http.request.StringNameValuePair;
import ru.welreza.android.domain.model.po.PostOfficeFeedback;

class FeedbackMobileApiImpl$2 implements ObservableOnSubscribe<String> {
    PostOfficeFeedback feedback;
    FeedbackMobileApiImpl impl;

    FeedbackMobileApiImpl$2(FeedbackMobileApiImpl feedbackMobileApiImpl, PostOfficeFeedback feedback) {
        this.impl = feedbackMobileApiImpl;
        this.feedback = feedback;
    }

    @Override  // io.reactivex.ObservableOnSubscribe
    public void subscribe(ObservableEmitter<String> emitter) {
        Throwable throwable = null;
        for(Object result : FeedbackMobileApiImpl.getFeedbackExecutor(this.impl).collectResults()) {
            Request request = ((OfflineRequestExecutor.Result)result).getRequest();
            // The pair is matched with contains(), so the match depends on how StringNameValuePair
            // defines equality. Scanning stops at the first hit.
            if("feedback.office.rating.ex".equals(request.getApiMethod()) && request.getData().contains(new StringNameValuePair("postalCode", this.feedback.getPostalCode()))) {
                throwable = ((OfflineRequestExecutor.Result)result).getThrowable();
                break;
            }
        }

        // A matching result with a null throwable counts the same as no match: both complete
        // normally.
        if(throwable == null) {
            emitter.onComplete();
            return;
        }
        emitter.onError(throwable);
    }
}
