/*
 * Handles the OK button of the speed dialog. An empty field, a value that breaks the rule and a
 * valid value each get their own toast. Only a valid value is posted, with the device code and the
 * current markerId, to the server's set-speed script, and SetSpeedCallback takes the reply. The
 * dialog is cancelled after each of these outcomes.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;

import okhttp3.MultipartBody;
import okhttp3.Request;

/**
 * Sends a new speed for the selected marker from Main_Activity.
 */
public final class SetSpeedClickListener implements DialogInterface.OnClickListener {

    public final Main_Activity activity;

    public SetSpeedClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dlg, int id) {
        activity.playClickSound();
        if (activity.speedInput.getText().toString().length() > 0) {
            int setSpeed = Integer.parseInt(activity.speedInput.getText().toString());
            // the speed must be a multiple of 5 between 15 and 90
            if ((setSpeed % 5 == 0) & (setSpeed >= 15) & (setSpeed <= 90)) {
                // A fresh SetSpeed for each submission supplies the owner and the HTTP client for
                // this one request.
                Main_Activity.SetSpeed handler = activity.new SetSpeed();
                String markerId = String.valueOf(activity.markerId);
                String speed = String.valueOf(setSpeed);
                MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
                bodyBuilder.setType(MultipartBody.FORM);
                Main_Activity owner = handler.owner;
                bodyBuilder.addFormDataPart("user_id", tat.example.ildar.seer.service.DeviceInfo.buildCodeB(owner.getContentResolver()));
                bodyBuilder.addFormDataPart("pos_id", markerId);
                bodyBuilder.addFormDataPart("pos_speed", speed);
                MultipartBody body = bodyBuilder.build();
                Request.Builder requestBuilder = new Request.Builder();
                androidx.core.text.RequestUrls.setUrl(new StringBuilder(), owner.serverUrl, "markers/set_speed.php", requestBuilder);
                requestBuilder.method("POST", body);
                Request request = requestBuilder.build();
                handler.client.newCall(request).enqueue(new SetSpeedCallback(handler));
                // speedChanged and the success toast are set when the request is sent, not when
                // the server answers.
                activity.speedChanged = true;
                activity.showToast(activity.getResources().getString(R.string.marker_speed_pozitiv_toast));
            } else {
                activity.showToast(activity.getResources().getString(R.string.marker_speed_incorrect_toast));
            }
        } else {
            activity.showToast(activity.getResources().getString(R.string.marker_speed_empty_toast));
        }
        dlg.cancel();
    }
}
