/* Stand-in for the TapTap sign-in SDK's access token (outside code). */
package com.taptap.sdk.login;

public final class AccessToken {
    private final String kid;
    private final String macKey;

    public AccessToken(String kid, String macKey) {
        this.kid = kid;
        this.macKey = macKey;
    }

    public String getKid() {
        return kid;
    }

    public String getMacKey() {
        return macKey;
    }
}
