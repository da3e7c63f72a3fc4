package tat.example.ildar.seer.groups;

import android.view.View;
import android.widget.LinearLayout;

import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.common.AdRequestError;

import tat.example.ildar.seer.R;

public final class BannerAdClickListener implements BannerAdEventListener {

    public final Group_Messages_List_Activity activity;

    public BannerAdClickListener(Group_Messages_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        okhttp3.x client = new okhttp3.x();
        okhttp3.w formBody = new okhttp3.w.a()
                .c(okhttp3.w.f)
                .a("user_id", activity.getUserId())
                .a("server_repeat", "")
                .b();
        okhttp3.z.a requestBuilder = new okhttp3.z.a();
        androidx.core.text.e.a(new StringBuilder(), activity.baseUrl, "users/ads_open.php", requestBuilder);
        androidx.core.text.d.a(requestBuilder, "POST", formBody, client).d(new AdsOpenCallback());

        Group_Messages_List_Activity activity = this.activity;
        activity.adClickCount++;
        if (activity.adClickCount >= 2) {
            if (!activity.isFinishing()) {
                if (activity.bannerAdView != null) {
                    LinearLayout ad_main = activity.findViewById(R.id.adsmain);
                    activity.bannerAdView.destroy();
                    activity.bannerAdView.setVisibility(View.GONE);
                    activity.bannerAdView.setEnabled(false);
                    activity.bannerAdView.removeAllViews();

                    ad_main.setVisibility(View.GONE);
                    ad_main.setEnabled(false);
                    ad_main.removeAllViews();
                }
            }
        }
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(AdRequestError adRequestError) {

    }
}
