/*
 * Starts the delegate's requests and retries transport failures up to four attempts in all, with a
 * growing delay posted on the calling thread's Handler. It reports the outcome to an InitListener.
 * The callback instance keeps the attempt count and is passed again on each retry.
 */
package ru.mellelor.android.sdk;

import android.os.Handler;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import ru.mellelor.android.items.responses.DeltaResponse;

class RetryHelper {

    static void startInitRequests(final InitListener listener,
                                  final RequestDelegate delegate,
                                  final WMLogger logger) {

        // Created on the calling thread, which must have a Looper. Retries run back on that
        // thread.
        final Handler handler = new Handler();
        delegate.attemptRequests(new Callback<DeltaResponse>() {

            int mAttempt = 1;

            @Override
            public void success(DeltaResponse deltaResponse, Response response) {
                try {
                    // A WMException thrown here, or by successRequest, is reported at once without
                    // retry. Only failure() retries.
                    WMOfflineSession.checkOnError(deltaResponse, logger);
                    delegate.successRequest(deltaResponse);
                    listener.onSuccess();
                } catch (WMException e) {
                    listener.onFailure(e.getError());
                    if (logger.isEnabled()) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void failure(final RetrofitError error) {
                // Delays grow with the count: after the first failure mAttempt becomes 2 and the
                // wait is 2000 ms, then 3000 and 4000 ms. The fourth failure is converted and
                // reported.
                if (mAttempt < 4) {
                    mAttempt++;
                    final Callback callback = this;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            delegate.attemptRequests(callback);
                        }
                    }, mAttempt * 1000);
                } else {
                    listener.onFailure(WMBasePrefsSession.convertFromRetrofitError(error, logger.isEnabled()));
                }
            }
        });
    }

    /**
     * attemptRequests must send its result to the given callback, and successRequest applies a
     * reply or rejects it with WMException.
     */
    interface RequestDelegate {

        void successRequest(DeltaResponse deltaResponse) throws WMException;

        void attemptRequests(Callback<DeltaResponse> callback);
    }

    interface InitListener {

        void onSuccess();

        void onFailure(WMBaseSession.WMSessionError error);
    }
}
