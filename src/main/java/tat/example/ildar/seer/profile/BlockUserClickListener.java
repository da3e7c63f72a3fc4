package tat.example.ildar.seer.profile;

import android.content.DialogInterface;

import com.google.android.exoplayer2.StringSetPrefs;

import java.util.Collection;
import java.util.HashSet;

import okhttp3.MultipartBody;
import okhttp3.Request;

/**
 * Menu dialog for another user: index 0 sends a report, index 1 toggles the block of userId, and
 * any other index does nothing.
 */
public final class BlockUserClickListener implements DialogInterface.OnClickListener {
    public final Other_Profile_Activity activity;

    public BlockUserClickListener(Other_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The value is read but not used.
        int flags = Other_Profile_Activity.NO_FLAGS;
        Other_Profile_Activity other_Profile_Activity = this.activity;
        if (which == 0) {
            other_Profile_Activity.playClickSound();
            Other_Profile_Activity.ReportHandler reportHandler = other_Profile_Activity.new ReportHandler();
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            bodyBuilder.setType(MultipartBody.FORM);
            bodyBuilder.addFormDataPart("user_id", other_Profile_Activity.userId);
            MultipartBody requestBody = bodyBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            // serverUrl is joined to the path with no separator, so it must end in '/'.
            androidx.core.text.RequestUrls.setUrl(new StringBuilder(), other_Profile_Activity.serverUrl, "users/profiles/user_report.php", requestBuilder);
            requestBuilder.method("POST", requestBody);
            reportHandler.client.newCall(requestBuilder.build()).enqueue(new ReportCallback(reportHandler));
        } else if (which == 1) {
            if (other_Profile_Activity.blocked) {
                String str = other_Profile_Activity.userId;
                // Unblocking needs the stored set. If blockuserid is absent, nothing is removed
                // and the profile is not refreshed.
                if (other_Profile_Activity.prefs.contains("blockuserid")) {
                    // A new HashSet is built and written back, so the stored set is replaced
                    // rather than edited in place.
                    HashSet hashSet = new HashSet((Collection) androidx.fragment.app.StringSetPrefs.get(other_Profile_Activity.prefs, "blockuserid"));
                    hashSet.remove(str);
                    other_Profile_Activity.prefs.edit().putStringSet("blockuserid", hashSet).apply();
                    other_Profile_Activity.refreshProfile();
                }
            } else {
                String str = other_Profile_Activity.userId;
                if (other_Profile_Activity.prefs.contains("blockuserid")) {
                    HashSet hashSet = new HashSet((Collection) androidx.fragment.app.StringSetPrefs.get(other_Profile_Activity.prefs, "blockuserid"));
                    hashSet.add(str);
                    StringSetPrefs.put(other_Profile_Activity.prefs, "blockuserid", hashSet);
                } else {
                    // The first block creates the set with just this user.
                    HashSet hashSet = new HashSet();
                    hashSet.add(str);
                    StringSetPrefs.put(other_Profile_Activity.prefs, "blockuserid", hashSet);
                }
                // Refreshes after blocking, whether the set already existed or not.
                other_Profile_Activity.refreshProfile();
            }
        } else {
            other_Profile_Activity.getClass();
        }
    }
}
