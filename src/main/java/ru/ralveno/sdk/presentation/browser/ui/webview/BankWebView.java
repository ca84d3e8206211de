/*
 * Configures a WebView and runs a two-way bridge between page script and native code. Each
 * constructor calls afterInit, which allows third-party cookies and then calls prepare. prepare
 * enables JavaScript and injects a JSInterface under the name __mobileMethods, whose methods
 * forward page calls to the listener set by setActionsListener. In the other direction,
 * runFunction builds a call on the page's __webMethods object with escaped, single-quoted
 * arguments and evaluates it. The cookie helpers write to the app-wide CookieManager, and the
 * loaded and error flags are only stored for callers.
 */
package ru.ralveno.sdk.presentation.browser.ui.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.net.HttpCookie;
import java.util.Set;

import ru.ralveno.sdk.presentation.browser.ui.browser.BankWebMethod;
import ru.ralveno.sdk.utils.BankLog;

public class BankWebView extends WebView {
    /**
     * Nothing in this class sets either flag on its own; callers record load and error state
     * through the setters, and resetErrorState clears only the error flag.
     */
    private boolean isLoaded = false;
    private boolean isError = false;
    private BankWebViewListener listener;

    /**
     * The trailing dot lets runFunction append a method name directly, as in
     * __webMethods.name(...).
     */
    private static final String FUNCTIONS_OBJECT = "__webMethods.";
    /**
     * Global name under which page script sees JSInterface, so a page calls, for example,
     * __mobileMethods.close().
     */
    private static final String INTERFACE_NAME = "__mobileMethods";
    private static final String TAG = "BankWebView";

    public BankWebView(Context context) {
        super(context);
        afterInit();
    }

    public BankWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        afterInit();
    }

    public BankWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        afterInit();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BankWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        afterInit();
    }

    public BankWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        afterInit();
    }

    /**
     * Shared by every constructor, so each instance gets the same cookie policy, settings and
     * bridge whichever constructor is used.
     */
    private void afterInit() {
        CookieManager cookieManager = CookieManager.getInstance();
        // Third-party cookie acceptance is set per WebView, so it is applied to this instance
        // rather than globally.
        cookieManager.setAcceptThirdPartyCookies(this, true);
        prepare();
    }

    /**
     * Applies all settings and registers the bridge. refresh calls it again, which re-applies
     * every setting and injects a new JSInterface under the same name.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void prepare() {
        // JavaScript must be on for both runFunction and the injected interface to work.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setSaveFormData(false);
        // File and content URLs may load, while the calls below deny pages loaded from file URLs
        // access to other files and to other origins.
        getSettings().setAllowFileAccess(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setAllowContentAccess(true);
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setSupportMultipleWindows(false);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setDefaultTextEncodingName("UTF-8");
        setNetworkAvailable(true);
        getSettings().setAppCacheEnabled(false);
        getSettings().setAllowUniversalAccessFromFileURLs(false);
        getSettings().setAllowFileAccessFromFileURLs(false);

        // Unlike the per-view third-party setting in afterInit, this cookie acceptance applies to
        // the whole app.
        CookieManager.getInstance().setAcceptCookie(true);

        // Drops any form data saved earlier.
        clearFormData();
        // Pages can reach these methods after their next load. Android runs them on a WebView
        // background thread, not the UI thread, so listener calls arrive off the main thread.
        addJavascriptInterface(new JSInterface(), INTERFACE_NAME);
    }

    /**
     * Static because cookies live in the app-wide CookieManager. Removal is asynchronous and the
     * empty callback ignores its result, so the log line means only that the request was made.
     */
    public static void removeSessionCookies() {
        CookieManager.getInstance().removeSessionCookies(success -> {
        });
        BankLog.log(TAG, "removeSessionCookies");
    }

    /**
     * Builds a cookie string for the cookie's domain; a cookie with a null value is turned into a
     * deletion of that name.
     */
    public void addCookie(HttpCookie cookie) {
        String val;

        // With a value, for example name sid and value abc, the string is sid=abc; and no path,
        // expiry or flags are added.
        if (cookie.getValue() != null) {
            val = cookie.getName() + "=" + cookie.getValue() + ";";
        } else {
            // An expiry date in the past makes the store drop any cookie of that name; name sid
            // gives sid= followed by that expiry.
            val = cookie.getName() + "=" + ";Expires=Wed, 09 Jun 1990 10:18:14 GMT";
        }

        // only the cookie name is logged, never its value
        BankLog.log("testCookies", "ADD COOKIE " + cookie.getDomain() + "; getCommentURL "+cookie.getCommentURL()+" = name -> " + cookie.getName());

        // Only name, value and expiry reach the store; the cookie's path, secure and http-only
        // attributes are not put in the string.
        CookieManager.getInstance().setCookie(cookie.getDomain(), val);
    }


    /**
     * Adds each cookie in turn through addCookie.
     */
    public void addCookies(Set<HttpCookie> cookies)
    {
        for(HttpCookie cookie : cookies)
        {
            addCookie(cookie);
        }
    }

    /**
     * Expires one named cookie using the same past expiry as addCookie. Only the host parsed from
     * baseUrl is used, so its scheme, port and path play no part.
     */
    public void removeCookie(String baseUrl, String cookieName) {
        String cookieString = cookieName + "=;Expires=Wed, 09 Jun 1990 10:18:14 GMT";
        Uri url = Uri.parse(baseUrl);
        CookieManager.getInstance().setCookie(url.getHost(), cookieString);
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public void setIsLoaded(boolean isLoaded) {
        this.isLoaded = isLoaded;
    }

    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
    }

    /**
     * Re-runs prepare to re-apply settings and re-register the bridge; it does not reload the
     * page.
     */
    public void refresh() {
        prepare();
    }

    /**
     * The listener receives every bridge call; while none is set, page calls are ignored and
     * isNfcAvailable answers false.
     */
    public void setActionsListener(BankWebViewListener listener) {
        this.listener = listener;
    }

    public void resetErrorState() {
        setError(false);

    }

    public void removeCookies(String url) {
        CookieManager.getInstance().setCookie(url, null);
    }

    /**
     * Builds and evaluates a page call; function setData with args a and it's gives
     * __webMethods.setData('a','it\'s'); and with no args gives __webMethods.setData();
     */
    public void runFunction(String function, String... args) {
        StringBuilder functionString = new StringBuilder()
                .append(FUNCTIONS_OBJECT)
                .append(function)
                .append("(");

        // A null varargs array and an empty one both give an empty argument list.
        if (args != null && args.length > 0) {
            for (String arg : args) {
                // Each argument is escaped, then single-quoted. A null element becomes the text
                // null through String.valueOf, so the page receives the string 'null', not the
                // JavaScript null value.
                functionString.append("'")
                        .append(escapeJsString(String.valueOf(arg)))
                        .append("'")
                        .append(",");
            }
            // Drops the comma after the last argument; only reached when at least one argument was
            // appended.
            functionString.deleteCharAt(functionString.length() - 1);
        }

        functionString.append(");");

        // The result is discarded because the callback is null; WebView expects this call on the
        // UI thread.
        evaluateJavascript(functionString.toString(), null);

    }

    // Escapes a value so it stays inside a single-quoted JS string literal
    private static String escapeJsString(String value) {
        // Backslashes are doubled first so the backslashes added by the later replacements are not
        // doubled again; input a\b'c becomes a\\b\'c. U+2028 and U+2029 are escaped because older
        // JavaScript treats them as line terminators inside string literals. Double quotes are
        // left as they are because the literal is single-quoted.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    /**
     * Same call, with the function name taken from the BankWebMethod.
     */
    public void runFunction(BankWebMethod webMethod, String... args) {
        runFunction(webMethod.getMethodName(), args);
    }

    /**
     * Inner, non-static class, so each method reads the outer listener field at call time and
     * picks up a listener set or replaced later. Every method does nothing while no listener is
     * set.
     */
    public class JSInterface {

        @JavascriptInterface
        public void setTitle(String title) {
            if (listener != null) {
                listener.setTitle(title);
            }
        }

        @JavascriptInterface
        public void close() {
            if (listener != null) {
                listener.close();
            }
        }

        @JavascriptInterface
        public void back() {
            if (listener != null) {
                listener.back();
                BankLog.log(TAG, "back()");
            }
        }

        @JavascriptInterface
        public void showCloseButton() {
            if (listener != null) {
                listener.showCloseButton();
            }
        }

        @JavascriptInterface
        public void saveTemplate(String name, String opData) {
            if (listener != null) {
                listener.saveTemplate(name, opData);
                BankLog.log(TAG, "saveTemplate(....)");
            }
        }

        @JavascriptInterface
        public void openSchedulePayment(String key, String scenario, String status) {
            if (listener != null) {
                listener.openSchedulePayment(key, scenario, status);
                BankLog.log(TAG, "openSchedulePayment(.....)");
            }
        }

        @JavascriptInterface
        public void saveLightAuthData(String data) {
            if (listener != null) {
                listener.saveLightAuthData(data);
                BankLog.log(TAG, "saveLightAuthData() ");
            }
        }

        @JavascriptInterface
        public void clearLightAuthData() {
            if (listener != null) {
                listener.clearLightAuthData();
                BankLog.log(TAG, "clearLightAuthData()");
            }
        }

        @JavascriptInterface
        public void getAddressBook() {
            if (listener != null) {
                listener.getAddressBook();
            }
        }

        @JavascriptInterface
        public void openAddressBook() {
            if (listener != null) {
                listener.openAddressBook();
            }
        }

        @JavascriptInterface
        public void scanQr() {
            if (listener != null) {
                listener.scanQr();
            }
        }

        @JavascriptInterface
        public void scanReceipt() {
            if (listener != null) {
                listener.scanReceipt();
            }
        }

        @JavascriptInterface
        public void scanQrOrReceipt() {
            if (listener != null) {
                listener.scanQrOrReceipt();
            }
        }

        @JavascriptInterface
        public void openCardScanner() {
            if (listener != null) {
                listener.openCardScanner();
            }
        }

        @JavascriptInterface
        public void hideBottomBar() {
            if (listener != null) {
                listener.hideBottomBar();
                BankLog.log(TAG, "hideBottomBar()");
            }
        }

        @JavascriptInterface
        public void setBiometryUse(String isUse) {
            if (listener != null) {
                // Boolean.parseBoolean yields true only for "true" in any letter case; "1", "yes",
                // null or any other text gives false.
                listener.setBiometryUse(Boolean.parseBoolean(isUse));
                BankLog.log(TAG, "setBiometryUse(" + isUse + ")");
            }
        }

        /**
         * Returns nothing to the page, unlike isNfcAvailable; the request only reaches the
         * listener.
         */
        @JavascriptInterface
        public void getBiometryUse() {
            if (listener != null) {
                listener.getBiometryUse();
                BankLog.log(TAG, "getBiometryUse()");
            }
        }

        @JavascriptInterface
        public void isBiometrySupport() {
            if (listener != null) {
                listener.isBiometrySupport();
                BankLog.log(TAG, "isBiometrySupport()");
            }
        }

        @JavascriptInterface
        public boolean isNfcAvailable() {
            if (listener != null) {
                // The only bridge method that returns a value to the page; without a listener the
                // page sees false.
                return listener.isNfcAvailable();
            }
            return false;
        }

        @JavascriptInterface
        public void openBiometryScan() {
            if (listener != null) {
                listener.openBiometryScan();
                BankLog.log(TAG, "openBiometryScan()");
            }
        }

        @JavascriptInterface
        public void showAlertAndClose(String html) {
            if (listener != null) {
                listener.showAlertAndClose(html);
                BankLog.log(TAG, "showAlertAndClose()");
            }
        }

        @JavascriptInterface
        public void openUrl(String url) {
            if (listener != null) {
                listener.openUrl(url);
                BankLog.log(TAG, "openUrl(.....)");
            }
        }

        @JavascriptInterface
        public void openPdf(String url) {
            if (listener != null) {
                listener.openPdf(url);
            }
        }

        @JavascriptInterface
        public void setStatusbarColor(String color) {
            if (listener != null) {
                // The page-side name setStatusbarColor maps to the listener's onStatusBarColor,
                // and the colour string is passed on unparsed.
                listener.onStatusBarColor(color);
            }
        }

        @JavascriptInterface
        public void scanSnils() {
            if (listener != null) {
                listener.scanSnils();
            }
        }

        @JavascriptInterface
        public void scanPassport() {
            if (listener != null) {
                listener.scanPassport();
            }
        }

        @JavascriptInterface
        public void updateWidgetToken() {
            if (listener != null) {
                listener.updateWidgetToken();
                BankLog.log(TAG, "updateWidgetToken()");
            }
        }

        @JavascriptInterface
        public void openMainPage() {
            if (listener != null) {
                listener.openMainPage();
                BankLog.log(TAG, "openMainPage(.....)");
            }
        }

        @JavascriptInterface
        public void log(String value) {
            if (listener != null) {
                // Page log text goes to the listener, not to BankLog.
                listener.log(value);
            }
        }

        @JavascriptInterface
        public void startSmsRetriever() {
            if (listener != null) {
                listener.startSmsRetriever();
            }
        }
    }
}
