/*
 * Each constant's name() is the event string the game receives.
 */
package main;

public enum NativeCall {
    AdViewed,
    VideoAvailabilityChanged,
    ShowAdError,
    GivenPurchase,
    UpdateInAppsInfoTS,
    XsGivenPurchase,
    XsUpdateInAppsInfoTS
}
