/*
 * Contract for sending one Request and returning the response as a String, or throwing API or
 * connection exceptions.
 */
package ru.welreza.android.data.http;

import ru.welreza.android.data.http.request.Request;
import ru.welreza.mobileapp.network.api.BaseApiException;
import ru.welreza.mobileapp.network.api.ConnectionException;

public interface RequestExecutor {

    String execute(Request request) throws BaseApiException, ConnectionException;
}
