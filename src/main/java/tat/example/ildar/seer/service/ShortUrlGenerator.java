/*
 * Requests a short URL for shared content by POSTing a multipart form to the server.
 * generateShortUrl stores the activity, user id, progress bar and title on the instance before
 * enqueuing, so they are set when the callback receives this generator through the ClientHolder.
 * It builds the referrer fragment from the content type, picks a language code, and sends the form
 * asynchronously on a new OkHttpClient. The result arrives later in ShortUrlCallback, not as a
 * return value.
 */
package tat.example.ildar.seer.service;

import android.app.Activity;
import android.widget.ProgressBar;

import java.util.Locale;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class ShortUrlGenerator {
    public ProgressBar progressBar;

    public ShortUrlGenerator() {
    }

    public ShortUrlGenerator(int i) {
    }

    /**
     * Inner class, so each holder is tied to the generator that created it; one is made per
     * request, giving each call its own client.
     */
    public final class ClientHolder {
        public final OkHttpClient client = new OkHttpClient();
        // outer instance, reached by the callback
        final ShortUrlGenerator generator = ShortUrlGenerator.this;
    }

    public Activity activity;
    public String userId;
    public String title;

    /**
     * The toast is shown on the activity's UI thread, as a toast needs a looper.
     */
    public static void showToast(final ShortUrlGenerator generator, final Activity activity, final String message) {
        activity.runOnUiThread(new ToastTask(generator, activity, message));
    }

    public void generateShortUrl(final Activity act, ProgressBar progressBar, String uid, final String contentId, String contentType, String contentText, String lat, String lon, String ttl) {
        activity = act;
        userId = uid;
        this.progressBar = progressBar;
        title = ttl;

        // Starts empty, so url_long carries only the referrer fragment built below.
        String longUrl = "";

        // %26 is an encoded "&", so the content id stays inside the referrer value. For example,
        // contentType "500" with contentId "42" gives "&referrer=utm_source=share_group%26contentid=42". Any
        // contentType other than "500", "600" or "700" takes the marker form with lat and lon.
        String ct = contentType.equals("500") ?
                ("&referrer=utm_source=share_group%26contentid=" + contentId)
                : contentType.equals("600") ?
                ("&referrer=utm_source=share_feed_message%26contentid=" + contentId)
                : contentType.equals("700") ?
                ("&referrer=utm_source=share_app") :
                ("&referrer=utm_source=share_marker%26contentid=" + contentId + "%26contentlat=" + lat + "%26contentlon=" + lon);
        longUrl += ct;


        final ShortUrlGenerator.ClientHolder holder = new ShortUrlGenerator.ClientHolder();


        // When the default locale has an empty language code, the ISO 639-2 three-letter form is
        // tried instead.
        String lang = Locale.getDefault().getLanguage();
        if (lang.equals(""))
            lang = Locale.getDefault().getISO3Language();

        final MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("user_id", userId)
                .addFormDataPart("url_long", longUrl)
                .addFormDataPart("device_type", "1")
                .addFormDataPart("content_id", contentId)
                .addFormDataPart("content_type", contentType)
                .addFormDataPart("content_text", contentText)
                .addFormDataPart("lang", lang)
                .build();

        final Request request = new Request.Builder()
                .url(act.getResources().getString(tat.example.ildar.seer.R.string.reg_ru) + "other/gen_short_url.php")
                .method("POST", body)
                .build();
        // enqueue returns at once; the callback then runs on an OkHttp worker thread.
        holder.client.newCall(request).enqueue(new ShortUrlCallback(holder, act, progressBar));
    }
}
