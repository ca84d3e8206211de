package ru.mellelor.android.sdk;

import android.util.Log;

/**
 * Writes the chat SDK's log lines to logcat, only when logging was enabled for the session.
 */
class WMLogger {

    private final boolean mEnabled;

    WMLogger(boolean enabled) {
        mEnabled = enabled;
    }

    boolean isEnabled() {
        return mEnabled;
    }

    void v(String tag, String message) {
        if (mEnabled) Log.v(tag, message);
    }

    void d(String tag, String message) {
        if (mEnabled) Log.d(tag, message);
    }

    void i(String tag, String message) {
        if (mEnabled) Log.i(tag, message);
    }

    void w(String tag, String message) {
        if (mEnabled) Log.w(tag, message);
    }

    void e(String tag, String message) {
        if (mEnabled) Log.e(tag, message);
    }
}
