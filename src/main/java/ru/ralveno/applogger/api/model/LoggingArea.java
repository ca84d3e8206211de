/*
 * Decides whether a log entry falls in a configured area, trying screen ids first and service ids
 * second. An entry matches when an id or "any" fits, the restrictions accept the device and entry,
 * and the objectives accept the entry, which then also has the objectives applied to it. The
 * enabled flag is not read here, so callers check isEnabled themselves.
 */
package ru.ralveno.applogger.api.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.ralveno.applogger.oldlogger.model.OldLoggerModel;

@SuppressWarnings("WeakerAccess")
public class LoggingArea {
    @SerializedName("enabled") private boolean enabled;
    @SerializedName("restrictions") private Restrictions restrictions;
    @SerializedName("objectives") private Objectives objectives;
    @SerializedName("screenId") private List<String> screenIds;
    @SerializedName("serviceId") private List<String> serviceIds;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean contain(DeviceInfo deviceInfo, OldLoggerModel model) {
        if (!TextUtils.isEmpty(model.getScreenId()) && screenIds != null) {
            for (String screenId : screenIds) {
                // A listed id that fails the restrictions or objectives does not end the search;
                // later ids, then service ids, are still tried.
                if (screenId.equalsIgnoreCase(model.getScreenId())
                        || "any".equalsIgnoreCase(screenId)) {
                    if (restrictions == null || restrictions.contain(deviceInfo, model)) {
                        // With no objectives the method returns true without applying anything to
                        // the model.
                        if (objectives == null)
                            return true;
                        if (objectives.contain(model)) {
                            model.apply(this.objectives);
                            return true;
                        }
                    }
                }
            }
        }

        // A service id matches exactly, through "any", or when it lies within a listed numeric
        // range.
        if (!TextUtils.isEmpty(model.getServiceId()) && serviceIds != null) {
            for (String serviceId : serviceIds) {
                if (serviceId.equalsIgnoreCase(model.getServiceId())
                        || "any".equalsIgnoreCase(serviceId)
                        || checkServiceIdInRange(serviceId, model.getServiceId())) {
                    if (restrictions == null || restrictions.contain(deviceInfo, model)) {
                        if (objectives == null)
                            return true;
                        if (objectives.contain(model)) {
                            model.apply(this.objectives);
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    // A service id entry may be a "from-to" range of numeric ids
    private boolean checkServiceIdInRange(String serviceId, String checkedServiceId) {
        // For example "100-200" with service 150 is in range and with 250 is not; "5" and "1-2-3"
        // do not split into two parts and fail; "-5" splits into an empty part and fails.
        String[] range = serviceId.split("-");
        int from, to, checked;

        try {
            if (range.length == 2) {
                // A non-numeric part here or in checkedServiceId makes Integer.valueOf throw
                // NumberFormatException, which counts as no match.
                from = Integer.valueOf(range[0]);
                to = Integer.valueOf(range[1]);
            } else {
                return false;
            }

            checked = Integer.valueOf(checkedServiceId);
        } catch (NumberFormatException e) {
            return false;
        }
        // Both ends are inclusive, and a reversed range such as "20-10" never matches.
        return checked >= from && checked <= to;
    }
}
