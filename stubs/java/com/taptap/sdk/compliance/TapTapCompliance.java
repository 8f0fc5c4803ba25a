/*
 * Stand-in for the TapTap anti-addiction compliance SDK (outside code; its service is not
 * rebuilt): startup reports LOGIN_SUCCESS for the user through the registered callback, exit
 * reports EXITED for a started user. The age range is set by whoever drives the stand-in.
 */
package com.taptap.sdk.compliance;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public final class TapTapCompliance {
    public static final int LOGIN_SUCCESS = 500;
    public static final int EXITED = 1000;

    public interface Callback {
        void onComplianceResult(int code, Map<String, Object> extra);
    }

    public static volatile int ageRange = -1;
    private static volatile Callback callback;
    private static volatile String userId;

    public static void registerComplianceCallback(Callback complianceCallback) {
        callback = complianceCallback;
    }

    public static void startup(Activity activity, String user) {
        userId = user;
        Map<String, Object> extra = new HashMap<>();
        extra.put("userId", user);
        extra.put("ageRange", ageRange);
        report(LOGIN_SUCCESS, extra);
    }

    public static int getAgeRange() {
        return userId != null ? ageRange : -1;
    }

    public static void exit() {
        if (userId != null) {
            userId = null;
            report(EXITED, new HashMap<>());
        }
    }

    private static void report(int code, Map<String, Object> extra) {
        Callback current = callback;
        if (current != null) current.onComplianceResult(code, extra);
    }
}
