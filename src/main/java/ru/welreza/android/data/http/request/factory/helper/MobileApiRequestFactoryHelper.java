/*
 * Builds mobile API requests on top of RequestFactoryHelper. buildRequest wraps the relative path
 * in a MobileApiUrlBuilder, together with the base URL and API version from ApiInfo, and stamps
 * the fixed User-Agent header. The other methods add version and current-time values, or turn a
 * finished request into a Glide image URL that carries the same headers.
 */
package ru.welreza.android.data.http.request.factory.helper;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import java.util.Map;

import javax.inject.Singleton;

import ru.welreza.android.data.http.request.Request;
import ru.welreza.android.data.http.request.url.MobileApiUrlBuilder;
import ru.welreza.android.domain.helper.ApiInfo;
import ru.welreza.android.utils.DateTimeUtils;
import ru.welreza.android.utils.LocaleUtils;

@Singleton
public class MobileApiRequestFactoryHelper extends RequestFactoryHelper {

    /**
     * Set once at construction and sent unchanged on every request that buildRequest creates.
     */
    private final String userAgent;

    public MobileApiRequestFactoryHelper(ApiInfo ApiInfo, String userAgent) {
        super(ApiInfo);
        this.userAgent = userAgent;
    }

    @Override
    public Request buildRequest(String method, String url) {
        Request request = new Request(method, new MobileApiUrlBuilder(getBaseUrl(), getApiVersion(), url));
        request.addHeader("User-Agent", userAgent);
        return request;
    }

    public void addApiVersionHeader(Request request) {
        request.addHeader("MobileApiVersion", getApiVersion());
    }

    /**
     * Both timestamp methods format the current time with the same pattern, to whole seconds and
     * with no zone offset. This one goes through addParam; the named variant goes through
     * addOptionalParam and therefore addStringParam.
     */
    public void addCurrentDateTime(Request request) {
        String currentDateTime = DateTimeUtils.formatLocal(DateTimeUtils.currentDateTime(), "yyyy-MM-dd'T'HH:mm:ss",
            LocaleUtils.getRussianLocale());
        addParam(request, "currentDateTime", currentDateTime);
    }

    public void addCurrentDateTimeParam(Request request) {
        addNamedDateTimeParam(request, "currentDateTime");
    }

    public void addNamedDateTimeParam(Request request, String paramName) {
        String currentDateTime = DateTimeUtils.formatLocal(DateTimeUtils.currentDateTime(), "yyyy-MM-dd'T'HH:mm:ss",
            LocaleUtils.getRussianLocale());
        addOptionalParam(request, paramName, currentDateTime);
    }

    public String getUserAgent() {
        return userAgent;
    }

    public GlideUrl toGlideUrl(Request request) {
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        // Every request header, such as the User-Agent set by buildRequest, is copied so that
        // image loads send the same headers as API calls.
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }

        return new GlideUrl(request.getBaseUrl(), builder.build());
    }
}
