package ru.telvolin.analytics.sdk;

import java.io.PrintWriter;
import java.io.StringWriter;

import kotlin.Result;
import kotlin.ResultKt;

import org.jetbrains.annotations.Nullable;

public final class ExceptionFormatter {

    @Nullable
    public static String formatThrowable(@Nullable String str, @Nullable Throwable th) {
        if (th == null && (str == null || str.length() == 0)) {
            return null;
        }
        StringWriter stringWriter = new StringWriter();
        if (!(str == null || str.length() == 0)) {
            stringWriter.append(str);
        }
        PrintWriter printWriter = new PrintWriter(stringWriter);
        Object b;
        // Catching Throwable means a failure while printing the stack trace is captured here and
        // does not propagate.
        try {
            Result.Companion companion = Result.Companion;
            if (th != null) {
                th.printStackTrace(printWriter);
            }
            printWriter.flush();
            StringBuffer buffer = stringWriter.getBuffer();
            b = (buffer != null ? buffer.toString() : null);
        } catch (Throwable th2) {
            Result.Companion companion = Result.Companion;
            b = (ResultKt.createFailure(th2));
        }
        printWriter.close();
        if ((b instanceof Result.Failure)) {
            b = null;
        }
        return (String) b;
    }
}
