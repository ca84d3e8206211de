package ru.ralveno.applogger.api.model;

import i9.c_2;

/**
 * Each constant carries an annotation string that is not its name, such as "pull2refresh" for
 * PULL_TO_REFRESH.
 */
public enum Action {
    @c_2("unknown") UNKNOWN,
    @c_2("enterValue") ENTER_VALUE,
    @c_2("choose") CHOOSE,
    @c_2("tap") TAP,
    @c_2("longtap") LONG_TAP,
    @c_2("swipe") SWIPE,
    @c_2("rotate") ROTATE,
    @c_2("pull2refresh") PULL_TO_REFRESH,
    @c_2("on") ON,
    @c_2("off") OFF,
    @c_2("swipeUp") SWIPE_UP,
    @c_2("swipeDown") SWIPE_DOWN,
    @c_2("swipeLeft") SWIPE_LEFT,
    @c_2("swipeRight") SWIPE_RIGHT;
}
