package com.taurusx.ads.core.api.ad.nativead.layout;

// Stand-in for the TaurusX ad SDK, which no registry serves: the layout that a native ad is drawn in.
public class NativeAdLayout {
    private InteractiveArea interactiveArea;

    public static NativeAdLayout getLargeLayout1() {
        return new NativeAdLayout();
    }

    public NativeAdLayout setInteractiveArea(InteractiveArea interactiveArea) {
        this.interactiveArea = interactiveArea;
        return this;
    }
}
