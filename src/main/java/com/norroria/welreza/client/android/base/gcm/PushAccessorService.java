/*
 * Reacts to a Firebase instance ID token refresh: it first injects its dependencies from the
 * application component, and then runs the push token use case with no parameters, so that domain
 * code handles the new token.
 */
package com.norroria.welreza.client.android.base.gcm;

import com.google.firebase.iid.FirebaseInstanceIdService;
import com.norroria.welreza.client.android.MobileApplication;

import ru.welreza.android.domain.usecase.push.PushTokenUseCase;
import ru.welreza.android.utils.Logger;

import javax.inject.Inject;

public final class PushAccessorService extends FirebaseInstanceIdService {

    private static final String TAG = Logger.tag(PushAccessorService.class);

    @Inject
    PushTokenUseCase tokenUseCase;

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        ((MobileApplication) getApplication()).getComponent().inject(this);
        Logger.debug(TAG, "onTokenRefresh called");
        tokenUseCase.execute(PushTokenUseCase.NO_PARAMS);
    }
}
