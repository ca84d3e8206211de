/*
 * Decides whether a log entry from a given device and user passes all configured targeting
 * filters. contain starts from true and applies, in order, OS range, build, network data, hardware
 * model and user id, and skips the remaining checks once one fails. A null filter is skipped,
 * while an empty list rejects every entry.
 */
package ru.ralveno.applogger.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.ralveno.applogger.oldlogger.model.OldLoggerModel;

public class Restrictions {

    @SerializedName("userId")
    private List<String> mSiebelIds;

    @SerializedName("targetOS")
    private List<OsVersionLimit> mTargetOSs;
    @SerializedName("targetBuild")
    private BuildVersionLimit mTargetBuild;

    @SerializedName("targetHW")
    private List<String> mTargetHWs;
    @SerializedName("networkData")
    private NetworkRestrictions mNetworkData;

    public boolean contain(DeviceInfo info,OldLoggerModel model) {
        // Untagged entries are always rejected before any filter runs.
        if(model.getTag() == null){
            return false;
        }
        boolean contain = true;
        if (mTargetOSs != null) {
            contain = false;
            for (OsVersionLimit os : mTargetOSs) {
                if (os.contain(info)) {
                    contain = true;
                    break;
                }
            }
        }
        if (contain && mTargetBuild != null) {
            contain = mTargetBuild.contain(info);
        }
        // The network filter applies only to NETWORK entries; entries with other tags pass it
        // untouched.
        if (contain && mNetworkData != null&&model.getTag() == OldLoggerModel.Tag.NETWORK) {
            contain = mNetworkData.contain(model);
        }
        if (contain && mTargetHWs != null) {
            contain = false;
            for (String s : mTargetHWs) {
                // Model names and user ids are compared ignoring case, and a null value from info
                // or model simply fails the match.
                if (s.equalsIgnoreCase(info.getHwModel())) {
                    contain = true;
                    break;
                }
            }
        }
        if (contain && mSiebelIds != null) {
            contain = false;
            for (String s : mSiebelIds) {
                if (s.equalsIgnoreCase(model.getUserId())){
                    contain = true;
                    break;
                }

            }
        }

        return contain;
    }
}
