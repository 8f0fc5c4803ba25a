/* Stand-in for the TapTap sign-in SDK's account (outside code). */
package com.taptap.sdk.login;

public final class TapTapAccount {
    private final AccessToken accessToken;
    private final String openId;
    private final String unionId;
    private final String name;
    private final String avatar;

    public TapTapAccount(AccessToken accessToken, String openId, String unionId, String name, String avatar) {
        this.accessToken = accessToken;
        this.openId = openId;
        this.unionId = unionId;
        this.name = name;
        this.avatar = avatar;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
