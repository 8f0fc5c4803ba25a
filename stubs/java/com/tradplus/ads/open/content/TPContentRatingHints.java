/* Stand-in for outside code (TradPlus SDK): the content ratings an ad request may carry. */
package com.tradplus.ads.open.content;

public class TPContentRatingHints {
    public static final int RATING_G = 0;
    public static final int RATING_PG = 1;
    public static final int RATING_T = 2;
    public static final int RATING_MA = 3;

    public static boolean isSupported(int rating) {
        switch (rating) {
            case RATING_G:
            case RATING_PG:
            case RATING_T:
            case RATING_MA:
                return true;
            default:
                return false;
        }
    }
}
