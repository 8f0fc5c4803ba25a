/*
 * Holds an immutable banner width and height pair, created only through custom, which stores the
 * two ints exactly as given, including zero or negative values.
 */
package com.tradplus.ads.open.banner;

public final class TPBannerAdSize {
    private final int width;
    private final int height;

    private TPBannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static TPBannerAdSize custom(int width, int height) {
        return new TPBannerAdSize(width, height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return "{width = " + width + "; height = " + height + "}";
    }
}
