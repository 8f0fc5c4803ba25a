/*
 * Network type; the ordinal is Android's ConnectivityManager TYPE_ value, NONE when offline.
 */
package unnamed;

public enum NetworkTypeValue {
    MOBILE, WIFI, MOBILE_MMS, MOBILE_SUPL, MOBILE_DUN, MOBILE_HIPRI, WIMAX, BLUETOOTH, DUMMY, ETHERNET,
    MOBILE_FOTA, MOBILE_IMS, MOBILE_CBS, WIFI_P2P, MOBILE_IA, MOBILE_EMERGENCY, PROXY, VPN, NONE;

    public static NetworkTypeValue of(int type) {
        return type >= 0 && type < NONE.ordinal() ? values()[type] : NONE;
    }
}
