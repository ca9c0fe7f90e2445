/* Stand-in: the ad module's rewarded ads (not served): no ad, the reward is given at once. */
package ad;

import android.app.Activity;

import callback.RewardCallback;

public final class RewardHelper {
    public static void showReward(Activity activity, String tag, RewardCallback callback) {
        callback.onReward();
    }
}
