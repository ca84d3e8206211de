/*
 * Contract sending a feedback string, answered by a raw untyped Observable.
 */
package ru.welreza.android.domain.provider.api;

import io.reactivex.Observable;

public interface FeedbackMobileApi {
    Observable sendFeedback(String feedback);
}
