/*
 * Mobile network subtype; the ordinal is Android's TelephonyManager NETWORK_TYPE_ value.
 */
package unnamed;

public enum MobileSubtypeValue {
    UNKNOWN_MOBILE_SUBTYPE, GPRS, EDGE, UMTS, CDMA, EVDO_0, EVDO_A, RTT, HSDPA, HSUPA, HSPA, IDEN, EVDO_B,
    LTE, EHRPD, HSPAP, GSM, TD_SCDMA, IWLAN, LTE_CA, NR;

    public static MobileSubtypeValue of(int subtype) {
        return subtype >= 0 && subtype < values().length ? values()[subtype] : UNKNOWN_MOBILE_SUBTYPE;
    }
}
