/*
 * Writes SDK messages to the Android log under one fixed tag, only at INFO priority or above and
 * only when ServiceLocator.loggingEnabled is set. A throwable's stack trace is appended after a
 * newline to a non-empty message. When the message is null or empty, the stack trace is logged
 * alone.
 */
package ru.elsator;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class AdLogger {

    public static void log(int priority, String message) {
        log(priority, message, null);
    }

    public static void log(
            int priority,
            String message,
            Throwable t
    ) {
        if (priority >= Log.INFO && ServiceLocator.loggingEnabled) {
            String messageBuilt = message;
            if (message != null && message.length() != 0) {
                if (t != null) {
                    final StringWriter sw = new StringWriter(256);
                    final PrintWriter pw = new PrintWriter(sw);
                    t.printStackTrace(pw);
                    pw.flush();
                    messageBuilt = message + "\n" + sw.toString();
                }
            } else {
                String stackTrace;
                if (t == null) {
                    stackTrace = null;
                } else {
                    final StringWriter sw = new StringWriter(256);
                    final PrintWriter pw = new PrintWriter(sw);
                    t.printStackTrace(pw);
                    pw.flush();
                    stackTrace = sw.toString();
                }
                messageBuilt = stackTrace;
            }

            // Null here means an empty or null message with no throwable, so nothing is written.
            if (messageBuilt != null) {
                Log.println(priority, "ElsatorAds", messageBuilt);
            }
        }
    }
}
