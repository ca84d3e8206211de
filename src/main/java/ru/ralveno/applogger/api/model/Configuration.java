/*
 * Holds the configuration Gson fills from JSON: a session id, a period, a global logging switch,
 * top-level objectives and a list of LoggingArea rules. It has only getters, so nothing in it
 * changes after parsing.
 */
package ru.ralveno.applogger.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class Configuration {

    @SerializedName("sessionId") private String sessionId;
    @SerializedName("period") private int period;
    @SerializedName("loggingEnabled") private boolean loggingEnabled;
    @SerializedName("objectives") private Objectives objectives;
    @SerializedName("loggingAreas") private List<LoggingArea> loggingAreas;

    public List<LoggingArea> getLoggingAreas() {
        return loggingAreas;
    }

    public Objectives getObjectives() {
        return objectives;
    }

    public int getPeriod() {
        return period;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }
}
