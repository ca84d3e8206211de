/*
 * Declares a public class that has no fields or methods.
 */
package ru.welreza.android.data.http.request;

public class RequestHeaders {
}
