/*
 * Assembles a Yandex geocoder URL as endpoint, slash, optional version and slash, then a query
 * string whose names and values are each URL-encoded as UTF-8.
 */
package ru.welreza.android.data.http.request.url;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Set;

import ru.welreza.android.data.http.request.StringNameValuePair;
import ru.welreza.android.utils.CollectionUtil;
import ru.welreza.android.utils.Loggi;

public class YandexGeocoderUrlBuilder extends UrlBuilder {

    private final static String LOG_TAG = Loggi.classNameAsTag(YandexGeocoderUrlBuilder.class);

    public YandexGeocoderUrlBuilder(@NonNull String endpoint, @NonNull String version) {
        super(endpoint, version, "");
    }

    @NonNull
    @Override
    public String build() {
        StringBuilder url = new StringBuilder();
        String endpoint = getApiEndpoint();
        // TextUtils.isEmpty is true for null as well as "", so either case throws
        // IllegalStateException before any text is built.
        if (TextUtils.isEmpty(endpoint)) {
            throw new IllegalStateException("Api endpoint is empty");
        }
        url.append(endpoint).append('/');
        String version = getApiVersion();
        // An empty version adds nothing, so endpoint E with no version and no params gives "E/".
        if (!TextUtils.isEmpty(version)) {
            url.append(version).append('/');
        }
        Set<StringNameValuePair> params = getParams();
        if (!CollectionUtil.isEmpty(params)) {
            url.append("?");
            // Pairs are emitted in the Set's iteration order, each followed by '&'; ll="37.6,55.7"
            // becomes ll=37.6%2C55.7& because the comma is encoded.
            for (StringNameValuePair param : params) {
                try {
                    url.append(URLEncoder.encode(param.getName(), "UTF-8")).append("=")
                            .append(URLEncoder.encode(param.getValue(), "UTF-8")).append("&");
                } catch (final UnsupportedEncodingException e) {
                    // A pair whose encoding fails is logged and left out; the rest of the URL is
                    // still built.
                    Loggi.e(LOG_TAG, "\"UTF-8\" encoding is unsupported", e);
                }
            }
            // Drops the last character, the '&' after the final pair, e.g. "E/V/?ll=1&" becomes
            // "E/V/?ll=1".
            url.setLength(url.length() - 1);
        }
        return url.toString();
    }

}
