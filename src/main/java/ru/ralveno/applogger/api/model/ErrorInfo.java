/*
 * Collects fixed message strings for outcomes and failures; as interface fields they are
 * implicitly public static final compile-time constants, inlined wherever they are used.
 */
package ru.ralveno.applogger.api.model;

@SuppressWarnings("unused")
public interface ErrorInfo {
    String EMPTY = "";
    String SUCCESS = "Success";
    String CANCELED = "Canceled";
    String EXCEPTION = "Exception during secure bank set login and set session id.";
    String FAILED = "Failed to set secbank login. Sdk is not initialized";
    String FAILED_SDK = "Failed to initialize sdk";
    String RX_UNDELIVERED = "Undelivered exception caught by RxJava handler";
}
