package tat.example.ildar.seer.service;

import android.app.Activity;
import android.widget.ProgressBar;

import java.util.Locale;

import okhttp3.w;
import okhttp3.x;
import okhttp3.z;

/**
 * Each generateShortUrl call overwrites activity, userId, progressBar and title, so only the
 * latest request's values remain.
 */
public final class ShortUrlGenerator {
    public ProgressBar progressBar;

    public ShortUrlGenerator() {
    }

    public ShortUrlGenerator(int i) {
    }

    public final class ClientHolder {
        public final x client = new x();
        // outer instance, reached by the callback
        final ShortUrlGenerator generator = ShortUrlGenerator.this;
    }

    public Activity activity;
    public String userId;
    public String title;

    /**
     * Each toast gets its own new thread.
     */
    public static void showToast(final ShortUrlGenerator generator, final Activity activity, final String message) {
        new Thread(new ToastTask(generator, activity, message)).start();
    }

    public void generateShortUrl(final Activity act, ProgressBar progressBar, String uid, final String text, String contId, String contentText, String lat, String lon, String ttl) {
        activity = act;
        userId = uid;
        this.progressBar = progressBar;
        title = ttl;

        String shortUrlId = "";

        // %26 is an encoded "&", so the content id stays inside the referrer value. For example,
        // contId "500" with text "42" gives "&referrer=utm_source=share_group%26contentid=42". Any
        // contId other than "500", "600" or "700" takes the marker form with lat and lon.
        String ct = contId.equals("500") ?
                ("&referrer=utm_source=share_group%26contentid=" + text)
                : contId.equals("600") ?
                ("&referrer=utm_source=share_feed_message%26contentid=" + text)
                : contId.equals("700") ?
                ("&referrer=utm_source=share_app") :
                ("&referrer=utm_source=share_marker%26contentid=" + text + "%26contentlat=" + lat + "%26contentlon=" + lon);
        shortUrlId += ct;


        // A new holder, and so a new client, is created for every request.
        final ShortUrlGenerator.ClientHolder holder = new ShortUrlGenerator.ClientHolder();


        // An empty language code falls back to the three-letter ISO code.
        String lang = Locale.getDefault().getLanguage();
        if (lang.equals(""))
            lang = Locale.getDefault().getISO3Language();

        final w body = new w.a()
                .c(w.f)
                .a("user_id", userId)
                .a("url_long", shortUrlId)
                .a("device_type", "1")
                .a("content_id", text)
                .a("content_type", contId)
                .a("content_text", contentText)
                .a("lang", lang)
                .b();

        final z request = new z.a()
                .e(act.getResources().getString(tat.example.ildar.seer.R.string.reg_ru) + "other/gen_short_url.php")
                .d("POST", body)
                .a();
        holder.client.a(request).d(new ShortUrlCallback(holder, act, progressBar));
    }
}
