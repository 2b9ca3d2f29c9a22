package com.taurusx.ads.core.api.ad.config;

// Stand-in for the TaurusX ad SDK, which no registry serves: a size in dp.
public class AdSize {
    private final float width;
    private final float height;

    public AdSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
