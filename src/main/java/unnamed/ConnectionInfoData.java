/*
 * Network connection of a log event: network type and mobile subtype.
 */
package unnamed;

public final class ConnectionInfoData extends ConnectionInfo {
    public final NetworkTypeValue networkType;
    public final MobileSubtypeValue mobileSubtype;

    public ConnectionInfoData(NetworkTypeValue networkType, MobileSubtypeValue mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }
}
