/*
 * Adapts the Logger interface to the static Loggi utility and holds no state. Each untagged
 * overload forwards to its tagged counterpart with a null tag. Each tagged method calls Loggi's
 * untagged variant when the tag is null and the tagged variant otherwise. e(Throwable) and
 * classNameAsTag delegate straight to Loggi.
 */
package com.norroria.welreza.client.android.base.helper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.domain.helper.Logger;
import ru.welreza.android.utils.Loggi;

/**
 * Реализация работы с логами
 *
 */
@Singleton
public class LoggerImpl implements Logger {

    @Inject
    public LoggerImpl() {
    }

    @Override
    public void v(@NonNull String message) {
        // Passing a null tag means the untagged Loggi.v is what finally runs.
        v(null, message);
    }

    @Override
    public void v(@Nullable String tag, @NonNull String message) {
        // A null tag selects Loggi's untagged overload instead of being passed on as a tag; the d,
        // i, w and e methods below follow the same rule.
        if (tag == null) {
            Loggi.v(message);
        } else {
            Loggi.v(tag, message);
        }
    }

    @Override
    public void d(@NonNull String message) {
        d(null, message);
    }

    @Override
    public void d(@Nullable String tag, @NonNull String message) {
        if (tag == null) {
            Loggi.d(message);
        } else {
            Loggi.d(tag, message);
        }
    }

    @Override
    public void i(@NonNull String message) {
        i(null, message);
    }

    @Override
    public void i(@Nullable String tag, @NonNull String message) {
        if (tag == null) {
            Loggi.i(message);
        } else {
            Loggi.i(tag, message);
        }
    }

    @Override
    public void w(@NonNull String message) {
        w(null, message);
    }

    @Override
    public void w(@Nullable String tag, @NonNull String message) {
        if (tag == null) {
            Loggi.w(message);
        } else {
            Loggi.w(tag, message);
        }
    }

    @Override
    public void w(@NonNull String message, @NonNull Throwable throwable) {
        // The throwable variants delegate the same way, so a null tag leads to Loggi.w(message,
        // throwable).
        w(null, message, throwable);
    }

    @Override
    public void w(@Nullable String tag, @NonNull String message, @NonNull Throwable throwable) {
        if (tag == null) {
            Loggi.w(message, throwable);
        } else {
            Loggi.w(tag, message, throwable);
        }
    }

    @Override
    public void e(@NonNull String message) {
        e(null, message);
    }

    @Override
    public void e(@NonNull Throwable throwable) {
        // Only the throwable is logged here, with no message or tag, unlike the other e overloads.
        Loggi.e(throwable);
    }

    @Override
    public void e(@Nullable String tag, @NonNull String message) {
        if (tag == null) {
            Loggi.e(message);
        } else {
            Loggi.e(tag, message);
        }
    }

    @Override
    public void e(@NonNull String message, @NonNull Throwable throwable) {
        e(null, message, throwable);
    }

    @Override
    public void e(@Nullable String tag, @NonNull String message, @NonNull Throwable throwable) {
        if (tag == null) {
            Loggi.e(message, throwable);
        } else {
            Loggi.e(tag, message, throwable);
        }
    }

    @NonNull
    @Override
    public String classNameAsTag(@NonNull Class clazz) {
        // Tags come from the same Loggi call that the helpers here use for their LOG_TAG
        // constants.
        return Loggi.classNameAsTag(clazz);
    }

}
