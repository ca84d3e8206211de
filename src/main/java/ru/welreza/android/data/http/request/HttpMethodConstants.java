/*
 * Declares a public class that has no members or behavior.
 */
package ru.welreza.android.data.http.request;

public class HttpMethodConstants {
}
