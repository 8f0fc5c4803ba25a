/*
 * Stand-in for the TapTap sign-in SDK (outside code; the sign-in service is not rebuilt): a login
 * signs in a new account with fresh ids and keeps it as the current one until logout.
 */
package com.taptap.sdk.login;

import android.app.Activity;

import java.util.UUID;

public final class TapTapLogin {
    public interface Callback {
        void onSuccess(TapTapAccount account);

        void onCancel();

        void onFail(Throwable error);
    }

    private static volatile TapTapAccount current;

    public static void loginWithScopes(Activity activity, String[] scopes, Callback callback) {
        String id = UUID.randomUUID().toString().replace("-", "");
        TapTapAccount account = new TapTapAccount(new AccessToken(id.substring(0, 8), id.substring(8)),
                "open_" + id, "union_" + id, "TapTap 玩家", "");
        current = account;
        callback.onSuccess(account);
    }

    public static TapTapAccount getCurrentTapAccount() {
        return current;
    }

    public static void logout() {
        current = null;
    }
}
