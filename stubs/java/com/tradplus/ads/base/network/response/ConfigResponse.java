/*
 * Stand-in for outside code (TradPlus SDK): a unit's config from the ad server, its waterfall and
 * its smart sub-units. byUnit is the ad server's stand-in: whoever drives the SDK puts configs there.
 */
package com.tradplus.ads.base.network.response;

import com.tradplus.ads.base.config.response.BiddingResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigResponse {
    public static final ConcurrentHashMap<String, ConfigResponse> byUnit = new ConcurrentHashMap<>();
    public final List<WaterfallBean> waterfall = new ArrayList<>();
    public final List<IntelligentStrategyAdUnit> intelligentStrategyAdUnits = new ArrayList<>();

    // The smart sub-units by ascending sort value, ties kept in list order.
    public List<IntelligentStrategyAdUnit> getSortedIntelligentStrategyAdUnitList() {
        List<IntelligentStrategyAdUnit> sorted = new ArrayList<>(intelligentStrategyAdUnits);
        sorted.sort((a, b) -> Integer.compare(a.sort, b.sort));
        return sorted;
    }

    public static class IntelligentStrategyAdUnit {
        public final String adUnitId;
        public final int sort;

        public IntelligentStrategyAdUnit(String adUnitId, int sort) {
            this.adUnitId = adUnitId;
            this.sort = sort;
        }

        public String getAdUnitId() {
            return adUnitId;
        }
    }

    public static class WaterfallBean {
        public final String adsource_placement_id;
        public final double ecpm;
        public final int new_sort_type;
        public final BiddingResponse.PayLoadInfo payLoadInfo;

        public WaterfallBean(String adsource_placement_id, double ecpm, int new_sort_type, BiddingResponse.PayLoadInfo payLoadInfo) {
            this.adsource_placement_id = adsource_placement_id;
            this.ecpm = ecpm;
            this.new_sort_type = new_sort_type;
            this.payLoadInfo = payLoadInfo;
        }

        public double getEcpm() {
            return ecpm;
        }

        public int getNew_sort_type() {
            return new_sort_type;
        }

        public BiddingResponse.PayLoadInfo getPayLoadInfo() {
            return payLoadInfo;
        }

        public String getAdsource_placement_id() {
            return adsource_placement_id;
        }
    }
}
