/*
 * Names the user gestures and states a log entry can record; Gson reads and writes each constant
 * as its annotated string, so JSON carries "longtap" or "pull2refresh" and never the Java name.
 */
package ru.ralveno.applogger.api.model;

import com.google.gson.annotations.SerializedName;

public enum Action {
    @SerializedName("unknown") UNKNOWN,
    @SerializedName("enterValue") ENTER_VALUE,
    @SerializedName("choose") CHOOSE,
    @SerializedName("tap") TAP,
    @SerializedName("longtap") LONG_TAP,
    @SerializedName("swipe") SWIPE,
    @SerializedName("rotate") ROTATE,
    @SerializedName("pull2refresh") PULL_TO_REFRESH,
    @SerializedName("on") ON,
    @SerializedName("off") OFF,
    @SerializedName("swipeUp") SWIPE_UP,
    @SerializedName("swipeDown") SWIPE_DOWN,
    @SerializedName("swipeLeft") SWIPE_LEFT,
    @SerializedName("swipeRight") SWIPE_RIGHT;
}
