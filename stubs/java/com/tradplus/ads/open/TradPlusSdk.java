/* Stand-in for outside code (TradPlus SDK): SDK set-up; the privacy choices are kept in public fields. */
package com.tradplus.ads.open;

import android.content.Context;

public class TradPlusSdk {
    public static volatile boolean privacyUserAgree;
    public static volatile boolean openPersonalizedAd = true;
    public static volatile boolean authUID;
    public static volatile boolean coppaAgeRestrictedUser;
    public static volatile String appId;
    private static volatile TradPlusInitListener initListener;

    public interface TradPlusInitListener {
        void onInitFinish(boolean success);
    }

    public static void setPrivacyUserAgree(boolean agree) {
        privacyUserAgree = agree;
    }

    public static void setOpenPersonalizedAd(boolean open) {
        openPersonalizedAd = open;
    }

    public static void setAuthUID(Context context, boolean auth) {
        authUID = auth;
    }

    public static void setCOPPAIsAgeRestrictedUser(Context context, boolean restricted) {
        coppaAgeRestrictedUser = restricted;
    }

    public static void setTradPlusInitListener(TradPlusInitListener listener) {
        initListener = listener;
    }

    // Init succeeds for a non-empty app id.
    public static void initSdk(Context context, String id) {
        appId = id;
        TradPlusInitListener listener = initListener;
        if (listener != null) {
            listener.onInitFinish(id != null && !id.isEmpty());
        }
    }
}
