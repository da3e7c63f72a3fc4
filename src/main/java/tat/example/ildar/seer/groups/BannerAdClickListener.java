/*
 * Banner ad listener that reports every ad click to the server and removes the banner from the
 * screen once it has been clicked twice; load events are ignored.
 */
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
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        // The form sends the current user's id and an empty server_repeat field to
        // users/ads_open.php; enqueue runs the call asynchronously, so the click handler never
        // waits for the response.
        okhttp3.MultipartBody formBody = new okhttp3.MultipartBody.Builder()
                .setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("user_id", activity.getCurrentUserId())
                .addFormDataPart("server_repeat", "")
                .build();
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        androidx.core.text.RequestUrls.setUrl(new StringBuilder(), activity.baseUrl, "users/ads_open.php", requestBuilder);
        androidx.core.text.RequestCalls.newCall(requestBuilder, "POST", formBody, client).enqueue(new ErrorLoggingCallback());

        Group_Messages_List_Activity activity = this.activity;
        // adClickCount lives on the activity, so the count lasts as long as that activity does:
        // the first click only reports, while the second and each later click also try the
        // teardown.
        activity.adClickCount++;
        if (activity.adClickCount >= 2) {
            if (!activity.isFinishing()) {
                // Teardown runs only if the activity is not finishing and still has a banner view;
                // the banner is destroyed, hidden, disabled and emptied, and then the adsmain
                // container is treated the same way.
                if (activity.bannerAdView != null) {
                    LinearLayout adsLayout = activity.findViewById(R.id.adsmain);
                    activity.bannerAdView.destroy();
                    activity.bannerAdView.setVisibility(View.GONE);
                    activity.bannerAdView.setEnabled(false);
                    activity.bannerAdView.removeAllViews();

                    adsLayout.setVisibility(View.GONE);
                    adsLayout.setEnabled(false);
                    adsLayout.removeAllViews();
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
