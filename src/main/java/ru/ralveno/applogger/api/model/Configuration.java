package ru.ralveno.applogger.api.model;

import i9.c_2;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class Configuration {

    @c_2("sessionId") private String sessionId;
    @c_2("period") private int period;
    @c_2("loggingEnabled") private boolean loggingEnabled;
    @c_2("objectives") private Objectives objectives;
    @c_2("loggingAreas") private List<LoggingArea> loggingAreas;

    public List<LoggingArea> getLoggingAreas() {
        return loggingAreas;
    }

    public Objectives getObjectives() {
        return objectives;
    }

    /**
     * Reads 0 when period was never assigned.
     */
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
