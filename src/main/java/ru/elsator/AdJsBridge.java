/*
 * Exposes two JavaScript-callable methods to a WebView page, each forwarding to a replaceable
 * handler; impressions default to FlagSetAction and ad-choice clicks to a no-op.
 */
package ru.elsator;

import android.webkit.JavascriptInterface;

import kotlin.jvm.functions.Function0;

public final class AdJsBridge {

    public Function0 impressionHandler = new FlagSetAction(this);
    public Function0 adChoiceHandler = NoOpAction.INSTANCE;
    public boolean tracking;

    @JavascriptInterface
    public final void onAdChoiceClick() {
        adChoiceHandler.invoke();
    }

    @JavascriptInterface
    public final void onImpression() {
        impressionHandler.invoke();
    }
}
