/*
 * The builder only copies its four settings into fields that nothing here reads, so none of them
 * changes ad behaviour as it would in the mediation SDK.
 */
package com.taurusx.ads.mediation.networkconfig;

// Stand-in for the TaurusX ad SDK, which no registry serves: the global config of one mediated network.
public class MobrainGlobalConfig {
    private final boolean panglePaid;
    private final int pangleTitleBarTheme;
    private final boolean pangleShowNotify;
    private final boolean panglePageWhenScreenLock;

    private MobrainGlobalConfig(Builder builder) {
        panglePaid = builder.panglePaid;
        pangleTitleBarTheme = builder.pangleTitleBarTheme;
        pangleShowNotify = builder.pangleShowNotify;
        panglePageWhenScreenLock = builder.panglePageWhenScreenLock;
    }

    public static Builder Builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean panglePaid;
        private int pangleTitleBarTheme;
        private boolean pangleShowNotify;
        private boolean panglePageWhenScreenLock;

        public Builder isPanglePaid(boolean panglePaid) {
            this.panglePaid = panglePaid;
            return this;
        }

        public Builder setPangleTitleBarTheme(int pangleTitleBarTheme) {
            this.pangleTitleBarTheme = pangleTitleBarTheme;
            return this;
        }

        public Builder allowPangleShowNotify(boolean pangleShowNotify) {
            this.pangleShowNotify = pangleShowNotify;
            return this;
        }

        public Builder allowPangleShowPageWhenScreenLock(boolean panglePageWhenScreenLock) {
            this.panglePageWhenScreenLock = panglePageWhenScreenLock;
            return this;
        }

        public MobrainGlobalConfig build() {
            return new MobrainGlobalConfig(this);
        }
    }
}
