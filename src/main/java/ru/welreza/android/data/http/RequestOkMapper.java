/*
 * Converts the app's Request into an OkHttp request. The URL comes from getBaseUrl, the method
 * from getHttpMethod, and every header is copied. For POST it also writes a form-urlencoded body
 * from the request's name-value pairs.
 */
package ru.welreza.android.data.http;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import ru.welreza.android.data.http.request.NameValuePair;
import ru.welreza.android.data.http.request.Request;
import ru.welreza.android.domain.model.Mapper;

@Singleton
public class RequestOkMapper extends Mapper<Request, okhttp3.Request> {

    public static final MediaType CONTENT_TYPE
            = MediaType.parse("application/x-www-form-urlencoded");

    @Override
    public okhttp3.Request map2(Request request) {

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getBaseUrl());
        String httpMethod = request.getHttpMethod();
        // The switch is case-sensitive and supports only GET, POST and DELETE. "get" or "PUT"
        // throws IllegalArgumentException, and a null method throws NullPointerException from the
        // String switch.
        switch (httpMethod) {
            case "GET":
                builder.get();
                break;
            case "POST":
                RequestBodyMaker bodyMaker = new RequestBodyMaker(request.getData());
                builder.post(bodyMaker.body);
                break;
            case "DELETE":
                builder.delete();
                break;
            default:
                throw new IllegalArgumentException("HTTP method " + httpMethod + " is not supported");
        }

        for (Map.Entry<String, String> entry : request.getHeaders().entrySet()) {
            // addHeader appends rather than replaces, so every entry is sent, even where names
            // repeat.
            builder.addHeader(entry.getKey(), entry.getValue());
        }

        return builder.build();
    }

    private static final class RequestBodyMaker {

        private final RequestBody body;

        /**
         * contentLength is not overridden, so OkHttp treats the body length as unknown (-1).
         */
        RequestBodyMaker(final Set<NameValuePair> params) {

            body = new RequestBody() {
                @Override
                public MediaType contentType() {
                    return CONTENT_TYPE;
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    // Pairs are written in the Set's iteration order with & only between them:
                    // pairs a and b give a&b, a single pair is written alone, and an empty set
                    // gives an empty body.
                    final Iterator<NameValuePair> iter = params.iterator();
                    while (iter.hasNext()) {
                        ((NameValuePair) iter.next()).writeTo(sink.outputStream());
                        if (iter.hasNext()) {
                            sink.outputStream().write("&".getBytes());
                        }
                    }
                }
            };
        }
    }
}
