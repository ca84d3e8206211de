/*
 * Abstract HTTP transport for the app's Request type: one call returns the response body as text,
 * the other opens it as a stream.
 */
package ru.welreza.android.data.http.client;

import java.io.IOException;
import java.io.InputStream;

import ru.welreza.android.data.exception.HttpException;
import ru.welreza.android.data.http.request.Request;

public abstract class HttpClient {

    public abstract String executeToString(Request request) throws IOException, HttpException;

    public abstract InputStream openStream(Request request) throws IOException, HttpException;

}
