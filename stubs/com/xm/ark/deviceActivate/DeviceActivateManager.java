// Stand-in for the ad SDK's device activation (com.xm.ark), which reports the install to the SDK's own servers and
// can't be had here. No activation takes place, so there is no activation info.
package com.xm.ark.deviceActivate;

public class DeviceActivateManager {
    private static final DeviceActivateManager INSTANCE = new DeviceActivateManager();

    public static DeviceActivateManager getInstance() {
        return INSTANCE;
    }

    /** The activation's answer, or null while the device is not activated (always, here). */
    public DeviceActivateBean getActivateInfo() {
        return null;
    }
}
