package com.ad.report.common;

/** A mediation line item that served an ad: its network, placement and eCPM. */
public class SecondaryLineItem {
    private final Network network;
    private final String placementId;
    private final Double ecpm;

    public SecondaryLineItem(int networkId, String placementId, Double ecpm) {
        this.network = new Network(networkId);
        this.placementId = placementId;
        this.ecpm = ecpm;
    }

    public Network getNetwork() { return network; }

    public String getPlacementId() { return placementId; }

    public Double getEcpm() { return ecpm; }

    public static class Network {
        private final int networkId;

        Network(int networkId) { this.networkId = networkId; }

        public int getNetworkId() { return networkId; }
    }
}
