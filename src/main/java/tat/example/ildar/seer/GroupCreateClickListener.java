/*
 * Click handler for two screens, chosen by type: 0 makes Main_Activity play its click sound and
 * select option4, and any other value runs group creation in Group_Create_Activity. Group creation
 * checks the name, description, terms box and image in that order, stops at the first failure and
 * shows that failure's message. Only when every check passes does it build a multipart form from
 * the stored fields and post it to the server's group creation script, with GroupCreateCallback
 * taking the reply.
 */
package tat.example.ildar.seer;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.Locale;

import okhttp3.MultipartBody;
import okhttp3.Request;

import tat.example.ildar.seer.groups.GroupCreateCallback;
import tat.example.ildar.seer.groups.Group_Create_Activity;
import tat.example.ildar.seer.service.DeviceInfo;

public final class GroupCreateClickListener implements View.OnClickListener {

    /**
     * The hosting activity, cast in onClick to Main_Activity or Group_Create_Activity according to
     * type, so the two constructor arguments must agree or the cast throws ClassCastException.
     */
    public final FragmentActivity fragment;
    public final int type;

    public GroupCreateClickListener(FragmentActivity fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The default label comes first but still matches only values other than 0, and its break
        // keeps it from falling into case 0.
        switch (type) {
            default:
                Group_Create_Activity activity = (Group_Create_Activity) fragment;
                // While uploadInProgress is true, clicks do nothing. Only a failed upload sets it
                // back to false.
                if (!activity.uploadInProgress) {
                    boolean dataActual = true;
                    // Name rule: non-empty and at most 30 characters. A 31-character name, for
                    // example, focuses the field and shows the 30-symbol alert.
                    if (activity.nameInput.getText().toString().equals("")) {
                        dataActual = false;
                        activity.nameInput.requestFocus();
                        activity.showMessage(activity.getResources().getString(R.string.toast_create_group_name_alert));
                    } else {
                        if (activity.nameInput.getText().toString().length() > 0) {
                            if (activity.nameInput.getText().toString().length() <= 30) {
                                // groupTitle here, and groupDescription below, are stored as soon
                                // as their own check passes, even if a later check then fails.
                                activity.groupTitle = activity.nameInput.getText().toString();
                            } else {
                                dataActual = false;
                                activity.nameInput.requestFocus();
                                activity.showMessage(activity.getResources().getString(R.string.toast_create_group_30_symbol_alert));
                            }
                        } else {
                            dataActual = false;
                            activity.nameInput.requestFocus();
                            activity.showMessage(activity.getResources().getString(R.string.toast_create_group_name_alert));
                        }
                    }
                    if (dataActual) {
                        // Description rule: from 31 to 999 characters. A 30-character text gets
                        // the 30-symbol alert, and a 1000-character text gets the 1000-symbol
                        // alert.
                        if (activity.descriptionInput.getText().toString().equals("")) {
                            dataActual = false;
                            activity.descriptionInput.requestFocus();
                            activity.showMessage(activity.getResources().getString(R.string.toast_create_group_description_alert));
                        } else {
                            if (activity.descriptionInput.getText().toString().length() > 30) {
                                if (activity.descriptionInput.getText().toString().length() < 1000) {
                                    activity.groupDescription = activity.descriptionInput.getText().toString();
                                } else {
                                    dataActual = false;
                                    activity.descriptionInput.requestFocus();
                                    activity.showMessage(activity.getResources().getString(R.string.toast_create_group_description_1000_symbol_alert));
                                }
                            } else {
                                dataActual = false;
                                activity.descriptionInput.requestFocus();
                                activity.showMessage(activity.getResources().getString(R.string.toast_create_group_description_30_symbol_alert));
                            }
                        }
                    }
                    if (dataActual) {
                        // Unlike the text checks, the terms and image checks move no focus and
                        // only show a message.
                        if (!activity.termsCheckBox.isChecked()) {
                            dataActual = false;
                            activity.showMessage(activity.getResources().getString(R.string.toast_create_group_terms_of_use_accept_alert));
                        }
                    }
                    if (dataActual) {
                        // An image is required, so imageSelected must already be true.
                        if (!activity.imageSelected) {
                            dataActual = false;
                            activity.showMessage(activity.getResources().getString(R.string.toast_create_group_add_image_alert));
                        }
                    }
                    if (dataActual) {
                        // open_wall is sent as the string "1" or "0", taken from the checkbox
                        // state.
                        if (activity.openWallCheckBox.isChecked()) {
                            activity.openWall = "1";
                        } else {
                            activity.openWall = "0";
                        }
                    }
                    // showAdmin becomes "1" on every click that passes the upload guard, whether
                    // or not validation succeeded.
                    activity.showAdmin = "1";
                    if (dataActual) {
                        // The same createState is handed both to runOnUiThread and to
                        // GroupCreateCallback, and its client sends the request.
                        Group_Create_Activity.GroupCreateState createState = activity.new GroupCreateState();
                        activity.runOnUiThread(new com.yandex.div.histogram.GroupCreateProgressRunnable(2, createState));
                        // The flag is raised before the request is built and enqueued, so a quick
                        // second tap cannot start a duplicate upload.
                        activity.uploadInProgress = true;
                        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
                        bodyBuilder.setType(MultipartBody.FORM);
                        // user_id is derived from the content resolver by DeviceInfo.buildCodeB,
                        // the same way SetSpeedClickListener fills it.
                        bodyBuilder.addFormDataPart("user_id", DeviceInfo.buildCodeB(activity.getContentResolver()));
                        bodyBuilder.addFormDataPart("text_title", activity.groupTitle);
                        bodyBuilder.addFormDataPart("text_snippet", activity.groupDescription);
                        // Country and city are sent as the activity holds them; this handler does
                        // not check them.
                        bodyBuilder.addFormDataPart("text_country", activity.country);
                        bodyBuilder.addFormDataPart("text_city", activity.city);
                        bodyBuilder.addFormDataPart("open_wall", activity.openWall);
                        bodyBuilder.addFormDataPart("show_admin", activity.showAdmin);
                        // admin_lang is the default locale's language code, such as "en" for an
                        // English locale.
                        bodyBuilder.addFormDataPart("admin_lang", Locale.getDefault().getLanguage());
                        MultipartBody body = bodyBuilder.build();
                        Request.Builder requestBuilder = new Request.Builder();
                        // Request.Builder.build() throws IllegalStateException when no URL has
                        // been set, so this call must come before build.
                        androidx.core.text.RequestUrls.setUrl(new StringBuilder(), activity.serverUrl, "groups/control/create_group.php", requestBuilder);
                        requestBuilder.method("POST", body);
                        Request request = requestBuilder.build();
                        // enqueue returns at once, and GroupCreateCallback receives the reply on an
                        // OkHttp worker thread, not the UI thread.
                        createState.client.newCall(request).enqueue(new GroupCreateCallback(createState));
                    }
                }
                break;
            case 0:
                // Type 0 requires the fragment to be Main_Activity.
                Main_Activity resMain = (Main_Activity) fragment;
                resMain.playClickSound();
                resMain.selectOption(resMain.option4, "4");
        }
    }
}
