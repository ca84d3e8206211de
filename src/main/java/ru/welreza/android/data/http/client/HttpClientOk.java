/*
 * Implements HttpClient with OkHttp. Each call maps the Request through RequestOkMapper and runs
 * it synchronously on the injected OkHttpClient. Statuses 200 to 299 count as success; any other
 * status becomes an HttpException carrying the response body text.
 */
package ru.welreza.android.data.http.client;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import ru.welreza.android.data.exception.HttpException;
import ru.welreza.android.data.http.RequestOkMapper;
import ru.welreza.android.data.http.request.Request;

@Singleton
public class HttpClientOk extends HttpClient {

    private final RequestOkMapper requestMapper;
    private final OkHttpClient okHttpClient;

    public HttpClientOk(final RequestOkMapper requestMapper, final OkHttpClient okHttpClient) {
        this.requestMapper = requestMapper;
        this.okHttpClient = okHttpClient;
    }


    /**
     * Checked exceptions are rethrown unchanged through sneakyThrow although this override
     * declares none. On success the caller owns the stream and must close it to release the
     * connection.
     */
    @Override
    public InputStream openStream(Request request) {

        try {
            final okhttp3.Request okRequest = requestMapper.map(request);
            final Response response = okHttpClient.newCall(okRequest).execute();
            if (response.code() >= 200 && response.code() < 300 && response.body() != null) {
                return response.body().byteStream();
            } else {
                throw new HttpException(response.body() != null ? response.body().string() : "");
            }
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String executeToString(Request request) throws IOException, HttpException {
        final okhttp3.Request okRequest = requestMapper.map(request);
        final Response response = okHttpClient.newCall(okRequest).execute();
        // The body is read before the status check so an error response's text reaches the
        // HttpException.
        final String body = response.body().string();
        if (response.code() >= 200 && response.code() < 300) {
            return body;
        } else {
            throw new HttpException(body);
        }
    }



    /**
     * Erasure makes the cast to T unchecked, so the original throwable propagates unwrapped; the
     * method never returns, and its RuntimeException return type lets callers write throw
     * sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }
}
