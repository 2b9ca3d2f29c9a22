package com.taurusx.ads.core.api.listener;

// Stand-in for the TaurusX ad SDK, which no registry serves: why a load failed.
public class AdError {
    public static final int NO_NETWORK = 1;

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
