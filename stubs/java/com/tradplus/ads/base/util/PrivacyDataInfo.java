/* Stand-in for outside code (TradPlus SDK): whether the app's privacy map limits device data; set by whoever drives the SDK. */
package com.tradplus.ads.base.util;

public class PrivacyDataInfo {
    private static final PrivacyDataInfo INSTANCE = new PrivacyDataInfo();
    private volatile boolean privacyDeviceInfo;

    public static PrivacyDataInfo getInstance() {
        return INSTANCE;
    }

    public boolean isPrivacyDeviceInfo() {
        return privacyDeviceInfo;
    }

    public void setPrivacyDeviceInfo(boolean privacyDeviceInfo) {
        this.privacyDeviceInfo = privacyDeviceInfo;
    }
}
