/*
 * Receives the result of a launched activity. Only RESULT_OK with an int extra payStat equal to 1
 * sets purchased, paidAccess and paidStateChanged to true on City_Messages_List_Activity; any
 * other result leaves them as they are.
 */
package tat.example.ildar.seer.cities;

import android.app.Activity;

public final class PaymentResultCallback implements androidx.activity.result.ActivityResultCallback {

    public final City_Messages_List_Activity activity;

    public PaymentResultCallback(City_Messages_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        androidx.activity.result.ActivityResult Result = (androidx.activity.result.ActivityResult) result;

        City_Messages_List_Activity activity = this.activity;

        if (Result.getResultCode() == Activity.RESULT_OK && Result.getData().getIntExtra("payStat", 0) == 1) {
            activity.purchased = true;
            activity.paidAccess = true;
            activity.paidStateChanged = true;
        }
    }
}
