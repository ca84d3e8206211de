/*
 * Holds shared-preferences key names and a static Gson shared by subclasses, and maps Retrofit
 * failures to WMSessionError values.
 */
package ru.mellelor.android.sdk;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import retrofit.RetrofitError;

import ru.mellelor.android.items.responses.ErrorResponse;

class WMBasePrefsSession extends WMBaseSession {

    protected static final String PAGE_ID_PREFS_KEY =
            "ru.mellelor.android.sdk.page_id";
    protected static final String SESSION_ID_PREFS_KEY =
            "ru.mellelor.android.sdk.session_id";
    protected static final String TIME_STAMP_PREFS_KEY =
            "ru.mellelor.android.sdk.time_stamp";
    protected static final String SHARED_PREFS_NAME =
            "ru.mellelor.android.sdk.SHARED_PREFS_NAME";
    protected static final String VISITOR_PREFS_KEY =
            "ru.mellelor.android.sdk.visitor";
    protected static final String TOKEN_PREFS_KEY =
            "ru.mellelor.android.sdk.token";
    protected static final String VISITOR_EXT_PREFS_KEY =
            "ru.mellelor.android.sdk.visitor_ext";
    protected static final String DEFAULT_ID = "";

    protected static Gson mGson = new Gson();


    /**
     * Conversion and network failures give the network error, and unexpected failures give
     * unknown. Other kinds parse the decoded error body as ErrorResponse and match its error
     * string with WMSessionError.getType. For example, {"error":"chat-not-found"} gives
     * WMSessionErrorChatNotFound. A null or unparsable body, an empty error or an unmatched string
     * gives WMSessionErrorUnknown.
     */
    static WMSessionError convertFromRetrofitError(RetrofitError error, boolean enabled) {
        switch (error.getKind()) {
            case CONVERSION:
            case NETWORK:
                return WMSessionError.WMSessionErrorNetworkError;
            case UNEXPECTED:
                return WMSessionError.WMSessionErrorUnknown;
            default:
                break;
        }
        try {
            String errorMessage = MellelorApiClient.decodeError(error);
            // enabled only controls logging and has no effect on the returned value.
            if (enabled) {
                Log.e("WMSession", errorMessage);
            }
            ErrorResponse response = mGson.fromJson(errorMessage, ErrorResponse.class);
            if (!TextUtils.isEmpty(response.getError())) {
                return WMSessionError.getType(response.getError());
            }
        } catch (Exception exc) {
            if (enabled) {
                exc.printStackTrace();
            }
        }
        return WMSessionError.WMSessionErrorUnknown;
    }
}
