/*
 * Error callback whose onError receives a reason code; the Reason IntDef lets lint limit that code
 * to MobileApiErrors.INVALID_API_VERSION_ERROR.
 */
package ru.welreza.android.domain.usecase.base.callback;

import android.support.annotation.IntDef;

import ru.welreza.android.domain.usecase.base.error.MobileApiErrors;

public interface InvalidApiErrorCallback extends BaseErrorCallback {

    void onError(@Reason int reason);

    @IntDef({
            MobileApiErrors.INVALID_API_VERSION_ERROR,
    })
    @interface Reason {
    }
}
