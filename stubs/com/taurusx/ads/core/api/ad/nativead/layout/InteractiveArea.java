package com.taurusx.ads.core.api.ad.nativead.layout;

// Stand-in for the TaurusX ad SDK, which no registry serves: which part of a native ad takes clicks.
public class InteractiveArea {
    private final boolean all;

    private InteractiveArea(boolean all) {
        this.all = all;
    }

    public static InteractiveArea All() {
        return new InteractiveArea(true);
    }
}
