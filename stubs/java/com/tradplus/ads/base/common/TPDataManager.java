/*
 * Stand-in for outside code (TradPlus SDK): device data. impValues holds the price behind each
 * impression token the ad server hands out (put there by whoever drives the SDK).
 */
package com.tradplus.ads.base.common;

import java.util.concurrent.ConcurrentHashMap;

public class TPDataManager {
    private static final TPDataManager INSTANCE = new TPDataManager();
    public final ConcurrentHashMap<String, Double> impValues = new ConcurrentHashMap<>();
    public volatile int networkType;

    public static TPDataManager getInstance() {
        return INSTANCE;
    }

    // The price behind a token; 0 for a token it does not know.
    public double dataForImp(String value) {
        Double price = value == null ? null : impValues.get(value);
        return price == null ? 0 : price;
    }

    public static void a(TPDataManager manager, int networkType) {
        manager.networkType = networkType;
    }
}
