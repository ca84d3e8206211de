/*
 * Base for executors that replay requests queued while offline. It keeps the
 * MobileApiRequestExecutor given at construction and sends every request through it via the final
 * execute. Subclasses define collectResults to send their pending work and report each outcome as
 * a Result. A Result pairs the request with either its response text or the error that was thrown.
 */
package ru.welreza.android.data.http;

import java.util.List;

import ru.welreza.android.data.http.request.Request;
import ru.welreza.mobileapp.network.api.BaseApiException;
import ru.welreza.mobileapp.network.api.ConnectionException;

public abstract class OfflineRequestExecutor implements RequestExecutor {

    private final MobileApiRequestExecutor executor;

    public OfflineRequestExecutor(MobileApiRequestExecutor executor) {

        this.executor = executor;
    }

    /**
     * final, so no subclass can change how a single request is sent; exceptions from the wrapped
     * executor pass through unchanged.
     */
    @Override
    public final String execute(Request request) throws BaseApiException, ConnectionException {

        return executor.execute(request);
    }

    public abstract List<Result> collectResults();

    /**
     * Each public constructor fills one of response and throwable and leaves the other null, so a
     * success Result always has a null throwable.
     */
    public static class Result {
        private final Request mRequest;
        private final String mResponse;
        private final Throwable mThrowable;

        public Result(Request request, String response) {
            this(request, response, null);
        }

        public Result(Request request, Throwable throwable) {
            this(request, null, throwable);
        }

        private Result(Request request, String response, Throwable throwable) {

            this.mRequest = request;
            this.mResponse = response;
            this.mThrowable = throwable;
        }

        public Request getRequest() {
            return mRequest;
        }

        public String getResponse() {
            return mResponse;
        }

        public Throwable getThrowable() {
            return mThrowable;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;

            Result result = (Result) obj;

            if (mRequest != null ? !mRequest
                    .equals(result.mRequest) : result.mRequest != null) {
                return false;
            }
            if (mResponse != null ? !mResponse
                    .equals(result.mResponse) : result.mResponse != null) {
                return false;
            }
            // Throwable does not override equals, so two failed Results match only when they hold
            // the very same exception object.
            return mThrowable != null ? mThrowable
                    .equals(result.mThrowable) : result.mThrowable == null;

        }

        @Override
        public int hashCode() {

            // Example: with only mRequest set and its hash equal to h, the result is 31*(31*h+0)+0
            // = 961*h.
            int result = mRequest != null ? mRequest.hashCode() : 0;
            result = 31 * result + (mResponse != null ? mResponse.hashCode() : 0);
            result = 31 * result + (mThrowable != null ? mThrowable.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {

            return "Result{" +
                    "mRequest=" + mRequest +
                    ", mResponse='" + mResponse + '\'' +
                    ", mThrowable=" + mThrowable +
                    '}';
        }
    }
}
