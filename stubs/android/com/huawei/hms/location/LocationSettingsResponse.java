// Stand-in for Huawei Mobile Services' LocationSettingsResponse (HMS location kit, not served by
// the registry): the answer of a passed settings check; the tree reads nothing from it.
package com.huawei.hms.location;

public class LocationSettingsResponse {
}
