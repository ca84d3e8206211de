/*
 * Decides from integer flags read from JSON whether a log entry counts toward an index: network
 * errors, registration and login screens, or health timings. contain switches on the entry's tag
 * and sends it to one check for each kind.
 */
package ru.ralveno.applogger.api.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import ru.ralveno.applogger.oldlogger.model.OldLoggerModel;

@SuppressWarnings("WeakerAccess")
public class Index {

    @SerializedName("regScreen") private int regScreen;
    @SerializedName("entryScreen") private int entryScreen;
    @SerializedName("errors") private int errors;
    @SerializedName("OTPTime") private int otpTime;
    @SerializedName("boardTime") private int boardTime;

    public int getBoardTime() {
        return boardTime;
    }

    public int getEntryScreen() {
        return entryScreen;
    }

    public int getErrors() {
        return errors;
    }

    public int getOTPTime() {
        return otpTime;
    }

    public int getRegScreen() {
        return regScreen;
    }

    /**
     * Attaches this Index to the model before deciding, so every entry that has a tag is marked
     * even when the result is false.
     */
    public boolean contain(OldLoggerModel model) {
        if (model.getTag() == null) return false;

        model.setIndex(this);

        switch (model.getTag()) {
            case NETWORK:
                return checkNetwork(model);
            // USER entries never count, whatever the flags say.
            case USER:
                return false;
            case APP:
                return checkApp(model);
            case HEALTH_INDEX:
                return checkHealth(model);
            default:
                return false;
        }
    }

    private boolean checkHealth(OldLoggerModel model) {
        if (model.getIndexName() == null) return false;

        switch (model.getIndexName()) {
            case OTP_TIME:
                // A flag counts as on only when it equals 1; 0 or any other number, such as 2,
                // turns it off.
                return otpTime == 1;
            case BOARD_TIME:
                return boardTime == 1;
            default: return false;
        }
    }

    private boolean checkNetwork(OldLoggerModel model) {
        // Unlike the other flags, any nonzero errors value turns this check on.
        if (errors == 0) return false;
        if (model.getResponse() == null) return false;

        Integer code = model.getResponse().getHTTPcode();
        // Only these two codes count; 403 or 503, for example, give false.
        return code == 404 || code == 500;
    }

    private boolean checkApp(OldLoggerModel model) {
        if (TextUtils.isEmpty(model.getScreenId())) return false;

        // The switch compares screen ids with String.equals, so case must match exactly; an id not
        // listed here falls through to the login check and then to false.
        if(regScreen == 1) {
            switch (model.getScreenId()) {
                case "RegisterCardPAN":
                case "RegisterSetupPassword":
                case "RegisterConfirmPassword":
                case "RegisterSetupLogin":
                case "RegisterDateCode":
                case "RegisterTOSView":
                case "RegisterPhoneEmail":
                case "RegisterPhoneVerifyByOTP":
                    return true;
            }
        }

        if(entryScreen == 1) {
            switch (model.getScreenId()) {
                case "LoginByUserpass":
                case "LoginByPin":
                case "LoginByUserpass_ExitDialog":
                    return true;
            }
        }

        return false;
    }

    public enum IndexName {
        @SerializedName("OTPTime") OTP_TIME,
        @SerializedName("boardTime") BOARD_TIME
    }
}
