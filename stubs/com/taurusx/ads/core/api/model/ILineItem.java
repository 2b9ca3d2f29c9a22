package com.taurusx.ads.core.api.model;

// Stand-in for the TaurusX ad SDK, which no registry serves: the line item that filled an ad.
public interface ILineItem {
    String getName();
}
