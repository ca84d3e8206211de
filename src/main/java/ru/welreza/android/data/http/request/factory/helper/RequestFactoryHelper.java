/*
 * Shared base for request-building helpers. Subclasses supply buildRequest, and this class adds
 * the GET and POST shortcuts, the base URL and API version read from ApiInfo, and a set of
 * parameter adders that tolerate null.
 */
package ru.welreza.android.data.http.request.factory.helper;

import android.text.TextUtils;

import java.io.File;
import java.util.Collection;

import ru.welreza.android.data.http.request.FileNameValuePair;
import ru.welreza.android.data.http.request.Request;
import ru.welreza.android.data.http.request.StringNameValuePair;
import ru.welreza.android.domain.helper.ApiInfo;

public abstract class RequestFactoryHelper {

    private final ApiInfo apiInfo;

    public RequestFactoryHelper(ApiInfo apiInfo) {
        this.apiInfo = apiInfo;
    }

    /**
     * Null values are dropped silently; any other value is sent as its toString().
     */
    public void addParam(Request req, String key, Object value) {
        if (value != null) {
            req.addParam(new StringNameValuePair(key, value.toString()));
        }
    }

    /**
     * Repeats the key once per element, so the list [1, 2] under "id" adds id=1 and id=2. Null
     * elements are skipped by addParam, and a null collection adds nothing.
     */
    public void addParams(Request req, String key, Collection<?> values) {
        if (values != null) {
            for (Object value : values) {
                addParam(req, key, value);
            }
        }
    }

    public void addFileParam(Request req, String key, File file) {
        if (file != null) {
            req.addParam(new FileNameValuePair(key, file));
        }
    }

    public void addFileParams(Request req, String key, Collection<File> values) {
        if (values != null) {
            for (File value : values) {
                addFileParam(req, key, value);
            }
        }
    }

    /**
     * There is no null check here: a null value throws NullPointerException from toString().
     */
    public void addRequiredParam(Request req, String key, Object value) {
        req.addStringParam(new StringNameValuePair(key, value.toString()));
    }

    public void addOptionalParam(Request req, String key, Object value) {
        if (value != null) {
            req.addStringParam(new StringNameValuePair(key, value.toString()));
        }
    }

    /**
     * Skips both null and zero-length strings via TextUtils.isEmpty.
     */
    public void addNonEmptyParam(Request req, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            req.addStringParam(new StringNameValuePair(key, value));
        }
    }

    /**
     * Both shortcuts only fix the HTTP method name and leave URL handling to the subclass's
     * buildRequest.
     */
    public Request createGetRequest(String urlMethod) {
        return buildRequest("GET", urlMethod);
    }

    public Request createPostRequest(String urlMethod) {
        return buildRequest("POST", urlMethod);
    }

    public abstract Request buildRequest(String method, String url);

    public String getBaseUrl() {
        return apiInfo.getApiUrl();
    }

    public String getApiVersion() {
        return apiInfo.getApiVersion();
    }

    /**
     * Joins the parts with single slashes and no trimming. For example, base "api", version "3"
     * and method "users" give "api/3/users". A base that ends in "/" would yield a double slash.
     */
    public String buildUrl(String urlMethod) {
        return getBaseUrl() + "/" + getApiVersion() + "/" + urlMethod;
    }
}
