/*
 * Sends HTTPS requests through HttpURLConnection with an injected SSLContext, and either returns
 * the whole 2xx body as a string or hands back the open body stream. Both public methods get their
 * connection from openConnection. That method sets the socket factory, timeouts, method and
 * headers, and writes any request data as the body before the status is read. A response outside
 * 200–299 has its error stream read into a string, which becomes the message of a thrown
 * HttpException. Without an SSL context, every request fails before any connection is opened.
 */
package ru.welreza.android.data.http.client;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import ru.welreza.android.data.exception.HttpException;
import ru.welreza.android.data.http.request.NameValuePair;
import ru.welreza.android.data.http.request.Request;
import ru.welreza.mobileapp.network.api.ConnectionException;
import ru.welreza.android.utils.CollectionUtil;
import ru.welreza.android.utils.IOUtils;
import ru.welreza.android.utils.Loggi;

@Singleton
public class URLConnHttpClient extends HttpClient {

    private static final String LOG_TAG = Loggi.classNameAsTag(URLConnHttpClient.class);

    /**
     * Null when no SSL context could be built; openConnection checks this first and refuses to
     * send anything in that case.
     */
    @Nullable
    private final SSLContext mSslContext;

    @Inject
    URLConnHttpClient(@Nullable SSLContext sslContext) {
        mSslContext = sslContext;
    }

    @Override
    @NonNull
    public String executeToString(@NonNull Request request) throws IOException, HttpException {
        Loggi.d(LOG_TAG, "-> " + request);
        HttpURLConnection connection = openConnection(request);
        int responseCode;
        // The status is read at most twice. If the first read throws IOException, one more attempt
        // is made, and an IOException from that second read leaves the method.
        try {
            responseCode = connection.getResponseCode();
        } catch (final IOException exception) {
            responseCode = connection.getResponseCode();
        }
        // Only 2xx counts as success: 204 takes this branch, while a 304 or a 301 goes to the
        // error branch.
        if (responseCode >= 200 && responseCode < 300) {
            final String response = IOUtils.toString(connection.getInputStream());
            Loggi.d(LOG_TAG, "<- Response code = " + responseCode + "; response = " + response);
            return response;
        } else {
            final String error = IOUtils.toString(connection.getErrorStream());
            Loggi.d(LOG_TAG, "<- Response code = " + responseCode + "; error = " + error);
            throw new HttpException(error);
        }
    }

    @Override
    @NonNull
    public InputStream openStream(@NonNull Request request) throws IOException, HttpException {
        Loggi.d(LOG_TAG, "-> " + request);
        HttpURLConnection connection = openConnection(request);
        int responseCode;
        try {
            responseCode = connection.getResponseCode();
        } catch (final IOException exception) {
            responseCode = connection.getResponseCode();
        }
        if (responseCode >= 200 && responseCode < 300) {
            Loggi.d(LOG_TAG, "<- Response code = " + responseCode + "; response is stream");
            // The body stream is returned still open and the connection is not disconnected, so
            // the caller owns the stream and must close it.
            return connection.getInputStream();
        } else {
            final String error = IOUtils.toString(connection.getErrorStream());
            Loggi.d(LOG_TAG, "<- Response code = " + responseCode + "; error = " + error);
            throw new HttpException(error);
        }
    }

    private HttpURLConnection openConnection(@NonNull Request request) throws IOException, HttpException {
        if (mSslContext == null) {
            throw new ConnectionException("SSL context could not be initialized");
        }
        final String urlAsString = request.getBaseUrl();
        Loggi.d(LOG_TAG, "Request url: " + urlAsString);
        final URL url = new URL(urlAsString);
        // The cast needs the base URL to use https, since only then does URL.openConnection return
        // an HttpsURLConnection.
        HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
        connection.setSSLSocketFactory(mSslContext.getSocketFactory());
        connection.setConnectTimeout(request.getConnectionTimeout());
        connection.setReadTimeout(request.getReadTimeout());
        // All configuration has to happen before getOutputStream below, because that call connects
        // and later changes to method or headers are then rejected.
        connection.setRequestMethod(request.getHttpMethod());
        connection.setDoInput(true);
        final Map<String, String> headers = request.getHeaders();
        // Headers are added with addRequestProperty, not set, so they go alongside any default
        // value for the same key instead of replacing it.
        for (final String key : headers.keySet()) {
            connection.addRequestProperty(key, headers.get(key));
        }
        final Set<NameValuePair> dataList = request.getData();
        // A body is sent only when there is data; a request without data opens no output stream.
        if (!CollectionUtil.isEmpty(dataList)) {
            connection.setDoOutput(true);
            OutputStream outputStream = connection.getOutputStream();
            // Every pair is followed by '&', so two pairs produce pair1&pair2& with a trailing
            // separator.
            for (final NameValuePair data : dataList) {
                data.writeTo(outputStream);
                outputStream.write("&".getBytes());
            }
        }
        return connection;
    }
}
