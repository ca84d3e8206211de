/*
 * Turns the Install Referrer client's connection callbacks into a single result for a suspended
 * coroutine. When setup finishes, the listener logs the response code. On OK with a ready client,
 * it reads the referrer details and converts them through InstallReferrerFetcher. On every OK path
 * it closes the connection, then resumes the continuation. A lost connection logs an error and
 * resumes with null if the coroutine is still waiting.
 */
package ru.telvolin.analytics.sdk;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

public final class ReferrerConnectionListener implements InstallReferrerStateListener {
    public final InstallReferrerClient client;
    public final InstallReferrerFetcher referrerParser;
    public final CancellableContinuation<? super Event3> continuation;

    public ReferrerConnectionListener(InstallReferrerClient client, InstallReferrerFetcher referrerParser, CancellableContinuation<? super Event3> continuationImpl) {
        this.client = client;
        this.referrerParser = referrerParser;
        this.continuation = continuationImpl;
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        InstallReferrerLogger.logInstallError("connection lost", null);
        // The isActive check stops a disconnect that arrives after setup has already resumed from
        // resuming a second time, which CancellableContinuation rejects.
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(null);
        }
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        Object referrerInfo = null;
        // Each non-OK code (disconnected, unavailable, not supported, developer error or any other
        // value) only logs a message and leaves referrerInfo null for the final resume.
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED) {
            if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
                if (responseCode != InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE) {
                    if (responseCode != InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED) {
                        if (responseCode != InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR) {
                            InstallReferrerLogger.logInstallInfo("unknown response:" + responseCode);
                        } else {
                            InstallReferrerLogger.logInstallInfo("error:DEVELOPER_ERROR");
                        }
                    } else {
                        InstallReferrerLogger.logInstallInfo("error:NOT_SUPPORTED");
                    }
                } else {
                    InstallReferrerLogger.logInstallInfo("error:UNAVAILABLE");
                }
            } else {
                // Details are read only when the client reports ready; otherwise the listener just
                // logs and goes on to close the connection.
                if (this.client.isReady()) {
                    InstallReferrerFetcher installReferrerFetcher = this.referrerParser;
                    InstallReferrerClient installReferrerClient = this.client;
                    Object referrerDetails;
                    // A throw from getInstallReferrer is captured as a Result.Failure, so it does
                    // not propagate out of the callback.
                    try {
                        referrerDetails = (installReferrerClient.getInstallReferrer());
                    } catch (Throwable th) {
                        referrerDetails = (ResultKt.createFailure(th));
                    }
                    // On failure referrerInfo stays null, so toReferrerInfo receives null instead
                    // of details.
                    if (!(referrerDetails instanceof Result.Failure)) {
                        referrerInfo = referrerDetails;
                    }
                    referrerInfo = installReferrerFetcher.toReferrerInfo((ReferrerDetails) referrerInfo);
                } else {
                    InstallReferrerLogger.logInstallInfo("is not ready");
                }
                // endConnection runs on every OK path, ready or not, and any error it throws is
                // discarded.
                try {
                    this.client.endConnection();
                } catch (Throwable th2) {
                    ResultKt.createFailure(th2);
                }
            }
        } else {
            InstallReferrerLogger.logInstallInfo("error:DISCONNECTED");
        }
        // Every setup outcome reaches this one resume: it passes the toReferrerInfo value when the
        // code was OK and the client was ready, and null otherwise.
        this.continuation.resumeWith(referrerInfo);
    }
}
