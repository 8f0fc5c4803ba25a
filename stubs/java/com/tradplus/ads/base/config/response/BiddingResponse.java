/* Stand-in for outside code (TradPlus SDK): the payload a bidding layer carries. */
package com.tradplus.ads.base.config.response;

public class BiddingResponse {
    public static class PayLoadInfo {
        public final Ext ext;

        public PayLoadInfo(Ext ext) {
            this.ext = ext;
        }

        public Ext getExt() {
            return ext;
        }

        public static class Ext {
            public final String value;

            public Ext(String value) {
                this.value = value;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
