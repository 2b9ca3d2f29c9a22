package com.taurusx.ads.core.api.model;

// Stand-in for the TaurusX ad SDK, which no registry serves: banner sizes in dp.
public enum BannerAdSize {
    BANNER_320_50(320, 50);

    public final int width;
    public final int height;

    BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
