package com.taurusx.ads.mediation.networkconfig;

// Stand-in for the TaurusX ad SDK, which no registry serves: the feed-list config of one mediated network, given no settings here.
public class MobrainExpressFeedListConfig {

    public static Builder Builder() {
        return new Builder();
    }

    public static class Builder {
        public MobrainExpressFeedListConfig build() {
            return new MobrainExpressFeedListConfig();
        }
    }
}
