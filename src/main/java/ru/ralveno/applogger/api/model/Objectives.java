/*
 * Holds per-category logging levels read from JSON and decides whether a tagged log entry reaches
 * them. contain maps the tag ordinal to a level. For the first and third tags, level 1 admits only
 * error entries and level 2 admits all of them. The second tag needs level 1. Ordinals 4 to 9
 * always pass, and any other ordinal never does.
 */
package ru.ralveno.applogger.api.model;

import com.google.gson.annotations.SerializedName;

import ru.ralveno.applogger.oldlogger.model.OldLoggerModel;

public class Objectives {

    @SerializedName("network")
    private int networkIteraction;
    @SerializedName("clientTouches")
    private int userTouches;
    @SerializedName("clientCallstack")
    private int userCallStack;

    public int getNetworkIteraction() {
        return networkIteraction;
    }

    public int getUserCallStack() {
        return userCallStack;
    }

    public int getUserTouches() {
        return userTouches;
    }

    /**
     * Merges two configurations field by field by keeping the higher level, so {network 1, touches
     * 0} and {network 0, touches 2} give {network 1, touches 2}.
     */
    public static Objectives sum(Objectives a, Objectives b) {
        Objectives objectives = new Objectives();
        objectives.networkIteraction = Math.max(a.networkIteraction, b.networkIteraction);
        objectives.userTouches = Math.max(a.userTouches, b.userTouches);
        objectives.userCallStack = Math.max(a.userCallStack, b.userCallStack);
        return objectives;
    }

    public boolean contain(OldLoggerModel model) {
        if (model.getTag() == null) {
            return false;
        }
        // cases are ordinals of OldLoggerModel.Tag
        switch (model.getTag().ordinal()) {
            case 0:
                if (model.isError()) {
                    return networkIteraction >= 1;
                }
                return networkIteraction >= 2;
            case 1:
                return userTouches >= 1;
            case 2:
                if (model.isError()) {
                    return userCallStack >= 1;
                }
                return userCallStack >= 2;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                return true;
            default:
                return false;
        }
    }
}
