/*
 * Declares a final class that has no fields or methods.
 */
package ru.welreza.android.data.http.request;

public final class RequestsParams {
}
