package com.taurusx.ads.core.api.segment;

// Stand-in for the TaurusX ad SDK, which no registry serves: the user segment that ads are asked for.
public class Segment {
    private final String channel;

    private Segment(String channel) {
        this.channel = channel;
    }

    public static Builder Builder() {
        return new Builder();
    }

    public static class Builder {
        private String channel;

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Segment build() {
            return new Segment(channel);
        }
    }
}
