/*
 * Receives a loaded rewarded ad, stores it on the activity and attaches an event listener. When
 * the user earns the reward, a toast is shown. If a range reward was pending, the range is
 * unlocked, the current time is saved under "expiredMilliseconds" and the pending flag is cleared.
 */
package tat.example.ildar.seer.cities;

import android.widget.Toast;

import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;

import tat.example.ildar.seer.R;

public final class RewardedAdHandler implements RewardedAdLoadListener {
    public final City_Messages_List_Activity activity;

    public RewardedAdHandler(City_Messages_List_Activity activity){
        this.activity = activity;
    }

    public final void onAdLoaded(RewardedAd rewardedAd) {
        activity.rewardedAd = rewardedAd;
        activity.rewardedAd.setAdEventListener(new RewardedAdEventListener() {
            public final void onRewarded(Reward reward) {
                Toast.makeText(activity,activity.getResources().getString(R.string.function_activated_toast), Toast.LENGTH_SHORT).show();
                // The toast shows for any reward, but the unlock happens only when
                // rangeRewardPending was set before the ad.
                if (activity.rangeRewardPending) {
                    activity.rangeUnlocked = true;
                    activity.preferences.edit().putLong("expiredMilliseconds", System.currentTimeMillis()).apply();
                    activity.rangeRewardPending = false;
                }
            }
        });
    }
}
