package com.ironsource.mediationsdk.model;

// Stand-in for IronSource.
public class Placement {
    private final String placementName;

    /**
     * No getters, unlike IronSource.
     */
    public Placement(String placementName) { this.placementName = placementName; }
}
