/*
 * Describes one HTTP call: a method string, a UrlBuilder that owns the endpoint, API version, API
 * method and URL parameters, plus body pairs, headers and timeouts held here. Query-string pairs
 * and all URL parts are forwarded to the builder, while body pairs and headers stay in this
 * object. The getters return read-only views of those two collections.
 */
package ru.welreza.android.data.http.request;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ru.welreza.android.data.http.Config;
import ru.welreza.android.data.http.request.url.UrlBuilder;

public class Request implements Config {

    private final String httpMethod;

    private final UrlBuilder urlBuilder;

    /**
     * A HashSet keeps no insertion order, so body pairs may come out in any order, and a pair
     * equal to one already present is not added twice.
     */
    private final Set<NameValuePair> data = new HashSet<NameValuePair>();

    private final Map<String, String> headers = new HashMap<>();

    /**
     * Fixed defaults of 60000 and 30000; there are no setters, so every request carries these
     * values.
     */
    private int connectionTimeout = 60000;

    private int readTimeout = 30000;

    private boolean allowRedirects = true;

    public Request(@HttpMethod String httpMethod, UrlBuilder urlBuilder) {
        this.httpMethod = httpMethod;
        this.urlBuilder = urlBuilder;
    }

    public void addParam(NameValuePair param) {
        data.add(param);
    }

    /**
     * A second call with the same key replaces the earlier value.
     */
    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    /**
     * String pairs go to the URL builder, not to the body set, so getParams returns them and
     * getData does not.
     */
    public void addStringParam(StringNameValuePair param) {
        urlBuilder.addParam(param);
    }

    public String getApiEndpoint() {
        return urlBuilder.getApiEndpoint();
    }

    public String getApiMethod() {
        return urlBuilder.getApiMethod();
    }

    public String getApiVersion() {
        return urlBuilder.getApiVersion();
    }

    public Set<NameValuePair> getData() {
        // Returns a view, not a copy: later addParam calls show through it, and writing through it
        // throws UnsupportedOperationException.
        return Collections.unmodifiableSet(data);
    }

    public Map<String, String> getHeaders() {
        return Collections.unmodifiableMap(headers);
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public Set<StringNameValuePair> getParams() {
        return urlBuilder.getParams();
    }

    public String getBaseUrl() {
        // Builds the URL string anew on each call through the UrlBuilder.
        return urlBuilder.build();
    }

    @Override
    public String toString() {
        // Includes getParams and the body set, so every pair's own toString appears; file pairs
        // print their path only.
        return "Request{" +
                "mHttpMethod='" + httpMethod + '\'' +
                ", mApiEndpoint='" + getApiEndpoint() + '\'' +
                ", mApiVersion='" + getApiVersion() + '\'' +
                ", mApiMethod='" + getApiMethod() + '\'' +
                ", mParams=" + getParams() +
                ", mData=" + data +
                ", mHeaders=" + headers +
                ", mConnectionTimeout=" + connectionTimeout +
                ", mReadTimeout=" + readTimeout +
                '}';
    }
}
