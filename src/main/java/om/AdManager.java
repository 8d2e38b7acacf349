/*
 * Connects ironSource rewarded video ads to the TypeScript side through JSBHelper. init registers
 * this object as the rewarded-video listener and then starts the SDK. play asks for a placement,
 * and the outcome comes back later through the listener callbacks. Only the reward, availability
 * and show-failure callbacks reach the script side; the others only log.
 */
package om;

import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import main.AdManagerBase;
import main.AppActivityBase;
import main.JSBHelper;
import main.NativeCall;

public class AdManager extends AdManagerBase implements RewardedVideoListener {

    private static final String TAG = "AdManager";

    private final String appKey = "YOUR_IRONSOURCE_APP_KEY";
    private final String appKeyOld = "YOUR_OLD_IRONSOURCE_APP_KEY";

    @Override
    public void init() {
        // The listener is set before init, so callbacks raised once the SDK starts already have a
        // receiver.
        IronSource.setRewardedVideoListener(this);
        IronSource.init(AppActivityBase.instance, appKey, IronSource.AD_UNIT.REWARDED_VIDEO);
    }

    @Override
    public void play(String placementName) {
        // Returns at once. Whether the video shows, fails or rewards is reported only through the
        // callbacks below.
        IronSource.showRewardedVideo(placementName);
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // The script side receives AdViewed only when a reward is granted, whatever the placement.
        // Closing the ad without a reward sends nothing.
        JSBHelper.callTSVoid(NativeCall.AdViewed);
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
        Log.d(TAG, "Available changed: " + available);
        // Every availability change is forwarded, so the script side always holds the SDK's latest
        // availability state.
        JSBHelper.callTSBool(NativeCall.VideoAvailabilityChanged, available);
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
        JSBHelper.callTSString(NativeCall.ShowAdError, ironSourceError.getErrorMessage());
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.d(TAG, "onRewardedVideoAdOpened");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.d(TAG, "onRewardedVideoAdClosed");
    }

    @Override
    public void onRewardedVideoAdStarted() {
        Log.d(TAG, "onRewardedVideoAdStarted");
    }

    @Override
    public void onRewardedVideoAdEnded() {
        Log.d(TAG, "onRewardedVideoAdEnded");
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
        Log.d(TAG, "onRewardedVideoAdClicked");
    }
}
