/*
 * Builds the subscription logic for an Observable that reports whether a queued office mistake
 * report for a given postal code failed. On subscribe it scans the mistake executor's results for
 * the first feedback.office.mistake request whose data holds a matching postalCode pair. It errors
 * with that result's throwable, or completes if there is none; no items are emitted.
 */
package ru.welreza.android.data.provider.api;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import ru.welreza.android.data.http.OfflineRequestExecutor;
import ru.welreza.android.data.http.request.Request;
import ru.welreza.android.data.http.request.StringNameValuePair;
import ru.welreza.android.domain.model.po.PostOfficeMistake;

class FeedbackMobileApiImpl$3 implements ObservableOnSubscribe<String> {
    PostOfficeMistake mistake;
    FeedbackMobileApiImpl impl;

    FeedbackMobileApiImpl$3(FeedbackMobileApiImpl feedbackMobileApiImpl, PostOfficeMistake mistake) {
        this.impl = feedbackMobileApiImpl;
        this.mistake = mistake;
    }

    @Override  // io.reactivex.ObservableOnSubscribe
    public void subscribe(ObservableEmitter<String> emitter) {
        Throwable throwable = null;
        for(Object result : FeedbackMobileApiImpl.getMistakeExecutor(this.impl).collectResults()) {
            Request request = ((OfflineRequestExecutor.Result)result).getRequest();
            // Later results for the same postal code are never looked at, because the loop breaks
            // on the first hit.
            if("feedback.office.mistake".equals(request.getApiMethod()) && request.getData().contains(new StringNameValuePair("postalCode", this.mistake.getPostalCode()))) {
                throwable = ((OfflineRequestExecutor.Result)result).getThrowable();
                break;
            }
        }

        // No match and a match without a throwable both lead to completion.
        if(throwable == null) {
            emitter.onComplete();
            return;
        }
        emitter.onError(throwable);
    }
}
