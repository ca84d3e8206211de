/*
 * Stores one post office feedback object and returns an Observable of Void rather than a result
 * value.
 */
package ru.welreza.android.domain.provider.cache;

import android.support.annotation.NonNull;

import ru.welreza.android.domain.model.po.PostOfficeFeedback;

import rx.Observable;

public interface PostOfficeFeedbackCache {

    Observable<Void> put(@NonNull PostOfficeFeedback postOfficeFeedback);

}
