/*
 * Dialog button listener with three behaviours chosen by action. Action 0 plays the click sound on
 * Main_Activity and cancels the dialog. Action 1 on City_Comments_List_Activity sends a delete
 * request for the current commentId, but only for button index 0. Any other action sends the
 * support message from Support_Activity, with app, device, locale and time zone details, as a
 * multipart POST, then shows a toast and cancels the dialog. Both requests are enqueued on the
 * client of a new inner request object, so the HTTP calls run asynchronously and their replies go
 * to the given callbacks.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;
import android.os.Build;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.MultipartBody;
import okhttp3.Request;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.cities.DeleteCommentCallback;
import tat.example.ildar.seer.menu.SupportListCallback;
import tat.example.ildar.seer.menu.Support_Activity;
import tat.example.ildar.seer.service.DeviceInfo;

public final class MultiActionDialogListener implements DialogInterface.OnClickListener { public final int action; public final FragmentActivity activity;
    public MultiActionDialogListener(FragmentActivity activity, int action) { this.action = action; this.activity = activity; }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	switch(action) {
            case 0:
                Main_Activity act = (Main_Activity) activity;
                act.playClickSound();
                dialog.cancel();
    			break;
            case 1:
                City_Comments_List_Activity commentsActivity = (City_Comments_List_Activity) activity;
                // Any other button index sends nothing in this branch.
                if (which == 0) {
                    commentsActivity.playClickSound();
                    // The inner request object supplies the HTTP client used below and is handed
                    // to DeleteCommentCallback, which OkHttp calls with the reply or the failure.
                    City_Comments_List_Activity.CommentDeleteRequest request = commentsActivity.new CommentDeleteRequest();
                    MultipartBody.Builder builder = new MultipartBody.Builder();
                    builder.setType(MultipartBody.FORM);
                    builder.addFormDataPart("user_id", commentsActivity.getCurrentUserId());
                    builder.addFormDataPart("comment_id", commentsActivity.commentId);
                    MultipartBody body = builder.build();
                    Request.Builder requestBuilder = new Request.Builder();
                    // The path is appended directly to serverUrl, so serverUrl must end with a
                    // slash for the two to join into a valid URL.
                    requestBuilder.url(commentsActivity.serverUrl + "cities/comments/delete_comment.php");
                    requestBuilder.method("POST", body);
                    Request httpRequest = requestBuilder.build();
                    request.client.newCall(httpRequest).enqueue(new DeleteCommentCallback(request));
    			}
    			break;
            default:
                Support_Activity supportActivity = (Support_Activity) activity;
                supportActivity.playClickSound();
                String supportText = supportActivity.messageInput.getText().toString();
                // supportMessage is replaced only when the input holds text. With an empty input,
                // whatever supportMessage already held is sent.
                if (supportActivity.messageInput.getText().toString().length() > 0) {
                    supportActivity.supportMessage = supportText;
                }
                Support_Activity.SupportRequest supportRequest = supportActivity.new SupportRequest();
                MultipartBody.Builder supportBuilder = new MultipartBody.Builder();
                supportBuilder.setType(MultipartBody.FORM);
                // user_id here comes from DeviceInfo.buildCodeB, which reads from the content
                // resolver, not from any account field on the activity.
                supportBuilder.addFormDataPart("user_id", DeviceInfo.buildCodeB(supportActivity.getContentResolver()));
                supportBuilder.addFormDataPart("string_text", supportActivity.supportMessage);
                supportBuilder.addFormDataPart("app_version", supportActivity.getResources().getString(R.string.application_version));
                supportBuilder.addFormDataPart("app_build", supportActivity.getResources().getString(R.string.application_build));
                supportBuilder.addFormDataPart("os_version", String.valueOf(Build.VERSION.RELEASE));
                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;
                String deviceName;
                // The comparison ignores case so the brand is not repeated. Model "Abc 5" with
                // manufacturer "abc" gives capitalize("Abc 5"), while model "M1" with manufacturer
                // "abc" gives capitalize("abc") + " M1".
                if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
                    deviceName = DeviceInfo.capitalize(model);
                } else {
                    deviceName = DeviceInfo.capitalize(manufacturer) + " " + model;
                }
                supportBuilder.addFormDataPart("deviceName", deviceName);
                String language = Locale.getDefault().getLanguage();
                if (language.equals("")) {
                    language = Locale.getDefault().getISO3Language();
                }
                supportBuilder.addFormDataPart("lang", language);
                supportBuilder.addFormDataPart("app_name", supportActivity.getResources().getString(R.string.application_name));
                supportBuilder.addFormDataPart("platform", supportActivity.getResources().getString(R.string.application_platform));
                supportBuilder.addFormDataPart("ru_status", String.valueOf(supportActivity.ruStatus));
                TimeZone tz = TimeZone.getDefault();
                Date now = new Date();
                // getOffset at the current instant includes any daylight saving in force. Dividing
                // as a double keeps fractional zones: 10800000 ms is sent as "3.0" and 19800000 ms
                // as "5.5".
                int offsetFromUtc = tz.getOffset(now.getTime());
                // offset from UTC in hours
                supportBuilder.addFormDataPart("time_zone", String.valueOf((double)offsetFromUtc/(1000 * 60 * 60)));
                MultipartBody supportBody = supportBuilder.build();
                Request.Builder supportRequestBuilder = new Request.Builder();
                // This base URL comes from the reg_ru string resource, not from a serverUrl field
                // as in the delete branch.
                supportRequestBuilder.url(supportActivity.getResources().getString(R.string.reg_ru) + "users/support/create_support_request.php");
                supportRequestBuilder.method("POST", supportBody);
                Request supportHttpRequest = supportRequestBuilder.build();
                supportRequest.client.newCall(supportHttpRequest).enqueue(new SupportListCallback(supportRequest));
                // The toast appears as soon as the call is queued, before any reply, so it does
                // not confirm that the server received the message.
                Toast.makeText(supportActivity, R.string.send_support_toast, Toast.LENGTH_LONG).show();
                dialog.cancel();
                break;
        }
    }
}
