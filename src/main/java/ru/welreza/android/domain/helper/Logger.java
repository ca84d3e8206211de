/*
 * Logging contract with verbose, debug, info, warning and error levels, each with an optional tag;
 * warnings and errors also accept a Throwable.
 */
package ru.welreza.android.domain.helper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface Logger {

    void v(@NonNull String message);

    /**
     * The tag may be null; the message may not.
     */
    void v(@Nullable String tag, @NonNull String message);

    void d(@NonNull String message);

    void d(@Nullable String tag, @NonNull String message);

    void i(@NonNull String message);

    void i(@Nullable String tag, @NonNull String message);

    void w(@NonNull String message);

    void w(@Nullable String tag, @NonNull String message);

    void w(@NonNull String message, @NonNull Throwable throwable);

    void w(@Nullable String tag, @NonNull String message, @NonNull Throwable throwable);

    void e(@NonNull String message);

    /**
     * The only overload that takes a throwable without a message.
     */
    void e(@NonNull Throwable throwable);

    void e(@Nullable String tag, @NonNull String message);

    void e(@NonNull String message, @NonNull Throwable throwable);

    void e(@Nullable String tag, @NonNull String message, @NonNull Throwable throwable);

    /**
     * Turns a class into a tag string for the overloads that take a tag.
     */
    String classNameAsTag(@NonNull Class clazz);
}

