/*
 * Chrome client that reports every console message as handled, so page console output is not
 * logged.
 */
package ru.elsator;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public final class SilentChromeClient extends WebChromeClient {

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return true;
    }

}
