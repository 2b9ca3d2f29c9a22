package com.taurusx.ads.core.api.ad.networkconfig;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the TaurusX ad SDK, which no registry serves: the per-network configs of an ad.
public class NetworkConfigs {
    private final List<Object> configs;

    private NetworkConfigs(List<Object> configs) {
        this.configs = configs;
    }

    public static Builder Builder() {
        return new Builder();
    }

    public static class Builder {
        private final List<Object> configs = new ArrayList<>();

        public Builder addConfig(Object config) {
            configs.add(config);
            return this;
        }

        public NetworkConfigs build() {
            return new NetworkConfigs(configs);
        }
    }
}
