/*
 * Handles a choice from a two-item dialog on another user's profile. Index 0 sends a report of
 * that user to the server, and index 1 adds or removes the user's id in the string set stored
 * under "blockuserid" in the activity's preferences, then refreshes the profile. Any other index
 * does nothing. The server's reply to the report is handled later by ReportCallback.
 */
package tat.example.ildar.seer.profile;

import android.content.DialogInterface;

import com.google.android.exoplayer2.StringSetPrefs;

import java.util.Collection;
import java.util.HashSet;

import okhttp3.MultipartBody;
import okhttp3.Request;

public final class BlockUserClickListener implements DialogInterface.OnClickListener {
    public final Other_Profile_Activity activity;

    public BlockUserClickListener(Other_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // For a report, it plays the click sound, then POSTs a multipart form whose single field,
        // user_id, holds the profiled user's id.
        if (which == 0) {
            activity.playClickSound();
            Other_Profile_Activity.ReportHandler reportHandler = activity.new ReportHandler();
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            bodyBuilder.setType(MultipartBody.FORM);
            bodyBuilder.addFormDataPart("user_id", activity.userId);
            MultipartBody requestBody = bodyBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            // The request URL is formed from activity.serverUrl and the relative script path.
            androidx.core.text.RequestUrls.setUrl(new StringBuilder(), activity.serverUrl, "users/profiles/user_report.php", requestBuilder);
            requestBuilder.method("POST", requestBody);
            // enqueue returns at once, and ReportCallback receives the reply on an OkHttp
            // background thread.
            reportHandler.client.newCall(requestBuilder.build()).enqueue(new ReportCallback(reportHandler));
        } else if (which == 1) {
            // activity.blocked picks the direction: true removes the id and false adds it.
            if (activity.blocked) {
                String str = activity.userId;
                // With no stored set there is nothing to remove, so neither the preferences nor
                // the profile view change.
                if (activity.prefs.contains("blockuserid")) {
                    // The code edits a new HashSet copy, so the set returned by the helper is
                    // never changed in place.
                    HashSet hashSet = new HashSet((Collection) androidx.fragment.app.StringSetPrefs.get(activity.prefs, "blockuserid"));
                    hashSet.remove(str);
                    activity.prefs.edit().putStringSet("blockuserid", hashSet).apply();
                    activity.refreshProfile();
                }
            } else {
                String str = activity.userId;
                // A missing key starts a fresh set holding only this id. Adding an id that is
                // already present leaves the set as it was.
                if (activity.prefs.contains("blockuserid")) {
                    HashSet hashSet = new HashSet((Collection) androidx.fragment.app.StringSetPrefs.get(activity.prefs, "blockuserid"));
                    hashSet.add(str);
                    StringSetPrefs.put(activity.prefs, "blockuserid", hashSet);
                } else {
                    HashSet hashSet = new HashSet();
                    hashSet.add(str);
                    StringSetPrefs.put(activity.prefs, "blockuserid", hashSet);
                }
                activity.refreshProfile();
            }
        }
    }
}
