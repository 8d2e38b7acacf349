package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Arrays;

// Stand-in for the IronSource ad SDK: no ad network, an ad is available once rewarded video is initialised.
public class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO }

    private static RewardedVideoListener listener;
    private static boolean available;

    public static void setRewardedVideoListener(RewardedVideoListener rewardedVideoListener) {
        listener = rewardedVideoListener;
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        available = Arrays.asList(adUnits).contains(AD_UNIT.REWARDED_VIDEO);
        listener.onRewardedVideoAvailabilityChanged(available);
    }

    public static void showRewardedVideo(String placementName) {
        if (!available) {
            listener.onRewardedVideoAdShowFailed(new IronSourceError(509, "No ads to show"));
            return;
        }
        // The whole ad runs at once on the caller's thread, opened through closed; the SDK calls
        // these as a real ad plays.
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoAdStarted();
        listener.onRewardedVideoAdEnded();
        listener.onRewardedVideoAdRewarded(new Placement(placementName));
        listener.onRewardedVideoAdClosed();
    }
}
