/*
 * Decides whether a logged network exchange falls under a set of network filters read from JSON.
 * contain parses the request URL and runs each configured filter (host, path, request content
 * type, response content type) and combines the results with a non-short-circuit AND. A null list
 * means that filter is not run. Host patterns are matched label by label from the right, and the
 * others by substring.
 */
package ru.ralveno.applogger.api.model;

import com.google.gson.annotations.SerializedName;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import ru.ralveno.applogger.oldlogger.model.OldLoggerModel;

public class NetworkRestrictions {

    @SerializedName("hostPattern")
    private List<String> mHostPattern;

    @SerializedName("urlPattern")
    private List<String> mUrlPattern;

    @SerializedName("inContentType")
    private List<String> mInContentType;

    @SerializedName("outContentType")
    private List<String> mOutContentType;

    private boolean checkHost(URI uri) {
        String host = uri.getHost();
        host = host.startsWith("www.") ? host.substring(4) : host;
        String[] hostall = host.split("\\.");

        for (String h : mHostPattern) {
            String[] split = h.split("\\.");
            boolean siuted = true;

            for (int i = split.length - 1; i >= 0; i--) {
                if (split[i].equalsIgnoreCase("*")){
                    continue;
                }
                // Labels are matched from the right. A pattern longer than the host fails on its
                // first non-"*" label past the host's start.
                int j = hostall.length - split.length + i;
                if (j < 0) {
                    siuted = false;
                    break;
                }
                if (!split[i].equalsIgnoreCase(hostall[j])) {
                    siuted = false;
                    break;
                }
            }
            if (siuted) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when any pattern is a substring of the URL path; the host and query are not examined,
     * so "/v1" matches "/api/v1/users".
     */
    private boolean checkUrl(URI uri) {
        for (String s : mUrlPattern) {
            if (uri.getPath().contains(s))
                return true;
        }
        return false;
    }

    public boolean contain(OldLoggerModel model) {
        boolean contain = false;
        try {
            URI uri = new URI(model.getRequest().getUrl());
            if (mHostPattern != null) {
                contain = checkHost(uri);
            }
            if (mUrlPattern != null) {
                // The single & still evaluates checkUrl even when contain is already false.
                contain = contain & checkUrl(uri);
            }
            if (mInContentType != null) {
                contain = contain & checkInContentType(model);
            }
            if (mOutContentType != null) {
                contain = contain & checkOutContentType(model);
            }

        } catch (URISyntaxException e) {
            // A malformed URL is printed and the method returns false, since no check has run yet.
            e.printStackTrace();
        }
        return contain;
    }

    /**
     * Substring test against the request's content type, so "json" matches "application/json;
     * charset=utf-8".
     */
    private boolean checkInContentType(OldLoggerModel model) {
        for (String s : mInContentType) {
            if (model.getRequest().getContentType().contains(s))
                return true;
        }
        return false;
    }

    private boolean checkOutContentType(OldLoggerModel model) {
        for (String s : mOutContentType) {
            if (model.getResponse().getContentType().contains(s))
                return true;
        }
        return false;
    }
}
