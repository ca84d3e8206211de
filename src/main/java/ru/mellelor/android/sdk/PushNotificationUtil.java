/*
 * Gson model of a push payload. Its type code picks a localized string resource, and createMessage
 * fills that text with params through String.format.
 */
package ru.mellelor.android.sdk;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

/**
 * The {@code PushNotificationUtil} class contains logic for parsing and creating message for
 * Push Notification
 */

class PushNotificationUtil {

    private static final String POA = "P.OA";
    private static final String POM = "P.OM";
    private static final String POF = "P.OF";
    private static final String PCR = "P.CR";

    @SerializedName("type")
    private String type;
    @SerializedName("params")
    private String[] params;
    @SerializedName("event")
    private String event;

    String getEvent() {
        return event;
    }

    String getType() {
        return type;
    }

    /**
     * Returns null when type matches none of the four codes, because String.format then throws on
     * the null format and the catch swallows it.
     */
    public String createMessage(Context context) {
        String message = null;
        try {
            if (POA.equals(type)) {
                message = context.getResources().getString(R.string.push_operator_accepted);
            } else if (POM.equals(type)) {
                message = context.getResources().getString(R.string.push_operator_message);
            } else if (PCR.equals(type)) {
                message = context.getResources().getString(R.string.push_contact_request);
            } else if (POF.equals(type)) {
                message = context.getResources().getString(R.string.push_operator_file);
            }

            // The Object[] cast passes params as the varargs array, not as one argument. If
            // formatting throws, the unformatted resource text set above is returned.
            message = String.format(message, (Object[]) params);
        } catch (Exception e) {
        }
        return message;
    }
}
