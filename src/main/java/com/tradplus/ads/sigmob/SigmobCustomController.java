/*
 * Decides what device data the Sigmob SDK may read, based on user consent and the privacy map
 * passed at construction. The constructor clears a per-type flag for each key found in the map,
 * but only when the map is non-null and PrivacyDataInfo reports isPrivacyDeviceInfo; otherwise
 * every flag stays true. Each isCanUse method delegates to the superclass only when consent was
 * given and its flag is still true, and returns false otherwise.
 */
package com.tradplus.ads.sigmob;

import android.content.pm.PackageInfo;
import android.location.Location;
import android.util.Log;

import com.sigmob.windad.WindCustomController;
import com.tradplus.ads.base.util.PrivacyDataInfo;

import java.util.List;
import java.util.Map;

// Privacy settings handed to the Sigmob SDK.
public class SigmobCustomController extends WindCustomController {
    private final static String TAG = "PrivacyDataInfo";

    private boolean userAgree;
    private String oaid;
    // Each flag is cleared when its key is present in the privacy map.
    private boolean forbidReadAppInstallList = true;
    private boolean forbidUselocation = true;
    private boolean forbidOAID = true;
    private boolean forbidDeviceId = true;

    public SigmobCustomController(boolean isAgree, String oaid, Map<String, Object> serviceData) {
        this.userAgree = isAgree;
        this.oaid = oaid;
        if (serviceData != null) {
            if (PrivacyDataInfo.getInstance().isPrivacyDeviceInfo()) {
                if (serviceData.containsKey("location")) {
                    forbidUselocation = false;
                }
                if (serviceData.containsKey("device_oaid")) {
                    forbidOAID = false;
                }
                if (serviceData.containsKey("android_id")) {
                    forbidDeviceId = false;
                }
                if (serviceData.containsKey("app_install_list")) {
                    forbidReadAppInstallList = false;
                }
                Log.i(TAG, "SigmobCustomController LOCATION : "
                        + forbidUselocation + ", ANDROID_ID :" + forbidDeviceId
                        + ",APP_INSTALL_LIST :" + forbidReadAppInstallList);
            }
        }
    }

    @Override
    public boolean isCanUseLocation() {
        if (userAgree && forbidUselocation) {
            return super.isCanUseLocation();
        }
        return false;
    }

    @Override
    public Location getLocation() {
        // Always returns null, and getInstallPackageInfoList below does the same, whatever the
        // consent or flags say.
        return null;
    }


    @Override
    public boolean isCanUseAppList() {
        if (userAgree && forbidReadAppInstallList) {
            return super.isCanUseAppList();
        }
        return false;
    }

    @Override
    public List<PackageInfo> getInstallPackageInfoList() {
        return null;
    }

    @Override
    public boolean isCanUseAndroidId() {
        if (userAgree && forbidDeviceId) {
            return super.isCanUseAndroidId();
        }
        return false;
    }


    @Override
    public String getDevOaid() {
        // Unlike the isCanUse methods, this returns the stored oaid when consent was given and the
        // flag is still true, and falls back to the superclass value in every other case rather
        // than to null.
        if (userAgree && forbidOAID) {
            return oaid;
        }
        return super.getDevOaid();
    }
}
