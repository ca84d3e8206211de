/*
 * Joins an optional message and an optional throwable's stack trace into one string.
 */
package ru.telvolin.analytics.sdk;

import java.io.PrintWriter;
import java.io.StringWriter;

import kotlin.Result;
import kotlin.ResultKt;

import org.jetbrains.annotations.Nullable;

public final class ExceptionFormatter {

    @Nullable
    public static String formatThrowable(@Nullable String message, @Nullable Throwable throwable) {
        // Returns null when there is neither a throwable nor a non-empty message. A message alone,
        // such as "boom", comes back as "boom".
        if (throwable == null && (message == null || message.length() == 0)) {
            return null;
        }
        StringWriter stringWriter = new StringWriter();
        if (!(message == null || message.length() == 0)) {
            // The message is written first with no separator, so the stack trace text follows it
            // directly.
            stringWriter.append(message);
        }
        PrintWriter printWriter = new PrintWriter(stringWriter);
        Object result;
        try {
            if (throwable != null) {
                throwable.printStackTrace(printWriter);
            }
            printWriter.flush();
            StringBuffer buffer = stringWriter.getBuffer();
            result = (buffer != null ? buffer.toString() : null);
        } catch (Throwable e) {
            // A failure while printing is captured as a Result failure, which the check below
            // turns into a null return instead of throwing.
            result = (ResultKt.createFailure(e));
        }
        printWriter.close();
        if ((result instanceof Result.Failure)) {
            result = null;
        }
        return (String) result;
    }
}
