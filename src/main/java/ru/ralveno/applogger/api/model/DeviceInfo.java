/*
 * Describes the device and app that send the logs. Only appVersion and hwModel can be read back;
 * the other fields are set by the constructors or setParamters and have no getters.
 */
package ru.ralveno.applogger.api.model;

import java.util.Date;

@SuppressWarnings("WeakerAccess")
public class DeviceInfo {

    private String appVersion;
    private String hwModel;

    @SuppressWarnings("unused")
    private String hwId;
    @SuppressWarnings("unused")
    private long date = new Date().getTime();
    @SuppressWarnings("unused")
    private String OS;
    @SuppressWarnings("unused")
    private String rooted;
    @SuppressWarnings("unused")
    private String paramters;
    @SuppressWarnings("unused")
    private String dbo;

    /**
     * Leaves dbo and paramters null; the second constructor differs only in also setting dbo.
     */
    public DeviceInfo(String appVersion, String hwModel, String hwId, String os, String rooted) {
        this.appVersion = appVersion;
        this.hwModel = hwModel;
        this.hwId = hwId;
        OS = os;
        this.rooted = rooted;
    }

    public DeviceInfo(String appVersion, String hwModel, String hwId, String os, String rooted, String dbo) {
        this.appVersion = appVersion;
        this.hwModel = hwModel;
        this.hwId = hwId;
        OS = os;
        this.rooted = rooted;
        this.dbo = dbo;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getHwModel() {
        return hwModel;
    }

    /**
     * Returns this so calls can be chained, as updateDate also allows.
     */
    public DeviceInfo setParamters(String paramters) {
        this.paramters = paramters;
        return this;
    }

    public DeviceInfo updateDate() {
        date = new Date().getTime();
        return this;
    }
}
